package com.android.misoundrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaScannerConnection;
import android.os.Environment;

import dy.elise.voicerecorder.MainActivity;
import dy.elise.voicerecorder.R;

import java.io.File;

/**
 * File helpers shared by the screens.
 */
public final class UtilsFun {
    /** Bits a second of the M4A (AAC) recordings. */
    public static final int AAC_BIT_RATE = 64000;

    /** Set while the player plays a file that the editor has just cut. */
    public static boolean isCutFile;

    /** Has the media scanner look at path again (added, changed or deleted). */
    public static void sendBroadcastFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** The storage's label and its free space: external storage, or elsewhere when other is set. */
    public static String noteStorage(Context context, boolean other) {
        File root = other ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return context.getString(other ? R.string.storage_other : R.string.storage_external) + ": "
                + MainActivity.formatSize(root.getFreeSpace()) + " " + context.getString(R.string.free);
    }

    /** The estimated bytes of a recording of that many seconds in the chosen format. */
    public static long getFileSize(Context context, int seconds) {
        if (SoundRecorderPreferenceActivity.getExtension(context) == 1) {
            int channels = SoundRecorderPreferenceActivity.getChanelConfig(context) == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            return 44 + (long) seconds * SoundRecorderPreferenceActivity.getSampleRate(context) * channels * 2;
        }
        return (long) seconds * AAC_BIT_RATE / 8;
    }

    /** Whether the folder of the recording being made still exists. */
    public static boolean folderIsExists() {
        String path = RecorderService.getFilePath();
        return path != null && new File(path).getParentFile().isDirectory();
    }

    /** The text without its leading white space. */
    public static String cutSpaceCharFirst(String text) {
        int i = 0;
        while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        return text.substring(i);
    }

    /**
     * Renames dir/oldName+extension (or source, when given) to dir/newName+extension. Fails on an
     * empty name, a name with a slash, or a name that is taken.
     */
    public static boolean renameFileUtils(Context context, File source, String dir, String oldName,
                                          String newName, String extension) {
        if (newName.trim().isEmpty() || newName.contains("/")) {
            return false;
        }
        File from = source != null ? source : new File(dir, oldName + extension);
        File to = new File(dir, newName + extension);
        return !to.exists() && from.renameTo(to);
    }
}
