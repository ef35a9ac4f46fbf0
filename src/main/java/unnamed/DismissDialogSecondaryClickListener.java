/*
 * Click handler that dismisses the dialog given at construction, exactly as
 * DismissDialogClickListener does; only the dialog is kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class DismissDialogSecondaryClickListener implements View.OnClickListener
{
	private Dialog dialog;
	
	public DismissDialogSecondaryClickListener(ListFileActivity activity, Dialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
