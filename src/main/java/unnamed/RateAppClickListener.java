/*
 * On click, tries to open the app's store page with an ACTION_VIEW intent and then dismisses the
 * dialog whether or not the launch worked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class RateAppClickListener
implements View.OnClickListener {
    private ListFileActivity activity;
    private Dialog dialog;
    public RateAppClickListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=dy.elise.voicerecorder")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
