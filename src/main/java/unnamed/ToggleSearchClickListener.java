/*
 * Toggles the list screen's search field. A focused field loses focus, has its text cleared and
 * hides the keyboard, while an unfocused field takes focus and asks for the keyboard; the menu is
 * hidden in both cases.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dy.elise.voicerecorder.ListFileActivity;

public final class ToggleSearchClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public ToggleSearchClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (ListFileActivity.getSearchEditText(activity).isFocused()) 
		{
			ListFileActivity.getSearchEditText(activity).clearFocus();
			ListFileActivity.getSearchEditText(activity).setText("");
			
			InputMethodManager mgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(ListFileActivity.getSearchEditText(activity).getWindowToken(), 0);
		}
		else
		{
			ListFileActivity.getSearchEditText(activity).requestFocus();
			
			InputMethodManager mgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// requestFocus runs before showSoftInput so that the field can receive the keyboard,
			// and SHOW_IMPLICIT marks this as an implicit request.
			mgr.showSoftInput(ListFileActivity.getSearchEditText(activity), InputMethodManager.SHOW_IMPLICIT);
		}
		
		ListFileActivity.hideMenu(activity);
	}
}
