/*
 * Moves the player to the next recording in RecordingList unless it is already at the last one,
 * and briefly disables both the previous and next buttons.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class NextTrackClickListener implements View.OnClickListener
{
	final FilePlayActivity activity;
	
	public NextTrackClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		try
		{
			if (FilePlayActivity.getCurrentIndex(activity) != RecordingList.items.size() - 1)
			{
				FilePlayActivity.moveToNext(activity);
				FilePlayActivity.resetPlayer(activity);
	
				// The name and currentPath are read after moveToNext, so they describe the new
				// item that playFile then plays.
				FilePlayActivity.setFileName(activity, RecordingList.items.get(FilePlayActivity.getCurrentIndex(activity)).file.getName());
				FilePlayActivity.currentPath = RecordingList.items.get(FilePlayActivity.getCurrentIndex(activity)).file.getPath();
				activity.playFile(FilePlayActivity.currentPath);
	
				// Temporary disable the button.
				FilePlayActivity.getPrevButton(activity).setEnabled(false);
				v.setEnabled(false);
	
				// Both buttons are enabled again 100 ms later through ReEnableViewRunnable2; any
				// exception along the way is only logged.
				new Handler().postDelayed(new ReEnableViewRunnable2(this, v), 100);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
