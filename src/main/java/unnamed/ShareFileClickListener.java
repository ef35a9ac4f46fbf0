/*
 * Shares the selected recording through a system chooser as an audio/mpeg ACTION_SEND, with the
 * file's Uri as EXTRA_STREAM, and then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public ShareFileClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		try
		{
			File file = new File(ListFileActivity.getSelectedPath(activity));
			// A missing file closes the dialog and returns without sharing anything; when an
			// exception is thrown, the dialog is still dismissed at the end.
			if (!file.exists())
			{
				activity.dialog.dismiss();
				return;
			}
	
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			intent.setType("audio/mpeg");
			activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(2131231101)));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		activity.dialog.dismiss();
	}
}
