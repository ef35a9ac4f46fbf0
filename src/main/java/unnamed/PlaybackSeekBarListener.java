/*
 * Sends the seek bar's progress to ServiceMediaPlayer as a SEEK, and to
 * FilePlayActivity.setSeekPosition, once when a drag starts and again when it ends.
 */
package unnamed;

import android.widget.SeekBar;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private FilePlayActivity activity;
	
	public PlaybackSeekBarListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, seekBar.getProgress());
		FilePlayActivity.setSeekPosition(activity, seekBar.getProgress());
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, seekBar.getProgress());
		FilePlayActivity.setSeekPosition(activity, seekBar.getProgress());
	}
	
	/**
	 * Nothing is sent while the bar moves, so the service hears only the positions at touch start
	 * and at release.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{ }
}
