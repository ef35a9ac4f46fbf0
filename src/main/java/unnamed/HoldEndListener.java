/*
 * Click handler that clears the playback screen's long-press flag, the flag HoldStartListener
 * sets.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class HoldEndListener implements View.OnClickListener {
    private FilePlayActivity activity;

    public HoldEndListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        FilePlayActivity.setLongPressed(this.activity, false);
    }
}
