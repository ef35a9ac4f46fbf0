package unnamed;

import android.os.Handler;
import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class NextTrackClickListener implements View.OnClickListener
{
	final FilePlayActivity activity;
	
	public NextTrackClickListener(FilePlayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		try
		{
			// Does nothing on the last entry; there is no wrap-around to the first.
			if (FilePlayActivity.s(activity) != FilePlayActivity.v(activity).a.size() - 1)
			{
				FilePlayActivity.w(activity);
				FilePlayActivity.u(activity);
	
				FilePlayActivity.a(activity, RecordingSelection.b.get(FilePlayActivity.s(activity)).a.getName());
				FilePlayActivity.e = RecordingSelection.b.get(FilePlayActivity.s(activity)).a.getPath();
				activity.a(FilePlayActivity.e);
	
				// Temporary disable the button.
				FilePlayActivity.n(activity).setEnabled(false);
				v.setEnabled(false);
	
				// Both buttons come back after 100 ms, so rapid taps cannot step through several
				// tracks at once.
				new Handler().postDelayed(new ReEnableViewRunnable2(this, v), 100);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
