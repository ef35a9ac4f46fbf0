/*
 * Dialog button handler that closes whichever dialog invoked it; the activity given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import dy.elise.voicerecorder.FilePlayActivity;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
     
     public DismissOnClickListener(FilePlayActivity activity) {}
     
     public final void onClick(DialogInterface pop, int id) {
               pop.dismiss();
     }

}
