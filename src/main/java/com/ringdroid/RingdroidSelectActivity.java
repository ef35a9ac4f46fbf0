/*
 * Lists the audio files of the external MediaStore, sorted by title, in a cursor-backed list whose
 * rows are filled by RingtoneRowViewBinder. Before querying it asks for the audio read permission
 * that fits the Android version, and when that is granted it recreates itself so the query runs
 * again. The cursor is owned by the adapter and closed in onDestroy. setSoundIcon reads the kind
 * flags of the cursor's current row to choose one icon.
 */
package com.ringdroid;

import android.Manifest;
import android.app.ListActivity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import dy.elise.voicerecorder.R;

import unnamed.RingtoneRowViewBinder;

/**
 * The device's audio files; a row's button opens the editor.
 */
public class RingdroidSelectActivity extends ListActivity {
    /**
     * KINDS and ICONS are parallel: the flag at index i selects the icon at index i, and the order
     * sets precedence when a file carries more than one flag.
     */
    private static final String[] KINDS = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_MUSIC};
    private static final int[] ICONS = {R.drawable.select_ringtone, R.drawable.select_alarm,
            R.drawable.select_notification, R.drawable.select_music};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // READ_MEDIA_AUDIO applies from Android 13 (TIRAMISU) on; earlier versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Runtime requests exist only from Android 6; the query below still runs at once, before
        // any answer arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 0);
        }
        // The projection includes _ID because a CursorAdapter needs an "_id" column, and the four
        // kind flags so setSoundIcon can read them by name.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, KINDS[0], KINDS[1], KINDS[2], KINDS[3]},
                null, null, MediaStore.Audio.Media.TITLE);
        // DATA is mapped twice, to two separate row targets; flags 0 registers no content
        // observer, so the list does not change while the screen is open.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.select_row, cursor,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATA},
                new int[]{R.id.select_title, R.id.select_artist, R.string.row_icon, R.string.row_button}, 0);
        adapter.setViewBinder(new RingtoneRowViewBinder(this));
        setListAdapter(adapter);
    }

    /** Lists the audio again once it may be read. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // An empty results array (a cancelled request) or a denial leaves the list as first
        // queried.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    /**
     * The adapter's cursor is closed here, before the activity goes away, since nothing else
     * releases it.
     */
    @Override
    protected void onDestroy() {
        ((SimpleCursorAdapter) getListAdapter()).getCursor().close();
        super.onDestroy();
    }

    /** Shows the kind of the row's sound: ringtone, alarm, notification or music; none otherwise. */
    public static void setSoundIcon(RingdroidSelectActivity activity, ImageView view, Cursor cursor) {
        // Example: a file flagged as both alarm and music gets the alarm icon, because the loop
        // stops at the first set flag; with no flag set, 0 stays and the image is cleared.
        int icon = 0;
        for (int i = 0; i < KINDS.length && icon == 0; i++) {
            if (cursor.getInt(cursor.getColumnIndexOrThrow(KINDS[i])) != 0) {
                icon = ICONS[i];
            }
        }
        view.setImageResource(icon);
    }
}
