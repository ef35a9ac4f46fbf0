/*
 * Opens the delete dialog for the recording at the path selected in ListFileActivity, with its
 * index found by RecordingList.indexOf, then dismisses the activity's open dialog.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class ApplySelectedItemClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public ApplySelectedItemClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		ListFileActivity.showDeleteDialog(activity, RecordingList.indexOf(ListFileActivity.getSelectedPath(activity)));
		
		// Close the dialog.
		activity.dialog.dismiss();
	}
}
