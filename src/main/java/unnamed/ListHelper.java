package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import dy.elise.voicerecorder.R;

import java.util.Locale;

public final class ListHelper {
    /** An interstitial shows at most once in this many milliseconds. */
    private static final long INTERSTITIAL_GAP = 60000;
    private static long lastInterstitial;

    /** 65 gives "01:05"; 3725 gives "01:02:05". */
    public static String formatTime(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Tells the user that no recording is checked. */
    public static void showNothingChecked(Context context) {
        Toast.makeText(context, context.getString(R.string.nothing_checked), Toast.LENGTH_SHORT).show();
    }

    /** Whether an interstitial may show now; a true answer counts as shown. */
    public static boolean mayShowInterstitial(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastInterstitial != 0 && now - lastInterstitial < INTERSTITIAL_GAP) {
            return false;
        }
        lastInterstitial = now;
        return true;
    }
}
