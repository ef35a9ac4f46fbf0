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
          int d;
          // Goes ahead 10000 ms, capped at the duration; at 55000 of 60000 the target is 60000.
          if ((d = ServiceMediaPlayer.getCurrentPosition() + 10000) > ServiceMediaPlayer.getDuration()) d = ServiceMediaPlayer.getDuration();
          ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(this.activity), null, ServiceMediaPlayer.SEEK, d);
          FilePlayActivity.setSeekPosition(this.activity, d);

     }

}
