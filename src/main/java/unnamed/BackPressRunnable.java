/*
 * Wraps a call to the held MainActivity's onBackPressed in a Runnable, so back handling can be
 * posted or scheduled like any other task.
 */
package unnamed;

import dy.elise.voicerecorder.MainActivity;

public final class BackPressRunnable
implements Runnable {
    private MainActivity activity;
    public BackPressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onBackPressed();
    }
}
