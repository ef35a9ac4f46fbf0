/*
 * Click handler that runs the player activity's back-press handling, so that an on-screen button
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class FilePlayBackClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public FilePlayBackClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
