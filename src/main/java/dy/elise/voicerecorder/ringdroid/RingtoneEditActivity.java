package dy.elise.voicerecorder.ringdroid;

import android.app.Activity;

/**
 * Cuts a part of a recording into a new file.
 */
public class RingtoneEditActivity extends Activity {
}
