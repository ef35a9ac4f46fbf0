package dy.elise.voicerecorder;

import android.app.Activity;
import android.view.View;

/**
 * The about and contact screen.
 */
public class InfoActivity extends Activity {
    public static View getAdView(InfoActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

}
