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

    /**
     * Playback starts only if the file exists and no play dialog is showing, whether it is absent
     * or hidden. A repeat tap while the dialog is up is ignored.
     */
    @Override
    public final void onClick(View view) {
        File f = new File(FilePlayActivity.playPath);
        if (f.exists()) {
            if (FilePlayActivity.getPlayDialog(activity) == null) {
                FilePlayActivity.startPlayback(activity, FilePlayActivity.playPath);
            }
            else {
                if (!FilePlayActivity.getPlayDialog(activity).isShowing()) {
                    FilePlayActivity.startPlayback(activity, FilePlayActivity.playPath);
                }
            }
        }
    }
}
