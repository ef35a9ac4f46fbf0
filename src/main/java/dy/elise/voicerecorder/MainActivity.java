package dy.elise.voicerecorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import dy.elise.voicerecorder.wav.WAVRecordService;
import java.io.File;
import java.util.Locale;
import java.util.Timer;

/**
 * The record screen.
 */
public class MainActivity extends Activity {
    public static File recordFile;
    public static Timer recordTimer;
    public int[] screenLocation = new int[2];
    public View adContainer;
    public View recordButton;
    public View stopButton;
    public ImageView recordIcon;
    public Context context;
    public RecordStateManager stateManager;
    public WAVRecordService recorder;
    public TextView clockText;
    public TextView sizeLabel;
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** 0 gives "0 Kb", 1536 "1 Kb", 1572864 "1.50 Mb". */
    public static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return (bytes / 1024) + " Kb";
        }
        return String.format(Locale.US, "%.2f Mb", bytes / (1024.0 * 1024.0));
    }

    public static Context getContext(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static Dialog getConfirmDialog(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void setPendingStop(MainActivity a, boolean pending) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void beginRecording(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void startRecording(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void setRecordState(MainActivity a, int state) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void resetRecordingUi(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void restartRecordingUi(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void openRecordedFile(MainActivity a, String path, boolean fromRecording) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void refreshDisplay(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static TextView getTimerText(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static TextView getSizeText(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static View getSlideView(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static View getToggleButton(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static View getRootView(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static Handler getHandler(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static Runnable getToggleRunnable(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static long getToggleDelay(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void onMainAction(MainActivity a) {
        throw new UnsupportedOperationException("issue 3");
    }

    public static void stopTimer() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void resetDisplay() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void showMessage(String title, String message) {
        throw new UnsupportedOperationException("issue 3");
    }

}
