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
		// When ServiceMediaPlayer.d() is true, command 2 is sent and the image is set here.
		// Otherwise command 3 is sent and ListFileActivity.f updates the view.
		if (ServiceMediaPlayer.d())
		{
			ServiceMediaPlayer.a(ListFileActivity.e(activity), null, 2, -1);
			ListFileActivity.x(activity).setImageResource(2130837632);
		}
		else
		{
			ServiceMediaPlayer.a(ListFileActivity.e(activity), null, 3, -1);
			ListFileActivity.f(activity);
		}
	}
}
