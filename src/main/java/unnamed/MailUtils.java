package unnamed;

import android.app.Activity;

public final class MailUtils {
    public static void sendEmail(Activity activity, String to, String subject) {
        throw new UnsupportedOperationException("issue 3");
    }

}
