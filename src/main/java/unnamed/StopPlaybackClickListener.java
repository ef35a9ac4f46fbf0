/*
 * Stop button: it marks the playback screen stopped, clears the playing flag, and resets the
 * player. The play button, seek bar and position label then return to their start state.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class StopPlaybackClickListener implements View.OnClickListener {
     private FilePlayActivity activity;
     
     public StopPlaybackClickListener(FilePlayActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onClick(View v) {
          // While this stopped flag is set, PlayPauseClickListener restarts the file through
          // playFile instead of resuming it.
          FilePlayActivity.setStopped(this.activity, true);
          PlaybackFlags.setPlaying(false);

          FilePlayActivity.resetPlayer(this.activity);

          FilePlayActivity.getPlayButton(this.activity).setImageResource(2130837616);
          FilePlayActivity.getSeekBar(this.activity).setProgress(0);
          FilePlayActivity.getPositionText(this.activity).setText("00:00");

          FilePlayActivity.onPlaybackStopped(this.activity);
     }

}
