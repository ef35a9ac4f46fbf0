/*
 * Click handler that dismisses the dialog passed to its constructor; of the two constructor
 * arguments, only the dialog is kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class DismissDialogClickListener implements View.OnClickListener
{
	private Dialog dialog;
	
	public DismissDialogClickListener(ListFileActivity activity, Dialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
