/*
 * Flips MainActivity's slide view between visible and gone, enabling the toggle button only while
 * the view is hidden, and in both cases posts the activity's toggle runnable on its handler again
 * after the toggle delay.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class ToggleVisibilityRunnable
implements Runnable {
    private MainActivity activity;
    public ToggleVisibilityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // isShown also needs every ancestor to be visible, so a visible slide view inside a hidden
        // parent counts as hidden and is set visible.
        if (MainActivity.getSlideView(activity).isShown()) {
            MainActivity.getSlideView(activity).setVisibility(View.GONE);
            MainActivity.getToggleButton(activity).setEnabled(true);
            MainActivity.getHandler(activity).postDelayed(MainActivity.getToggleRunnable(activity), MainActivity.getToggleDelay(activity));
        } else {
            MainActivity.getSlideView(activity).setVisibility(View.VISIBLE);
            MainActivity.getToggleButton(activity).setEnabled(false);
            MainActivity.getHandler(activity).postDelayed(MainActivity.getToggleRunnable(activity), MainActivity.getToggleDelay(activity));
        }
    }
}
