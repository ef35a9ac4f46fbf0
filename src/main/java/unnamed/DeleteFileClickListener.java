package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

import java.io.File;

/**
 * Deletes one recording file. The list, selection and search are only touched if File.delete()
 * returns true, but the dialog is dismissed in both cases.
 */
public final class DeleteFileClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	private String path;
	private int position;
	private boolean clearSearch;
	private Dialog dialog;
	
	public DeleteFileClickListener(ListFileActivity activity, String path, int position, boolean clearSearch, Dialog dialog)
	{
		this.activity = activity;
		this.path = path;
		this.position = position;
		this.clearSearch = clearSearch;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Delete.
		File file2 = new File(path);
		if (file2.delete())
		{
			// Broadcast the deleted file.
			UtilsFun.sendBroadcastFile(ListFileActivity.e(activity), path);
	
			// Removing by position shifts every later entry down one, so the selected index is
			// corrected below.
			RecordingSelection.c().remove(position);
	
			// Disable selected item.
			if (RecordingSelection.b() == position)
			{
				ServiceMediaPlayer.a(ListFileActivity.e(activity));
	
				// Hide the controls.
				ListFileActivity.c(activity).setVisibility(View.GONE);
				ListFileActivity.d(activity).setVisibility(View.GONE);
	
				RecordingSelection.a(-1);
			}
			else if (RecordingSelection.b() > position)
			{
				// The selection sat after the removed entry; e.g. selected 5 with 2 removed
				// becomes 4.
				RecordingSelection.a(RecordingSelection.b() - 1);
			}
	
			// Update list.
			activity.a.a();
			activity.a(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.e(activity)));
			activity.a.notifyDataSetChanged();
			activity.b();
	
			// Clear search.
			if (clearSearch)
			{
				ListFileActivity.b(activity, "");
			}
		}
	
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
