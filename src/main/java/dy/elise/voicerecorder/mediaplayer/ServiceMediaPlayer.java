package dy.elise.voicerecorder.mediaplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import unnamed.RecordingList;

/**
 * Owns the one MediaPlayer. Screens command it with sendCommand; the player screen's handler
 * (PlaybackHandler) gets its messages: 0 completed, 1 prepared and playing, 2 preparing, 3 load
 * the file again, 29 position in arg1, 30 switched to the file in "key_path_play".
 */
public class ServiceMediaPlayer extends Service {
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int RESUME = 3;
    public static final int STOP = 4;
    public static final int SEEK = 5;
    /** Sent back after message 1: start reporting the position (message 29) each second. */
    public static final int REPORT_POSITION = 6;
    public static final String KEY_PATH_PLAY = "key_path_play";

    /** Set while a cut file plays: it stands in no list, so nothing follows it. */
    public static boolean queueLocked;
    /** The player screen's handler while it is open, else null. */
    public static Handler handler;

    private static MediaPlayer player;
    private static String path;
    private static boolean prepared;
    private final Handler positionHandler = new Handler();
    private final Runnable reportPosition = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                post(29, getCurrentPosition(), null);
                positionHandler.postDelayed(this, 1000);
            }
        }
    };

    public static void sendCommand(Context context, String path, int command, int arg) {
        context.startService(new Intent(context, ServiceMediaPlayer.class)
                .putExtra("path", path).putExtra("command", command).putExtra("arg", arg));
    }

    public static void stopPlayer(Context context) {
        sendCommand(context, null, STOP, -1);
    }

    public static int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public static int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** The file at from is now at to: if it is the one loaded, play goes on from its new place. */
    public static void renamed(String from, String to) {
        if (from.equals(path)) {
            path = to;
        }
    }

    public static boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int arg = intent.getIntExtra("arg", -1);
            switch (intent.getIntExtra("command", 0)) {
                case PLAY:
                    play(intent.getStringExtra("path"));
                    break;
                case PAUSE:
                    if (isPlaying()) player.pause();
                    break;
                case STOP:
                    release();
                    break;
                case SEEK:
                    if (prepared) player.seekTo(arg);
                    break;
                case RESUME:
                    if (!prepared) {
                        post(3, 0, null);
                        break;
                    }
                    player.start();
                    // falls through: the position reports go on
                case REPORT_POSITION:
                    positionHandler.removeCallbacks(reportPosition);
                    positionHandler.post(reportPosition);
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    private void play(String file) {
        release();
        path = file;
        queueLocked = UtilsFun.isCutFile;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            post(1, 0, null);
        });
        player.setOnCompletionListener(mp -> onCompletion());
        try {
            post(2, 0, null);
            player.setDataSource(file);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            post(0, 0, null);
        }
    }

    /** Auto-next goes on to the following recording; repeat-all also wraps from the last to the first. */
    private void onCompletion() {
        int next = -1;
        int index = RecordingList.indexOf(path);
        boolean autoNext = SoundRecorderPreferenceActivity.isAutoNext(this);
        boolean repeatAll = SoundRecorderPreferenceActivity.isRepeatAll(this);
        if (!queueLocked && index >= 0 && (autoNext || repeatAll)) {
            next = index + 1 < RecordingList.items.size() ? index + 1 : (repeatAll ? 0 : -1);
        }
        if (next >= 0) {
            Bundle data = new Bundle();
            data.putString(KEY_PATH_PLAY, RecordingList.items.get(next).file.getPath());
            post(30, 0, data);
        } else {
            post(0, 0, null);
        }
    }

    private static void post(int what, int arg1, Bundle data) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, arg1, 0);
            if (data != null) msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    private void release() {
        positionHandler.removeCallbacks(reportPosition);
        if (player != null) {
            player.release();
        }
        player = null;
        prepared = false;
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
