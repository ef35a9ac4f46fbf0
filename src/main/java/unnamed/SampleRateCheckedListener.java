/*
 * Saves the sample rate that matches the checked radio button, forces mono channel config, and
 * then refreshes and restarts MainActivity's recording UI.
 */
package unnamed;

import android.media.AudioFormat;
import android.widget.RadioGroup;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.MainActivity;
import dy.elise.voicerecorder.R;

public final class SampleRateCheckedListener
implements RadioGroup.OnCheckedChangeListener {
    private MainActivity activity;
    public SampleRateCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each id maps to exactly one rate, e.g. radio_22050 saves 22050; an id that matches none
        // of the four leaves the stored rate unchanged, but the mono setting and both UI calls
        // still run.
        if (checkedId == R.id.radio_11025) {
            SoundRecorderPreferenceActivity.setSampleRate(MainActivity.getContext(activity), 11025);
        }
        if (checkedId == R.id.radio_16000) {
            SoundRecorderPreferenceActivity.setSampleRate(MainActivity.getContext(activity), 16000);
        }
        if (checkedId == R.id.radio_22050) {
            SoundRecorderPreferenceActivity.setSampleRate(MainActivity.getContext(activity), 22050);
        }
        if (checkedId == R.id.radio_44100) {
            SoundRecorderPreferenceActivity.setSampleRate(MainActivity.getContext(activity), 44100);
        }
        // Channel config is set to mono on every change, whichever rate was picked.
        SoundRecorderPreferenceActivity.setChanelConfig(MainActivity.getContext(activity), AudioFormat.CHANNEL_IN_MONO);
        // Both UI calls come only after the rate and channel settings have been written.
        MainActivity.refreshDisplay(activity);
        MainActivity.restartRecordingUi(activity);
    }
}
