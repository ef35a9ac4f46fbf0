/*
 * Click handler that calls FilePlayActivity.seekRelative with 30000 ms and true, where the
 * SkipBack listeners pass false.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class SkipForward30ClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public SkipForward30ClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		FilePlayActivity.seekRelative(activity, 30000, true);
	}
}
