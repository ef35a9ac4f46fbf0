/*
 * Click handler on the playback screen that opens an options dialog for the current recording. The
 * dialog shows the file name plus delete and cancel buttons. Delete is handled by
 * DeleteConfirmListener, which receives this listener, the file and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dy.elise.voicerecorder.FilePlayActivity;

import java.io.File;

public final class FileOptionsClickListener implements View.OnClickListener {
     final FilePlayActivity activity;
     
     
     public FileOptionsClickListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public final void onClick(View v) {
            File fp = new File(FilePlayActivity.currentPath);

            // No dialog opens when the file at currentPath no longer exists.
            if (fp.exists())
            {
              
               final String filename = fp.getName();
             final Dialog options = new Dialog(FilePlayActivity.getContext(this.activity));
     

             // The no-title feature must be requested before setContentView. The transparent
             // window background leaves the inflated layout to give the dialog its visible shape.
             options.requestWindowFeature(Window.FEATURE_NO_TITLE);
             options.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
             options.setContentView(2130903077);
     

             TextView f_filename_txt = options.findViewById(2131362081);
             f_filename_txt.setText(filename);
     

             TextView f_del_btn = options.findViewById(2131362082);
             TextView f_cancel_btn = options.findViewById(2131362083);
     

             f_del_btn.setOnClickListener(new DeleteConfirmListener(this, fp, options));



             f_cancel_btn.setOnClickListener(new CancelOptionsListener(this, options));

             
             options.show();
            }
     }
}
