/*
 * Rewind button that seeks the player service back by 10000, never below 0.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class RewindClickListener implements View.OnClickListener {
     private FilePlayActivity activity;
     
     public RewindClickListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     public final void onClick(View v) {
          int position = ServiceMediaPlayer.getCurrentPosition() - 10000;
          // For example, at 4000 the result is 4000 - 10000 = -6000, which clamps to 0. The
          // activity's seek position gets the same value.
          if (position < 0) position = 0;
          ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(this.activity), null, ServiceMediaPlayer.SEEK, position);
          FilePlayActivity.setSeekPosition(this.activity, position);

          // The stop button is enabled after every seek back.
          FilePlayActivity.getStopButton(this.activity).setEnabled(true);
     }

}
