/*
 * Click handler that asks FilePlayActivity.seekRelative to move playback by 5000, with its flag
 * argument set to true.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class SeekOffsetListener implements View.OnClickListener {
    private FilePlayActivity activity;

    public SeekOffsetListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        FilePlayActivity.seekRelative(this.activity, 5000, true);
    }
}
