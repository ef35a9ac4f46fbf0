package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class PlayPauseClickListener2 implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public PlayPauseClickListener2(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		// When ServiceMediaPlayer.isPlaying() is true, PAUSE is sent and the image is set here.
		// Otherwise RESUME is sent and ListFileActivity.showPlaying updates the view.
		if (ServiceMediaPlayer.isPlaying())
		{
			ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.PAUSE, -1);
			ListFileActivity.getPlayButton(activity).setImageResource(2130837632);
		}
		else
		{
			ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.RESUME, -1);
			ListFileActivity.showPlaying(activity);
		}
	}
}
