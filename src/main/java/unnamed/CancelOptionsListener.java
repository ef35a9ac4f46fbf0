package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the player's options dialog: closes it and leaves the file as it is. The creator
 * argument is not stored.
 */
final class CancelOptionsListener implements View.OnClickListener {
    private Dialog dialog;

    CancelOptionsListener(FileOptionsClickListener creator, Dialog options) {
        this.dialog = options;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
