/*
 * Broadcast receiver that disables the record button and re-enables the stop button at full alpha
 * for any broadcast; only when the stored extension is 1 does it also stop the timers and the
 * activity's recorder and reset the shared recording state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.MainActivity;

public final class RecordStopReceiver
extends BroadcastReceiver {
    private MainActivity main;
    public RecordStopReceiver(MainActivity activity) {
        this.main = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        main.recordButton.setEnabled(false);
        main.stopButton.setEnabled(true);
        main.stopButton.setAlpha(1.0f);
        if (SoundRecorderPreferenceActivity.getExtension(main.context) == 1) {
            MainActivity.stopTimer();
            MainActivity.recordFile = null;
            // recordTimer is cancelled and then nulled, so a second broadcast skips it instead of
            // cancelling it twice.
            if (MainActivity.recordTimer != null) {
                MainActivity.recordTimer.cancel();
                MainActivity.recordTimer = null;
            }
            // A null recorder skips only the two stop calls; the flags, state manager and buttons
            // below are still reset.
            if (main.recorder != null) {
                main.recorder.stopTimerWav();
                main.recorder.stopRecording();
            }
            RecorderService.setRecording(false);
            RecorderService.STATE_RECORDING = RecorderService.STATE_START;
            main.stateManager.reset();
            main.stopButton.setEnabled(true);
            main.stopButton.setAlpha(1.0f);
            main.recordIcon.setImageResource(2130837623);
        }
    }
}
