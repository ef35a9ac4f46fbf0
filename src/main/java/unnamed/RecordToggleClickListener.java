/*
 * Toggles recording on click based on RecorderService.isRecording: when idle it starts recording;
 * while recording it sets record state 1, resets the recording UI and opens the file path
 * RecorderService reports, passing true.
 */
package unnamed;

import android.view.View;

import com.android.misoundrecorder.RecorderService;

import dy.elise.voicerecorder.MainActivity;

public final class RecordToggleClickListener
implements View.OnClickListener {
    private MainActivity activity;
    public RecordToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!RecorderService.isRecording()) {
            MainActivity.startRecording(activity);
        } else {
            MainActivity.setRecordState(activity, 1);
            MainActivity.resetRecordingUi(activity);
            MainActivity.openRecordedFile(activity, RecorderService.getFilePath(), true);
        }
    }
}
