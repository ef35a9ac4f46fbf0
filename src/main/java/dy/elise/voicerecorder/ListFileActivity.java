/*
 * Lists the save folder's recordings in a searchable, sortable list and plays a tapped one in a
 * small panel under the list. Long-press options, a select mode with bulk delete, and two ad views
 * surround the list. onCreate gives each control a listener object that receives this activity and
 * reaches its fields through the static accessors below. RecordingAdapter keeps its rows in the
 * shared RecordingList.items, which every index-based method here reads. Playback goes through
 * ServiceMediaPlayer, and progress is polled by posting updater on handler each second while the
 * panel shows; onPause cancels that polling and onResume restarts it along with a RefreshTask.
 */
package dy.elise.voicerecorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import adstub.BannerView;
import adstub.Interstitial;
import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;
import java.io.File;
import unnamed.*;

/**
 * The list of recordings, with a small inline player.
 */
public class ListFileActivity extends Activity {
    /**
     * The screen now alive, set in onCreate and cleared in onDestroy only while it still points
     * here, so an older screen's destroy cannot wipe a newer screen's value.
     */
    private static ListFileActivity instance;
    public RecordingAdapter adapter;
    public Dialog dialog;
    public Interstitial interstitialAd;
    /**
     * updater is posted on this handler with a 1000 ms delay by showPlaying and updateProgress,
     * and onPause removes it, so at most the pending polls of a visible screen run.
     */
    private final Handler handler = new Handler();
    private final Runnable updater = new UpdateListRunnable(this);
    private ListView listView;
    private EditText searchText;
    private View menu, normalBar, selectionBar, footer, modeButton, modeHint, loading, empty, panel, adView;
    private TextView sortButton, nameText, timeText;
    private ImageView playButton;
    private SeekBar seekBar;
    /** The file playing inline (or last played), and the one the options dialog is open for. */
    private String playingPath, selectedPath;
    /**
     * The sort direction: sortFiles reads it from the preferences before each sort, and
     * setSortOption turns it into an up or down triangle on the sort label.
     */
    private boolean ascending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.list_activity);
        adapter = new RecordingAdapter(this);
        listView = findViewById(R.id.list_files);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new HideOnTouchListener(this));
        // In select mode a tap flips that row's check; otherwise the row plays inline. Either way
        // the menu closes first. i indexes the adapter, whose backing list is RecordingList.items,
        // so playItem reads the same entry.
        listView.setOnItemClickListener((parent, view, i, id) -> {
            hideMenu(this);
            if (adapter.selectMode) {
                // The check is stored on the item itself, and setAll carries checks across
                // reloads; notifyDataSetChanged redraws the check boxes.
                adapter.getItem(i).checked = !adapter.getItem(i).checked;
                adapter.notifyDataSetChanged();
            } else {
                playItem(this, i);
            }
        });
        // Returning true consumes the long press, so the tap handler above does not also run.
        listView.setOnItemLongClickListener((parent, view, i, id) -> {
            showOptions(i);
            return true;
        });
        searchText = findViewById(R.id.list_search);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        seekBar = findViewById(R.id.list_seek);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        button(R.id.list_back, new BackPressClickListener(this));
        button(R.id.list_search_button, new ToggleSearchClickListener(this));
        // The lambda reads the menu field only when clicked, and by then the next statement has
        // set it.
        button(R.id.list_menu_button, v -> menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        menu = button(R.id.list_menu, v -> {
            hideMenu(this);
            showRateDialog();
        });
        button(R.id.list_done, new SearchToggleClickListener(this));
        button(R.id.list_delete_checked, new ConfirmDeleteClickListener(this));
        modeButton = button(R.id.list_mode, new SearchToggleClickListener(this));
        sortButton = (TextView) button(R.id.list_sort, new SortOrderClickListener(this));
        button(R.id.list_rewind, new RewindClickListener2(this));
        playButton = (ImageView) button(R.id.list_play, new PlayPauseClickListener2(this));
        button(R.id.list_forward, new ForwardClickListener2(this));
        button(R.id.list_open, new OpenItemClickListener(this));
        normalBar = findViewById(R.id.list_normal_bar);
        selectionBar = findViewById(R.id.list_selection_bar);
        footer = findViewById(R.id.list_footer);
        modeHint = findViewById(R.id.list_mode_hint);
        loading = findViewById(R.id.list_loading);
        empty = findViewById(R.id.list_empty);
        panel = findViewById(R.id.list_player);
        nameText = findViewById(R.id.list_player_name);
        timeText = findViewById(R.id.list_player_time);
        BannerView banner = findViewById(R.id.list_ad);
        adView = banner;
        banner.setAdListener(new ListAdLoadListener(this));
        banner.loadAd();
        interstitialAd = new Interstitial(this);
        interstitialAd.setAdListener(new ListAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Finds a view, sets its click listener and returns it, so the caller can keep views it needs
     * later, such as the sort label and the play icon.
     */
    private View button(int id, View.OnClickListener listener) {
        View v = findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read again on every return, so files recorded, cut or deleted meanwhile show
        // up. Polling resumes only while the panel is visible, the same rule updateProgress uses
        // to stop reposting.
        new RefreshTask(this).execute();
        if (panel.getVisibility() == View.VISIBLE) {
            handler.post(updater);
        }
    }

    @Override
    protected void onPause() {
        // Stops the progress polls so updater does not fire while the screen is hidden; onResume
        // posts it again if the panel still shows.
        handler.removeCallbacks(updater);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** The cut editor (request 1) made a new file: reload and show it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cut that this screen started has come back: its new file joins the list.
        if (requestCode == 1 && resultCode == RESULT_OK && RecorderService.isStartCut) {
            // Cleared before anything else, so a later result with code 1 is not taken for this
            // cut again.
            RecorderService.isStartCut = false;
            // The order matters: reload, sort and redraw come before the new file's row is looked
            // up, or setSelection would point into a stale list.
            adapter.reloadItems();
            sortFiles(SoundRecorderPreferenceActivity.getSortType(this));
            refreshList();
            listView.setSelection(RecordingList.indexOf(data.getStringExtra(RingtoneEditActivity.EXTRA_PATH)));
        }
    }

    /** The item options dialog, kept in dialog. */
    private void showOptions(int index) {
        // Fixed when the dialog opens, so it keeps naming this file even if the list changes while
        // the dialog is up.
        selectedPath = RecordingList.items.get(index).file.getPath();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.list_options);
        ((TextView) dialog.findViewById(R.id.list_opt_title)).setText(new File(selectedPath).getName());
        // ids and listeners are paired by position, so the i-th view gets the i-th listener; both
        // arrays must keep the same length and order.
        int[] ids = {R.id.list_opt_open, R.id.list_opt_share, R.id.list_opt_info, R.id.list_opt_rename,
                R.id.list_opt_delete, R.id.list_opt_cut, R.id.list_opt_refresh, R.id.list_opt_cancel};
        View.OnClickListener[] listeners = {new OpenFileClickListener(this), new ShareFileClickListener(this),
                new FileInfoClickListener(this), new SetSelectedItemClickListener(this),
                new ApplySelectedItemClickListener(this), new EditRingtoneClickListener(this),
                new StartTaskClickListener(this), new CloseDialogClickListener(this, dialog)};
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(ids[i]).setOnClickListener(listeners[i]);
        }
        dialog.show();
    }

    /** The rate dialog, kept in dialog. */
    private void showRateDialog() {
        // The positive button's listener is replaced after show(), because getButton returns the
        // button only once the dialog is shown. Setting it directly also bypasses the builder's
        // handler, which would dismiss the dialog on every press.
        dialog = new AlertDialog.Builder(this).setMessage(R.string.list_rate_ask)
                .setPositiveButton(R.string.list_rate, null)
                .setNegativeButton(R.string.list_later, new CancelDialogListener(this)).show();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RateAppClickListener(this, dialog));
    }

    /** Shows a question (with view under it); the caller sets the listeners of its two buttons. */
    private static AlertDialog ask(ListFileActivity a, String text, View view, int ok) {
        // Both buttons get null listeners and the dialog is already shown when it returns, so
        // callers can fetch the buttons with getButton and attach listeners that decide for
        // themselves whether to dismiss.
        return new AlertDialog.Builder(a).setMessage(text).setView(view)
                .setPositiveButton(ok, null).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Null when no list screen exists or after the current one is destroyed.
     */
    public static ListFileActivity getInstance() {
        return instance;
    }

    public static Context getContext(ListFileActivity a) {
        return a;
    }

    public static EditText getSearchEditText(ListFileActivity a) {
        return a.searchText;
    }

    public static String getPlayingPath(ListFileActivity a) {
        return a.playingPath;
    }

    public static View getMenuView(ListFileActivity a) {
        return a.menu;
    }

    public static void setSeekPosition(ListFileActivity a, int ms) {
        // ms is the position in milliseconds, the same unit as the seek bar's max that
        // updateProgress sets; the label gets whole seconds, so 61500 ms is passed as
        // formatTime(61).
        a.seekBar.setProgress(ms);
        a.timeText.setText(ListHelper.formatTime(ms / 1000));
    }

    public static String getSelectedPath(ListFileActivity a) {
        return a.selectedPath;
    }

    public static void hideMenu(ListFileActivity a) {
        a.menu.setVisibility(View.GONE);
    }

    public static View getPlayerPanel(ListFileActivity a) {
        return a.panel;
    }

    public static SeekBar getPlayerSeekBar(ListFileActivity a) {
        return a.seekBar;
    }

    public static ImageView getPlayButton(ListFileActivity a) {
        return a.playButton;
    }

    /** The inline player's playing state: pause icon, progress polled again. */
    public static void showPlaying(ListFileActivity a) {
        a.playButton.setImageResource(2130837613);
        // Removing before posting leaves one pending poll, so repeated calls do not stack several
        // once-a-second loops.
        a.handler.removeCallbacks(a.updater);
        a.handler.postDelayed(a.updater, 1000);
    }

    public static View getFooterView(ListFileActivity a) {
        return a.footer;
    }

    public static void showDeleteSelectedDialog(ListFileActivity a) {
        AlertDialog d = ask(a, a.getString(R.string.list_delete_checked_ask), null, R.string.delete);
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DeleteSelectedClickListener(a, d));
        d.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogSecondaryClickListener(a, d));
    }

    /** Shows the player's position and state, and polls again each second while the player shows. */
    public static void updateProgress(ListFileActivity a) {
        // The max is set again on every poll, so the length of whatever file now plays is picked
        // up.
        a.seekBar.setMax(ServiceMediaPlayer.getDuration());
        setSeekPosition(a, ServiceMediaPlayer.getCurrentPosition());
        a.playButton.setImageResource(ServiceMediaPlayer.isPlaying() ? 2130837613 : 2130837632);
        // Hiding the panel, as deleteItem does, ends the loop after at most one more poll.
        if (a.panel.getVisibility() == View.VISIBLE) {
            a.handler.postDelayed(a.updater, 1000);
        }
    }

    /** Deletes the file of item index only (the list stays until reloaded); the inline player stops if it played it. */
    public static void deleteItem(ListFileActivity a, int index) {
        // The path is read before deleting; the list entry itself stays until the next reload.
        String path = RecordingList.items.get(index).file.getPath();
        // The media scanner is told only when the delete succeeded; the player check below runs
        // either way.
        if (new File(path).delete()) {
            UtilsFun.sendBroadcastFile(a, path);
        }
        // If the deleted row is the one the inline player took, playback stops and the panel and
        // seek bar hide, which also ends the progress polling.
        if (index == RecordingList.getCurrentIndex()) {
            ServiceMediaPlayer.stopPlayer(a);
            a.panel.setVisibility(View.GONE);
            a.seekBar.setVisibility(View.GONE);
        }
    }

    public static String getDurationText(ListFileActivity a, String path) {
        // readDuration gives milliseconds, or 0 when the file can't be read, so an unreadable file
        // shows formatTime(0).
        return ListHelper.formatTime((int) (RecordingAdapter.readDuration(path) / 1000));
    }

    public static void showRenameDialog(ListFileActivity a, int index) {
        File file = RecordingList.items.get(index).file;
        String name = file.getName();
        // dot is where the extension starts, or the name's length when there is none. For example,
        // 'Rec_1.m4a' gives 5, so the field shows 'Rec_1' and '.m4a' is kept as the extension;
        // 'notes' also gives 5, with an empty extension.
        int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
        EditText input = new EditText(a);
        input.setId(android.R.id.edit);
        input.setText(name.substring(0, dot));
        AlertDialog d = ask(a, a.getString(R.string.list_rename), input, android.R.string.ok);
        // The last flag is true only when this file is the inline player's file and is playing
        // right now.
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RenameConfirmListener(a, name.substring(0, dot),
                input, file.getParent(), name.substring(dot), file.getPath(),
                file.getPath().equals(a.playingPath) && ServiceMediaPlayer.isPlaying(), d));
        d.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelInputDialogListener(a, input, d));
    }

    public static void showDeleteDialog(ListFileActivity a, int index) {
        String path = RecordingList.items.get(index).file.getPath();
        AlertDialog d = ask(a, a.getString(R.string.list_delete_ask, new File(path).getName()), null, R.string.delete);
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new DeleteFileClickListener(a, path, index, a.searchText.length() > 0, d));
        d.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(a, d));
    }

    public static void playItem(ListFileActivity a, int index) {
        playFile(a, RecordingList.items.get(index).file.getPath());
    }

    public static void openPlayer(ListFileActivity a, int index) {
        // Unlike playItem, which plays in the panel, this opens the full player screen with the
        // file's path and list index.
        a.startActivity(new Intent(a, FilePlayActivity.class)
                .putExtra(FilePlayActivity.EXTRA_PATH, RecordingList.items.get(index).file.getPath())
                .putExtra(FilePlayActivity.EXTRA_INDEX, index));
    }

    public static void setSearchText(ListFileActivity a, String text) {
        a.searchText.setText(text);
    }

    public static ListView getFileListView(ListFileActivity a) {
        return a.listView;
    }

    public static View getNormalBar(ListFileActivity a) {
        return a.normalBar;
    }

    /** Plays path in the inline player. */
    public static void playFile(ListFileActivity a, String path) {
        // playingPath and the list's current index are set before the play command, so sortFiles
        // and deleteItem can find the played file.
        a.playingPath = path;
        RecordingList.setCurrentIndex(RecordingList.indexOf(path));
        ServiceMediaPlayer.sendCommand(a, path, ServiceMediaPlayer.PLAY, -1);
        a.nameText.setText(new File(path).getName());
        a.panel.setVisibility(View.VISIBLE);
        a.seekBar.setVisibility(View.VISIBLE);
        // Zeroing the position clears the last file's time until the first poll, which showPlaying
        // schedules one second later.
        setSeekPosition(a, 0);
        showPlaying(a);
    }

    public static void showMessage(ListFileActivity a, String message) {
        Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
    }

    /** The played item's index after a rename: the inline player follows its (new) name. */
    public static void setCurrentIndex(ListFileActivity a, int index) {
        RecordingList.setCurrentIndex(index);
        // A negative index, meaning the file is not in the shown list, leaves playingPath and the
        // shown name unchanged.
        if (index >= 0) {
            a.playingPath = RecordingList.items.get(index).file.getPath();
            a.nameText.setText(RecordingList.items.get(index).file.getName());
        }
    }

    /** Shows the sort type (1 date, 2 duration, 3 size, 4 title) and order on the sort button. */
    public static void setSortOption(ListFileActivity a, int type) {
        // type is 1-based, so type 2 reads entry 1 of sort_names; ascending appends ' ▲' and
        // descending ' ▼'.
        a.sortButton.setText(a.getResources().getStringArray(R.array.sort_names)[type - 1] + (a.ascending ? " \u25b2" : " \u25bc"));
    }

    public static View getModeButton(ListFileActivity a) {
        return a.modeButton;
    }

    public static View getModeHint(ListFileActivity a) {
        return a.modeHint;
    }

    public static View getSelectionBar(ListFileActivity a) {
        return a.selectionBar;
    }

    public static View getLoadingView(ListFileActivity a) {
        return a.loading;
    }

    public static View getEmptyView(ListFileActivity a) {
        return a.empty;
    }

    public static View getAdView(ListFileActivity a) {
        return a.adView;
    }

    /** An interstitial closed: reload the list and load the next one. */
    public static void refreshAfterAd(ListFileActivity a) {
        new RefreshTask(a).execute();
        a.interstitialAd.loadAd();
    }

    /** Sorts the shown recordings by type in the stored order, then finds the played one again. */
    public void sortFiles(int type) {
        // The direction comes from the stored preference rather than the field's current value, so
        // a change saved elsewhere takes effect on the next sort.
        setAscending(SoundRecorderPreferenceActivity.getSortAscending(this));
        setSortOption(this, type);
        adapter.sort(type, ascending);
        // Sorting moves rows, so the played file's index is looked up again by path; otherwise
        // deleteItem would compare against an old position.
        RecordingList.setCurrentIndex(RecordingList.indexOf(playingPath));
    }

    /** Shows the rows, or the empty view when there are none (and then no footer). */
    public void refreshList() {
        adapter.notifyDataSetChanged();
        // The empty view and the list are shown in turn, never both; the footer follows the list.
        boolean none = adapter.getCount() == 0;
        listView.setVisibility(none ? View.GONE : View.VISIBLE);
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        footer.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

}
