/*
 * Moves playback on the list screen back by 10000 ms, clamped at 0, and sends the result to both
 * the service and the activity.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class RewindClickListener2 implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public RewindClickListener2(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		int newPosition = ServiceMediaPlayer.getCurrentPosition() - 10000;
		// For example, at 4000 ms the raw value is -6000, so the seek goes to 0 instead.
		if (newPosition < 0)
		{
			newPosition = 0;
		}
		
		ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, newPosition);
		ListFileActivity.setSeekPosition(activity, newPosition);
	}
}
