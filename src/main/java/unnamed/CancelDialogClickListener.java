/*
 * Click listener that dismisses the Dialog passed to its constructor each time the view it is
 * attached to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class CancelDialogClickListener
implements View.OnClickListener {
    private Dialog dialog;
    public CancelDialogClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
