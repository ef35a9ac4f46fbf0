/*
 * Deletes one recording after the user confirms it, removes that item from RecordingList.items,
 * keeps the shared current index in line with the shorter list, and then reloads, sorts and
 * refreshes the list. The dialog is dismissed and the playing flag is cleared whether or not the
 * file deletion succeeded, and an interstitial may be shown afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

import java.io.File;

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
		if (new File(path).delete())
		{
			// Broadcast the deleted file.
			UtilsFun.sendBroadcastFile(ListFileActivity.getContext(activity), path);
	
			// The item is removed from the list only after File.delete returned true, and position
			// must still point to that same item.
			RecordingList.items.remove(position);
	
			// Disable selected item.
			if (RecordingList.getCurrentIndex() == position)
			{
				ServiceMediaPlayer.stopPlayer(ListFileActivity.getContext(activity));
	
				// Hide the controls.
				ListFileActivity.getPlayerPanel(activity).setVisibility(View.GONE);
				ListFileActivity.getPlayerSeekBar(activity).setVisibility(View.GONE);
	
				// -1 is the no-current-item value, the same value that OpenItemClickListener
				// checks before it opens anything.
				RecordingList.setCurrentIndex(-1);
			}
			else if (RecordingList.getCurrentIndex() > position)
			{
				// Items after the removed one move down by one place, so with a current index of 5
				// and a position of 2 the index becomes 4.
				RecordingList.setCurrentIndex(RecordingList.getCurrentIndex() - 1);
			}
	
			// Update list.
			activity.adapter.reloadItems();
			activity.sortFiles(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)));
			activity.adapter.notifyDataSetChanged();
			activity.refreshList();
	
			// Clear search.
			if (clearSearch)
			{
				ListFileActivity.setSearchText(activity, "");
			}
		}
	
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
