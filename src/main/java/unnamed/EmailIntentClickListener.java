/*
 * On click, builds an ACTION_SENDTO intent with a mailto URI and a subject from resources, and
 * starts it through a system chooser titled with another resource string.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dy.elise.voicerecorder.InfoActivity;

public final class EmailIntentClickListener
implements View.OnClickListener {
    private InfoActivity activity;
    public EmailIntentClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:contact@studio.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(2131231111));
        // ActivityNotFoundException is caught and dropped, so on a device with no mail app the
        // click does nothing instead of crashing the activity.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, activity.getResources().getString(2131230953)));
        } catch (ActivityNotFoundException e) {
            // no app can handle the mail intent
        }
    }
}
