/*
 * From the player screen, opens RingtoneEditActivity on the file at FilePlayActivity.currentPath
 * and pauses playback first if it is running. Nothing happens when that file no longer exists.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;

import java.io.File;

public final class EditPlayingRingtoneClickListener implements View.OnClickListener
{
	private FilePlayActivity activity;
	
	public EditPlayingRingtoneClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		File sourceFile = new File(FilePlayActivity.currentPath);
		if (sourceFile.exists())
		{
			// Stop the current playback if it's running.
			if (ServiceMediaPlayer.isPlaying())
			{
				// The pause command to the service and the reset of the activity's play state
				// happen together, so the two stay in step.
				ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(activity), null, ServiceMediaPlayer.PAUSE, -1);
				FilePlayActivity.setPlayState(activity, 0);
			}
	
			try
			{
				Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(FilePlayActivity.currentPath));
				// setClassName points the ACTION_EDIT intent at the editor inside this app's own
				// package, and the result comes back with request code 1.
				intent.setClassName(activity.getPackageName(), RingtoneEditActivity.class.getName());
				activity.startActivityForResult(intent, 1);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
