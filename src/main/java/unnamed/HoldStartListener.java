/*
 * Long-click handler that sets the playback screen's long-press flag.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class HoldStartListener implements View.OnLongClickListener {
    private FilePlayActivity activity;

    public HoldStartListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View v) {
        FilePlayActivity.setLongPressed(this.activity, true);
        // Returning false leaves the long press unconsumed, so the view can still deliver its
        // ordinary click on release.
        return false;
    }
}
