package unnamed;

import dy.elise.voicerecorder.ListFileActivity;

/**
 * Wraps ListFileActivity.updateProgress so it can be posted as a Runnable.
 */
public final class UpdateListRunnable implements Runnable
{
	private ListFileActivity activity;
	
	public UpdateListRunnable(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		ListFileActivity.updateProgress(activity);
	}
}
