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
		activity.j.dismiss();
	
		// Exceptions are swallowed silently. The dialog was already dismissed, so a failure leaves
		// no visible trace.
		try
		{
			File file = new File(ListFileActivity.t(activity));
			if (file.exists())
			{
				ListFileActivity.f(activity, RecordingSelection.b(ListFileActivity.t(activity)));
			}
		}
		catch (Exception e)
		{ }
	}
}
