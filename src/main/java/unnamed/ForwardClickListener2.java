/*
 * Moves playback on the list screen forward by 10000 ms, sends the new position to
 * ServiceMediaPlayer as a SEEK, and passes it to ListFileActivity.setSeekPosition.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class ForwardClickListener2 implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public ForwardClickListener2(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		int newPosition = ServiceMediaPlayer.getCurrentPosition() + 10000;
		// Capped at ServiceMediaPlayer.getDuration(); e.g. 55000 plus 10000 with a duration of 60000 seeks to
		// 60000, not 65000.
		if (newPosition > ServiceMediaPlayer.getDuration())
		{
			newPosition = ServiceMediaPlayer.getDuration();
		}
		
		ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, newPosition);
		// The activity receives the same capped value that was sent to the service, so the two
		// stay in step.
		ListFileActivity.setSeekPosition(activity, newPosition);
	}
}
