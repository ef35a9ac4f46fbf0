package com.android.misoundrecorder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;

import dy.elise.voicerecorder.R;

import java.io.IOException;

/**
 * The recording service (MediaRecorder) and the recording state that the screens share. While a
 * recording goes on, in either format, it runs in the foreground (the microphone stays usable when
 * the user leaves the app) with an ongoing notification with Stop and Cancel.
 */
public class RecorderService extends Service {
    /** The notification's buttons, and the broadcasts that tell the record screen of them. */
    public static final String ACTION_STOP = "dy.elise.voicerecorder.action.STOP";
    public static final String ACTION_CANCEL = "dy.elise.voicerecorder.action.CANCEL";
    public static final int STATE_START = 0;
    public static int STATE_RECORDING = STATE_START;
    /** Seconds recorded at the record timer's next tick. */
    public static int count;
    public static boolean isStartCut;
    private static boolean recording;
    private static String filePath;
    private MediaRecorder mediaRecorder;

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

    /** Records into path: with MediaRecorder unless the format is WAV, which WAVRecordService records. */
    public static void start(Context context, String path) {
        filePath = path;
        recording = true;
        context.startService(new Intent(context, RecorderService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null) {
            recording = false;
            release();
            stopSelf();
            sendBroadcast(new Intent(action).setPackage(getPackageName()));
            return START_NOT_STICKY;
        }
        if (SoundRecorderPreferenceActivity.getExtension(this) != 1) {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(UtilsFun.AAC_BIT_RATE);
            mediaRecorder.setAudioSamplingRate(SoundRecorderPreferenceActivity.getSampleRate(this));
            mediaRecorder.setAudioChannels(SoundRecorderPreferenceActivity.getChanelConfig(this) == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1);
            mediaRecorder.setOutputFile(filePath);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.ic_record)
                .setContentTitle(getString(R.string.rec_recording)).setOngoing(true)
                .addAction(0, getString(R.string.rec_stop), action(ACTION_STOP))
                .addAction(0, getString(R.string.cancel), action(ACTION_CANCEL));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications().createNotificationChannel(new NotificationChannel("record",
                    getString(R.string.rec_recording), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("record");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, builder.build());
        }
        return START_NOT_STICKY;
    }

    private PendingIntent action(String action) {
        return PendingIntent.getService(this, 0, new Intent(this, RecorderService.class).setAction(action),
                PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /** Stops the MediaRecorder (the file is then complete), leaves the foreground and takes the notification away. */
    private void release() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound came: the file stays empty
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
