/*
 * Counts the checked entries in RecordingList.items, then either opens the delete-selected dialog
 * or tells the user that nothing is checked.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class ConfirmDeleteClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public ConfirmDeleteClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Check how many items are checked.
		int i = 0;
		for (int f = 0; f < RecordingList.items.size(); f++)
		{
			if (RecordingList.items.get(f).checked)
			{
				i++;
			}
		}
	
		// Any count above zero opens the confirmation; an empty list or a list with no checked
		// items leaves the count at 0.
		if (i > 0)
		{
			ListFileActivity.showDeleteSelectedDialog(activity);
		}
		else
		{
			ListHelper.showNothingChecked(ListFileActivity.getContext(activity));
		}
	}
}
