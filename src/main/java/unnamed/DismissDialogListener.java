/*
 * Dialog button handler that dismisses the dialog returned by getMessageDialog rather than the
 * dialog passed to onClick.
 */
package unnamed;

import android.content.DialogInterface;

import dy.elise.voicerecorder.FilePlayActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
     private FilePlayActivity activity;
     
     public DismissDialogListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     public final void onClick(DialogInterface dialog, int id) {
          FilePlayActivity.getMessageDialog(this.activity).dismiss();
     }

}
