/*
 * Touch listener that hides the list screen's menu view on any touch and returns false, so the
 * touch is not consumed and still reaches the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class HideOnTouchListener implements View.OnTouchListener
{
	private ListFileActivity activity;
	
	public HideOnTouchListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		ListFileActivity.getMenuView(activity).setVisibility(View.GONE);
		return false;
	}
}
