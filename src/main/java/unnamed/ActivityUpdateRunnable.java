/*
 * Wraps FilePlayActivity.updatePlayback in a Runnable so the playback refresh can be posted; each
 * run does one refresh for the held activity.
 */
package unnamed;

import dy.elise.voicerecorder.FilePlayActivity;

public final class ActivityUpdateRunnable implements Runnable {
     private FilePlayActivity activity;
     
     public ActivityUpdateRunnable(FilePlayActivity activity) {
               this.activity = activity;
          }
     
     @Override
     public final void run() {
               FilePlayActivity.updatePlayback(this.activity);
          }

}
