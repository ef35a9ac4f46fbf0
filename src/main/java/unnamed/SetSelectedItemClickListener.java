/*
 * Opens the rename dialog for the recording at the selected path's index in RecordingList and
 * ignores any exception from that step; the activity's dialog is dismissed either way.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class SetSelectedItemClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public SetSelectedItemClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		try
		{
			ListFileActivity.showRenameDialog(activity, RecordingList.indexOf(ListFileActivity.getSelectedPath(activity)));
		}
		catch (Exception e)
		{ }
	
		// Close the dialog.
		activity.dialog.dismiss();
	}
}
