/*
 * Closes the dialog and plays the selected recording, located by its path through
 * RecordingList.indexOf, if the file still exists; any exception is caught and ignored.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public OpenFileClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Close the dialog.
		activity.dialog.dismiss();
	
		try
		{
			File file = new File(ListFileActivity.getSelectedPath(activity));
			if (file.exists())
			{
				// playItem receives the list index, not the path, so the path must be present in
				// RecordingList for the lookup to find it.
				ListFileActivity.playItem(activity, RecordingList.indexOf(ListFileActivity.getSelectedPath(activity)));
			}
		}
		catch (Exception e)
		{ }
	}
}
