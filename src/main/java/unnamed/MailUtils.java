package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class MailUtils {
    /** Lets the user pick a mail app for a message to that address with that subject. */
    public static void sendEmail(Activity activity, String to, String subject) {
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("message/rfc822");
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(mail, activity.getString(2131230953)));
    }

}
