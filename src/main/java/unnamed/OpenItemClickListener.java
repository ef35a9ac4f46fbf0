/*
 * Hides the menu and opens the player screen for RecordingList's current item, but only when an
 * item is set and its file exists.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class OpenItemClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public OpenItemClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		ListFileActivity.hideMenu(activity);
	
		// Open the item
		if (RecordingList.getCurrentIndex() == -1)
		{
			return;
		}
	
		RecordingItem r = activity.adapter.getItem(RecordingList.getCurrentIndex());
		if (r.file.exists())
		{
			ListFileActivity.openPlayer(activity, RecordingList.getCurrentIndex());
			activity.overridePendingTransition(2130968587, 2130968588);
		}
	}
}
