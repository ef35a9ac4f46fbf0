/*
 * Delayed task posted by PlayListItemClickListener. It re-enables the next button at full opacity
 * and re-enables the clicked previous button after their brief lockout.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

final class ReEnableViewRunnable implements Runnable {
  private PlayListItemClickListener owner;
  private View view;

  ReEnableViewRunnable(PlayListItemClickListener playListItemClickListener, View view) {
    this.owner = playListItemClickListener;
    this.view = view;
  }

  public final void run() {
    FilePlayActivity.getNextButton(this.owner.activity).setEnabled(true);
    FilePlayActivity.getNextButton(this.owner.activity).setAlpha(1f);
    view.setEnabled(true);
  }
}
