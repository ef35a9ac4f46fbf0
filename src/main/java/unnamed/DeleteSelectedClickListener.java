package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.ListFileActivity;

/**
 * Deletes every checked recording, then rebuilds and re-sorts the list, hides the footer when
 * nothing is left and closes the dialog.
 */
public final class DeleteSelectedClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	private Dialog dialog;
	
	public DeleteSelectedClickListener(ListFileActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Loop and delete all checked items from the list and from the file system.
		for (int i = 0; i < RecordingSelection.c().size(); i++)
		{
			if (((RecordingItem) RecordingSelection.c().get(i)).b)
			{
				ListFileActivity.c(activity, i);
			}
		}
	
		// Update list.
		activity.a.a();
		activity.a(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.e(activity)));
		activity.a.notifyDataSetChanged();
	
		// Check if we have any items left, if not, hide the footer.
		if (activity.a.getCount() == 0)
		{
			// The count is read after the list is rebuilt, so it reflects what the deletion left.
			ListFileActivity.q(activity).setVisibility(View.GONE);
		}
	
		activity.b();
		
		// Close the dialog.
		dialog.dismiss();
		DialogState.a(false);
	
		if (ListHelper.c(ListFileActivity.e(activity)))
		{
			if (activity.h != null)
			{
				if (activity.h.a())
				{
					activity.h.b();
				}
			}
		}
	}
}
