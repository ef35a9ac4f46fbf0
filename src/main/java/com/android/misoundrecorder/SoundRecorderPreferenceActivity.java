/*
 * Stores the app's settings in the default SharedPreferences and gives the other screens static
 * getters and setters for them, while the activity itself only builds the settings screen from an
 * XML resource. Each getter falls back to a default when nothing is stored under its key. Each
 * setter writes with apply(), so the new value is visible to the next read at once and reaches
 * disk in the background. Sort type and format are kept as strings and parsed to ints; sample rate
 * and channel config are kept as ints.
 */
package com.android.misoundrecorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import dy.elise.voicerecorder.R;

import java.io.File;

/**
 * The settings screen (format and sort order), and static access to every stored setting.
 */
public class SoundRecorderPreferenceActivity extends PreferenceActivity {
    /**
     * These two keys are public and read back through Integer.parseInt, so whatever writes them
     * must store digit strings; any other text makes getSortType or getExtension throw
     * NumberFormatException.
     */
    public static final String KEY_EXTENSION = "extension";
    public static final String KEY_SORT_TYPE = "sort_type";
    private static final String KEY_SORT_ASCENDING = "sort_ascending";
    private static final String KEY_AUTO_NEXT = "auto_next";
    private static final String KEY_REPEAT_ALL = "repeat_all";
    private static final String KEY_SAMPLE_RATE = "sample_rate";
    private static final String KEY_CHANNEL_CONFIG = "channel_config";
    private static final String KEY_SAVE_PATH = "save_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences declared in that XML are saved by the framework into the same default
        // SharedPreferences that prefs() reads, so values changed on this screen reach the static
        // getters below.
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * Every read and write goes through the default preferences of the context's package, so any
     * Context of the app sees the same values.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isAutoNext(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_NEXT, false);
    }

    public static void setAutoNext(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_AUTO_NEXT, value).apply();
    }

    public static boolean isRepeatAll(Context context) {
        return prefs(context).getBoolean(KEY_REPEAT_ALL, false);
    }

    public static void setRepeatAll(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_REPEAT_ALL, value).apply();
    }

    /** 1 date, 2 duration, 3 size, 4 title. */
    public static int getSortType(Context context) {
        // With nothing stored, "1" is parsed, giving sort by date.
        return Integer.parseInt(prefs(context).getString(KEY_SORT_TYPE, "1"));
    }

    public static boolean getSortAscending(Context context) {
        return prefs(context).getBoolean(KEY_SORT_ASCENDING, false);
    }

    public static void setSortAscending(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_SORT_ASCENDING, value).apply();
    }

    /** 1 records WAV through WAVRecordService; any other value records M4A through RecorderService. */
    public static int getExtension(Context context) {
        // With nothing stored, "1" is parsed, so until the setting is changed recordings are made
        // as WAV.
        return Integer.parseInt(prefs(context).getString(KEY_EXTENSION, "1"));
    }

    public static int getSampleRate(Context context) {
        // getInt throws ClassCastException if this key holds a value of another type, so
        // setSampleRate is the only way it should be written.
        return prefs(context).getInt(KEY_SAMPLE_RATE, 44100);
    }

    public static void setSampleRate(Context context, int rate) {
        prefs(context).edit().putInt(KEY_SAMPLE_RATE, rate).apply();
    }

    /** AudioFormat.CHANNEL_IN_MONO or AudioFormat.CHANNEL_IN_STEREO. */
    public static int getChanelConfig(Context context) {
        return prefs(context).getInt(KEY_CHANNEL_CONFIG, AudioFormat.CHANNEL_IN_MONO);
    }

    public static void setChanelConfig(Context context, int config) {
        prefs(context).edit().putInt(KEY_CHANNEL_CONFIG, config).apply();
    }

    public static String getSavePath(Context context) {
        // The default is computed again on each call while no path is stored, so it follows
        // getPathDefault rather than a saved copy.
        return prefs(context).getString(KEY_SAVE_PATH, getPathDefault(context));
    }

    public static void setChangSavePath(Context context, String path) {
        prefs(context).edit().putString(KEY_SAVE_PATH, path).apply();
    }

    public static String getPathDefault(Context context) {
        // Points into the app's own external files directory; this only builds the path and does
        // not create the folder.
        return new File(context.getExternalFilesDir(null), "VoiceRecorder").getPath();
    }
}
