/*
 * Click listener built with a ListFileActivity and a Dialog; each click on the attached view
 * dismisses that Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class CloseDialogClickListener
implements View.OnClickListener {
    private Dialog dialog;

    public CloseDialogClickListener(ListFileActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
