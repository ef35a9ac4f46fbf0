/*
 * Posted by NextTrackClickListener. When it runs, it enables the player's previous button again,
 * sets its alpha back to full, and enables the clicked next button again.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

final class ReEnableViewRunnable2 implements Runnable
{
	private NextTrackClickListener owner;
	private View view;
	
	ReEnableViewRunnable2(NextTrackClickListener owner, View view)
	{
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		FilePlayActivity.getPrevButton(owner.activity).setEnabled(true);
		FilePlayActivity.getPrevButton(owner.activity).setAlpha(1.0f);
		view.setEnabled(true);
	}
}
