/*
 * Skip-forward button that seeks the player service ahead by 10000, capped at the duration.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class ForwardClickListener implements View.OnClickListener {
     private FilePlayActivity activity;
     
     public ForwardClickListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     public final void onClick(View v) {
          // For example, at 55000 in a track of 60000, 65000 is clamped to 60000. The activity's
          // seek position is then set to the same value.
          int position = ServiceMediaPlayer.getCurrentPosition() + 10000;
          if (position > ServiceMediaPlayer.getDuration()) position = ServiceMediaPlayer.getDuration();
          ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(this.activity), null, ServiceMediaPlayer.SEEK, position);
          FilePlayActivity.setSeekPosition(this.activity, position);

     }

}
