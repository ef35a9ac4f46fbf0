/*
 * UI-thread tick that shows RecorderService.count as elapsed time and a size from
 * UtilsFun.getFileSize, then either resets the UI when recording has lost its folder or refreshes
 * the display and advances the count.
 */
package unnamed;

import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.MainActivity;

final class RecordTimerUpdater implements Runnable {
    private RecordTimerTask timerTask;
    RecordTimerUpdater(RecordTimerTask t) {
        timerTask = t;
    }

    @Override
    public final void run() {
        MainActivity.getTimerText(timerTask.activity).setText(ListHelper.formatTime(RecorderService.count));
        MainActivity.getSizeText(timerTask.activity).setText(MainActivity.formatSize(UtilsFun.getFileSize(MainActivity.getContext(timerTask.activity), RecorderService.count)));
        if (RecorderService.isRecording() && !UtilsFun.folderIsExists()) {
            MainActivity.resetRecordingUi(timerTask.activity);
            MainActivity.getTimerText(timerTask.activity).setText("00:00");
        }
        else {
            MainActivity.refreshDisplay(timerTask.activity);
            // The count is displayed before it is incremented, so a tick with count 0 shows
            // formatTime(0) and leaves count at 1; the reset branch leaves count unchanged.
            ++RecorderService.count;
        }
    }
}
