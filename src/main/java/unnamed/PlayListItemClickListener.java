/*
 * Previous-track button on the playback screen: it steps back one recording and plays it.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class PlayListItemClickListener implements View.OnClickListener {
  final FilePlayActivity activity;

  public PlayListItemClickListener(FilePlayActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View v) {
    try
    {
      // At index 0 the click does nothing. Otherwise the index moves back and the player is reset.
      // The file name and currentPath are then read from RecordingList at the new index, before
      // playFile uses that path.
      if (FilePlayActivity.getCurrentIndex(this.activity) != 0) {
        FilePlayActivity.moveToPrevious(this.activity);
        FilePlayActivity.resetPlayer(this.activity);
        FilePlayActivity.setFileName(this.activity, RecordingList.items.get(FilePlayActivity.getCurrentIndex(this.activity)).file.getName());
        FilePlayActivity.currentPath = RecordingList.items.get(FilePlayActivity.getCurrentIndex(this.activity)).file.getPath();
        this.activity.playFile(FilePlayActivity.currentPath);
        // The next button and this button stay disabled until ReEnableViewRunnable restores both
        // 100 ms later.
        FilePlayActivity.getNextButton(this.activity).setEnabled(false);

        v.setEnabled(false);
        final Handler mHandler = new Handler();

        // re-enable both buttons after a short delay
        mHandler.postDelayed(new ReEnableViewRunnable(this, v), 100);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
