/*
 * Dialog button handler that closes the list screen's dialog field.
 */
package unnamed;

import android.content.DialogInterface;

import dy.elise.voicerecorder.ListFileActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
     private ListFileActivity activity;
     
     public CancelDialogListener(ListFileActivity activity) {
          this.activity = activity;
     }
     
     public final void onClick(DialogInterface dialog, int id) {
          // This dismisses activity.dialog; the dialog argument passed to onClick is ignored.
          this.activity.dialog.dismiss();
     }

}
