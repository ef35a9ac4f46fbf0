/*
 * Click handler that runs the list activity's back-press handling, so that an on-screen button
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class BackPressClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public BackPressClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.onBackPressed();
	}
}
