/*
 * From the list screen's menu, hides the menu, pauses playback, closes the dialog and then opens
 * RingtoneEditActivity for the selected path, but only when that file exists.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.misoundrecorder.RecorderService;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;

import java.io.File;

public final class EditRingtoneClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public EditRingtoneClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		ListFileActivity.hideMenu(activity);
		
		// Pause the current playback.
		ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.PAUSE, -1);
		
		// Close the dialog.
		activity.dialog.dismiss();
	
		File file = new File(ListFileActivity.getSelectedPath(activity));
		if (file.exists())
		{
			try
			{
				// RecorderService.isStartCut is set before the editor starts, and it stays set
				// even if startActivityForResult throws.
				RecorderService.isStartCut = true;
	
				// The intent is bound to this app's editor class and started with request code 1,
				// the same code that the player screen uses.
				Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(ListFileActivity.getSelectedPath(activity)));
				intent.setClassName(activity.getPackageName(), RingtoneEditActivity.class.getName());
	
				// Start edit activity.
				activity.startActivityForResult(intent, 1);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
