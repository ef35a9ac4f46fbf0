/*
 * TimerTask that, on each scheduled run, hands a RecordTimerUpdater to the activity's UI thread,
 * because TimerTask runs on the Timer's own thread.
 */
package unnamed;

import dy.elise.voicerecorder.MainActivity;

import java.util.TimerTask;

public final class RecordTimerTask
extends TimerTask {
    final MainActivity activity;
    public RecordTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new RecordTimerUpdater(this));
    }
}
