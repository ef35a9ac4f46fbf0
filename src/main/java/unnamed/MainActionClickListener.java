/*
 * Click listener that forwards every click to MainActivity.onMainAction, so the attached view's
 * behaviour lives entirely in the activity.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class MainActionClickListener
implements View.OnClickListener {
    private MainActivity activity;
    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onMainAction(activity);
    }
}
