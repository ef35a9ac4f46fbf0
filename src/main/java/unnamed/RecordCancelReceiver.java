/*
 * Broadcast receiver that tears down a recording in MainActivity: it disables the record and stop
 * buttons, resets the shared RecorderService state, counter and timer, resets the activity's state
 * manager, deletes the file at the path reported by the chosen recording service, and shows a
 * message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.MainActivity;
import dy.elise.voicerecorder.wav.WAVRecordService;

import java.io.File;

public final class RecordCancelReceiver
extends BroadcastReceiver {
    private MainActivity main;
    public RecordCancelReceiver(MainActivity activity) {
        this.main = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String path;
        main.recordButton.setEnabled(false);
        main.stopButton.setEnabled(false);
        main.recordIcon.setImageResource(2130837623);
        RecorderService.STATE_RECORDING = RecorderService.STATE_START;
        // Zeroing the counter and stopping the timer share one guard, so if stopTimer throws, the
        // error is logged and the rest of the teardown still runs.
        try {
            RecorderService.count = 0;
            MainActivity.stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        main.stateManager.reset();
        main.stateManager.active = false;
        // Extension value 1 takes the path from WAVRecordService and also clears the clock to
        // 00:00 and the size to 0 Kb; any other value takes the path from RecorderService and
        // leaves those labels alone.
        if (SoundRecorderPreferenceActivity.getExtension(main.context) == 1) {
            path = WAVRecordService.getFilePath();
            RecorderService.STATE_RECORDING = RecorderService.STATE_START;
            RecorderService.setRecording(false);
            main.stopButton.setEnabled(false);
            main.clockText.setText("00:00");
            main.sizeLabel.setText("0 Kb");
            main.resetDisplay();
        } else {
            path = RecorderService.getFilePath();
        }
        // discard the partial recording
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        String message = main.getResources().getString(2131230883);
        String info = main.context.getString(2131231034);
        try {
            main.showMessage(info, message);
        } catch (Exception e) {
            // the message is optional; ignore failures to show it
        }
    }
}
