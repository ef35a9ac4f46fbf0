/*
 * Confirm button of the delete dialog built by FileOptionsClickListener: it deletes the chosen
 * file and, on success, stops playback and leaves the playback screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

import java.io.File;

final class DeleteConfirmListener implements View.OnClickListener {
  private FileOptionsClickListener owner;
  private File file;
  private Dialog dialog;

  DeleteConfirmListener(FileOptionsClickListener creator, File fp, Dialog options) {
    this.owner = creator;
    this.file = fp;
    this.dialog = options;
  }

  public final void onClick(View v) {
    boolean deleted = file.delete();

    // The dialog closes whether or not the delete worked; a failed delete leaves playback and the
    // screen as they were.
    dialog.dismiss();
    if (deleted) {
      // The broadcast uses currentPath, the path the file was built from. The list index and
      // playing flag are then cleared before the player service is stopped.
      UtilsFun.sendBroadcastFile(FilePlayActivity.getContext(this.owner.activity), FilePlayActivity.currentPath);

      RecordingList.setCurrentIndex(-1);
      PlaybackFlags.setPlaying(false);
      ServiceMediaPlayer.stopPlayer(FilePlayActivity.getContext(this.owner.activity));

      owner.activity.onBackPressed();
    }
  }
}
