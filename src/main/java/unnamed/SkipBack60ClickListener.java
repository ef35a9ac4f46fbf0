/*
 * Click handler that calls FilePlayActivity.seekRelative with 60000 ms and false, where the
 * SkipForward listeners pass true.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class SkipBack60ClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public SkipBack60ClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		FilePlayActivity.seekRelative(activity, 60000, false);
	}
}
