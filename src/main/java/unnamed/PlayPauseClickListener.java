/*
 * Play/pause button for the playback screen. It either pauses the player service, restarts the
 * file after a stop, or resumes a paused file.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class PlayPauseClickListener implements View.OnClickListener {
     private FilePlayActivity activity;
     public PlayPauseClickListener(FilePlayActivity activity) { this.activity = activity; }

     @Override
     public final void onClick(View v) {
          try
          {
               // Pausing records play state 0. Both play branches end by setting the play button
               // image, enabling stop and recording play state 1.
               if (ServiceMediaPlayer.isPlaying()) {
                    ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(this.activity), null, ServiceMediaPlayer.PAUSE, -1);
                    FilePlayActivity.setPlayState(this.activity, 0);
               }
               else
               {
                    // The stopped flag is set by StopPlaybackClickListener after it resets the
                    // player. While it is set, the file is started again from currentPath instead
                    // of resumed.
                    if (FilePlayActivity.isStopped(this.activity)) {
                         FilePlayActivity.setStopped(this.activity, false);
                         this.activity.playFile(FilePlayActivity.currentPath);
                    }
                    else {
                         ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(this.activity), null, ServiceMediaPlayer.RESUME, -1);
                         // After resuming, the shared RecordingList index is aligned with this
                         // screen's index and the views are refreshed.
                         RecordingList.setCurrentIndex(FilePlayActivity.getCurrentIndex(this.activity));
                         FilePlayActivity.updateViews(this.activity);
                    }

                    FilePlayActivity.getPlayButton(this.activity).setImageResource(2130837613);
                    FilePlayActivity.getStopButton(this.activity).setEnabled(true);
                    FilePlayActivity.setPlayState(this.activity, 1);
               }
          } catch (Exception e) {
               // Exceptions are printed, and any steps after the failing call are skipped.
               e.printStackTrace();
          }
     }

}
