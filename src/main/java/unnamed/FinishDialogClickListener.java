package unnamed;

import android.content.DialogInterface;

import dy.elise.voicerecorder.MainActivity;

/**
 * DialogInterface listener that finishes the MainActivity for any dialog button it is attached to,
 * ignoring which button id was pressed.
 */
public final class FinishDialogClickListener
implements DialogInterface.OnClickListener {
    private MainActivity activity;
    public FinishDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface inter, int id) {
        activity.finish();
    }
}
