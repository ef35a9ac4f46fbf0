package dy.elise.voicerecorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The player screen.
 */
public class FilePlayActivity extends Activity {
    /** Intent extras: the file to play, and its index in RecordingList (-1 when it stands in none). */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_INDEX = "index";
    public static String currentPath;
    public String displayName;
    public String storagePath;
    public static Context getContext(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getAdView(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static ImageView getAutoNextButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static ImageView getRepeatButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static int getCurrentIndex(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setCurrentIndex(FilePlayActivity a, int index) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void moveToPrevious(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void moveToNext(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void resetPlayer(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setFileName(FilePlayActivity a, String name) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static String getFileName(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static TextView getTitleView(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static ImageView getFirstPageIndicator(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static ImageView getSecondPageIndicator(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static int getPageIndex(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setPageIndex(FilePlayActivity a, int index) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static ImageView getPlayButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getPauseButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getStopButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getRewindButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getForwardButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getNextButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getPrevButton(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static Handler getHandler(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static Runnable getToggleRunnable(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static long getToggleDelay(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static View getToggleView(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static Dialog getRenameDialog(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static EditText getRenameEditText(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static TextView getPositionText(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static SeekBar getSeekBar(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static Dialog getMessageDialog(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static boolean isStopped(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setStopped(FilePlayActivity a, boolean stopped) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setLongPressed(FilePlayActivity a, boolean pressed) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void showMessage(FilePlayActivity a, String message) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void updateViews(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void updateProgress(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void updateDuration(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void resetPlayback(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void resetViewState(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void refreshInfo(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void onPlaybackStopped(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void updatePlayback(FilePlayActivity a) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setSeekPosition(FilePlayActivity a, int ms) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void setPlayState(FilePlayActivity a, int state) {
        throw new UnsupportedOperationException("issue 4");
    }

    public static void seekRelative(FilePlayActivity a, int ms, boolean forward) {
        throw new UnsupportedOperationException("issue 4");
    }

    public void playFile(String path) {
        throw new UnsupportedOperationException("issue 4");
    }

    public String formatDuration(int ms) {
        throw new UnsupportedOperationException("issue 4");
    }

}
