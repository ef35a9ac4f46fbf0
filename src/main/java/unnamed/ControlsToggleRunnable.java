/*
 * Runnable that alternates the playback screen between showing the play button and having the
 * toggle view enabled.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class ControlsToggleRunnable implements Runnable {
     private FilePlayActivity activity;
     
     public ControlsToggleRunnable(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public final void run() {
          // Each pass inverts the current state. A visible play button is hidden and the toggle
          // view enabled; a hidden one is shown and the toggle view disabled. Both branches repost
          // getToggleRunnable after getToggleDelay, so the alternation repeats on that interval.
          if (FilePlayActivity.getPlayButton(this.activity).isShown())
          {
               FilePlayActivity.getPlayButton(this.activity).setVisibility(View.GONE);
               FilePlayActivity.getToggleView(this.activity).setEnabled(true);
               FilePlayActivity.getHandler(this.activity).postDelayed(FilePlayActivity.getToggleRunnable(this.activity), FilePlayActivity.getToggleDelay(this.activity));
          }
          else
          {
               FilePlayActivity.getPlayButton(this.activity).setVisibility(View.VISIBLE);
               FilePlayActivity.getToggleView(this.activity).setEnabled(false);
               FilePlayActivity.getHandler(this.activity).postDelayed(FilePlayActivity.getToggleRunnable(this.activity), FilePlayActivity.getToggleDelay(this.activity));
          }

     }
}
