/*
 * Stores the state of a MainActivity checkbox as a boolean in private shared preferences each time
 * the user toggles it, and changes nothing else.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import dy.elise.voicerecorder.MainActivity;

public final class ExitAppCheckedListener
implements CompoundButton.OnCheckedChangeListener {
    private MainActivity activity;
    public ExitAppCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state persists under this key, and apply() writes it in the background.
        SharedPreferences prefs = activity.getSharedPreferences("EXIT_APP_PREF_call_recorder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only this one entry is written; other entries in the same preferences file keep their
        // values.
        editor.putBoolean("EXIT_APP_SEL_call_recorder", isChecked);
        editor.apply();
    }
}
