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
		for (int f = 0; f < RecordingSelection.c().size(); f++)
		{
			if (((RecordingItem) RecordingSelection.c().get(f)).b)
			{
				i++;
			}
		}
	
		// Only the count matters here, not which items are checked. Zero checked items takes the
		// ListHelper branch instead.
		if (i > 0)
		{
			ListFileActivity.w(activity);
		}
		else
		{
			ListHelper.a(ListFileActivity.e(activity));
		}
	}
}
