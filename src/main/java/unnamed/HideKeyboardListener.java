/*
 * Cancel handler for the playback screen's rename dialog: hides the keyboard opened for the rename
 * field, then dismisses the dialog and discards the typed name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dy.elise.voicerecorder.FilePlayActivity;

public final class HideKeyboardListener implements View.OnClickListener {
     private FilePlayActivity activity;
     
     public HideKeyboardListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     public final void onClick(View v) {
          InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          // The rename field's window token selects which keyboard to hide.
          im.hideSoftInputFromWindow(FilePlayActivity.getRenameEditText(this.activity).getWindowToken(), 0);
          FilePlayActivity.getRenameDialog(this.activity).dismiss();
     }

}
