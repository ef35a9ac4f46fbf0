package com.android.misoundrecorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The recording service (MediaRecorder) and the recording state that the screens share.
 */
public class RecorderService extends Service {
    public static final int STATE_START = 0;
    public static int STATE_RECORDING = STATE_START;
    /** Seconds recorded so far. */
    public static int count;
    public static boolean isStartCut;
    private static boolean recording;
    private static String filePath;

    public static boolean isRecording() {
        return recording;
    }

    public static void setRecording(boolean value) {
        recording = value;
    }

    /** The file being recorded, or last recorded, in either format. */
    public static String getFilePath() {
        return filePath;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
