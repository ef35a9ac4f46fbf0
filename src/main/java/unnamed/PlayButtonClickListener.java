/*
 * Starts playback of FilePlayActivity.currentPath on click, but only if the file exists and the
 * activity's message dialog is not showing.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

import java.io.File;

public final class PlayButtonClickListener
implements View.OnClickListener {
    private FilePlayActivity activity;
    public PlayButtonClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        File f = new File(FilePlayActivity.currentPath);
        if (f.exists()) {
            // A null message dialog means none has been created, so playback proceeds; a dialog
            // that exists but is hidden also lets it proceed.
            if (FilePlayActivity.getMessageDialog(activity) == null) {
                activity.playFile(FilePlayActivity.currentPath);
            }
            else {
                if (!FilePlayActivity.getMessageDialog(activity).isShowing()) {
                    activity.playFile(FilePlayActivity.currentPath);
                }
            }
        }
    }
}
