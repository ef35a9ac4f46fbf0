/*
 * On click, starts InfoActivity with an explicit intent built from MainActivity.getContext, while
 * the launch itself goes through the activity's startActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.elise.voicerecorder.InfoActivity;
import dy.elise.voicerecorder.MainActivity;

public final class InfoOpenClickListener
implements View.OnClickListener {
    private MainActivity activity;
    public InfoOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent infoIntent = new Intent(MainActivity.getContext(activity), InfoActivity.class);
        activity.startActivity(infoIntent);
    }
}
