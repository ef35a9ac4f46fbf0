package com.ringdroid;

import android.app.Activity;
import android.database.Cursor;
import android.widget.ImageView;

/**
 * The device's audio files; a row's button opens the editor.
 */
public class RingdroidSelectActivity extends Activity {
    public static void setSoundIcon(RingdroidSelectActivity activity, ImageView view, Cursor cursor) {
        throw new UnsupportedOperationException("issue 6");
    }

}
