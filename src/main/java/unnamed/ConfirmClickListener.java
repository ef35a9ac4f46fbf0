/*
 * On click, closes MainActivity's confirm dialog, sets the activity's pending-stop flag to true
 * and then begins recording, in that order.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class ConfirmClickListener
implements View.OnClickListener {
    private MainActivity activity;
    public ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.getConfirmDialog(activity).dismiss();
        MainActivity.setPendingStop(activity, true);
        MainActivity.beginRecording(activity);
    }
}
