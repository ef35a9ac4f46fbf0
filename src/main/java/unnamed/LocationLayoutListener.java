/*
 * One-shot layout listener that copies the root view's on-screen position into
 * MainActivity.screenLocation after the first global layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import dy.elise.voicerecorder.MainActivity;

public final class LocationLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    private MainActivity activity;

    public LocationLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first keeps later layout passes from running this again and rewriting
        // the stored location.
        MainActivity.getRootView(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        MainActivity.getRootView(activity).getLocationOnScreen(activity.screenLocation);
    }
}
