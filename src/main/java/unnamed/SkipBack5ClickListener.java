/*
 * Click handler that calls FilePlayActivity.seekRelative with 5000 ms and false, where the
 * SkipForward listeners pass true.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class SkipBack5ClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public SkipBack5ClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		FilePlayActivity.seekRelative(activity, 5000, false);
	}
}
