/*
 * On click, writes SoundRecorderPreferenceActivity's default save path back as the current save
 * path, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.MainActivity;

public final class ResetPathClickListener
implements View.OnClickListener {
    private MainActivity activity;
    private Dialog dialog;
    public ResetPathClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The default is read at click time from the same context, so the stored path matches
        // whatever getPathDefault returns at that moment.
        SoundRecorderPreferenceActivity.setChangSavePath(MainActivity.getContext(activity), SoundRecorderPreferenceActivity.getPathDefault(MainActivity.getContext(activity)));
        dialog.dismiss();
    }
}
