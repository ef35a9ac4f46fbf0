package dy.elise.voicerecorder.ringdroid;

import android.app.Activity;

/**
 * Cuts a part of a recording into a new file.
 */
public class RingtoneEditActivity extends Activity {
    /** The result's extra: the path of the new file. */
    public static final String EXTRA_PATH = "path";
}
