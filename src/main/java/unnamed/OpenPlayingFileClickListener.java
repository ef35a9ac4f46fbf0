package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

import java.io.File;

public final class OpenPlayingFileClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public OpenPlayingFileClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Reads the static path FilePlayActivity.currentPath. If that file no longer exists, the click does
		// nothing.
		File file = new File(FilePlayActivity.currentPath);
		if (file.exists())
		{
			activity.playFile(FilePlayActivity.currentPath);
		}
	}
}
