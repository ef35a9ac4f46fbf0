/*
 * List-screen counterpart of PlaybackSeekBarListener: at touch start and at release, it sends the
 * bar's progress as a SEEK and passes it to ListFileActivity.setSeekPosition.
 */
package unnamed;

import android.widget.SeekBar;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private ListFileActivity activity;
	
	public SeekBarListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, seekBar.getProgress());
		ListFileActivity.setSeekPosition(activity, seekBar.getProgress());
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		ServiceMediaPlayer.sendCommand(ListFileActivity.getContext(activity), null, ServiceMediaPlayer.SEEK, seekBar.getProgress());
		ListFileActivity.setSeekPosition(activity, seekBar.getProgress());
	}
	
	/**
	 * Nothing is sent while the thumb moves, so during a drag the service hears only the start and
	 * end positions.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{ }
}
