package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class StartTaskClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public StartTaskClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Close the dialog.
		activity.dialog.dismiss();
		
		// The dialog is closed first, then a new RefreshTask starts.
		new RefreshTask(activity).execute(); 
	}
}
