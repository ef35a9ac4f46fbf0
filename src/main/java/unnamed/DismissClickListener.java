/*
 * Click listener that only dismisses MainActivity's confirm dialog, leaving the pending-stop flag
 * and recording state untouched.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class DismissClickListener
implements View.OnClickListener {
    private MainActivity activity;
    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.getConfirmDialog(activity).dismiss();
    }
}
