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
		for (int i = 0; i < RecordingList.items.size(); i++)
		{
			if (RecordingList.items.get(i).checked)
			{
				ListFileActivity.deleteItem(activity, i);
			}
		}
	
		// Update list.
		activity.adapter.reloadItems();
		activity.sortFiles(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)));
		activity.adapter.notifyDataSetChanged();
	
		// Check if we have any items left, if not, hide the footer.
		if (activity.adapter.getCount() == 0)
		{
			// The count is read after the list is rebuilt, so it reflects what the deletion left.
			ListFileActivity.getFooterView(activity).setVisibility(View.GONE);
		}
	
		activity.refreshList();
		
		// Close the dialog.
		dialog.dismiss();
		PlaybackFlags.setPlaying(false);
	
		if (ListHelper.mayShowInterstitial(ListFileActivity.getContext(activity)))
		{
			if (activity.interstitialAd != null)
			{
				if (activity.interstitialAd.isLoaded())
				{
					activity.interstitialAd.show();
				}
			}
		}
	}
}
