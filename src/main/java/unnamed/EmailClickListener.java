/*
 * On click, reads a subject string from the InfoActivity's resources and hands it, with a fixed
 * contact address, to MailUtils.sendEmail.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.InfoActivity;

public final class EmailClickListener
implements View.OnClickListener {
    private InfoActivity activity;
    public EmailClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String subject = activity.getResources().getString(2131231111);
        MailUtils.sendEmail(activity, "contact@studio.example", subject);
    }
}
