/*
 * Click handler that calls FilePlayActivity.seekRelative with 60000 ms and true, where the
 * SkipBack listeners pass false.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class SkipForward60ClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public SkipForward60ClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		FilePlayActivity.seekRelative(activity, 60000, true);
	}
}
