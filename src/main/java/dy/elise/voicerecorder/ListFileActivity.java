package dy.elise.voicerecorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import adstub.Interstitial;

/**
 * The list of recordings, with a small inline player.
 */
public class ListFileActivity extends Activity {
    public RecordingAdapter adapter;
    public Dialog dialog;
    public Interstitial interstitialAd;
    public static ListFileActivity getInstance() {
        throw new UnsupportedOperationException("issue 5");
    }

    public static Context getContext(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static EditText getSearchEditText(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static String getPlayingPath(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getMenuView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void setSeekPosition(ListFileActivity a, int ms) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static String getSelectedPath(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void hideMenu(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getPlayerPanel(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static SeekBar getPlayerSeekBar(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static ImageView getPlayButton(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void showPlaying(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getFooterView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void showDeleteSelectedDialog(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void updateProgress(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void deleteItem(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static String getDurationText(ListFileActivity a, String path) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void showRenameDialog(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void showDeleteDialog(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void playItem(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void openPlayer(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void setSearchText(ListFileActivity a, String text) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static ListView getFileListView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getNormalBar(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void playFile(ListFileActivity a, String path) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void showMessage(ListFileActivity a, String message) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void setCurrentIndex(ListFileActivity a, int index) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void setSortOption(ListFileActivity a, int type) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getModeButton(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getModeHint(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getSelectionBar(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getLoadingView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getEmptyView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static View getAdView(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public static void refreshAfterAd(ListFileActivity a) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sortFiles(int type) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void refreshList() {
        throw new UnsupportedOperationException("issue 5");
    }

    public void setAscending(boolean ascending) {
        throw new UnsupportedOperationException("issue 5");
    }

}
