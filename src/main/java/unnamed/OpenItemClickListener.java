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
		ListFileActivity.k(activity);
	
		// Open the item
		if (RecordingSelection.b() == -1)
		{
			return;
		}
	
		RecordingItem r = activity.a.b(RecordingSelection.b());
		// If the file is gone, the click does nothing.
		if (r.a.exists())
		{
			ListFileActivity.h(activity, RecordingSelection.b());
			activity.overridePendingTransition(2130968587, 2130968588);
		}
	}
}
