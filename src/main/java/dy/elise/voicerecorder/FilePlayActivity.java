/*
 * Plays one recording through ServiceMediaPlayer on a two-page ViewFlipper, page 0 holding the
 * controls and page 1 an info fragment. onCreate gives each button a listener object built with
 * this activity, and those listeners reach the activity's views and state through the static
 * accessors that take the activity as an argument. While the screen lives, its PlaybackHandler is
 * installed as ServiceMediaPlayer.handler; onDestroy clears it, drops pending runnables and resets
 * UtilsFun.isCutFile. The index into RecordingList decides whether previous and next can be used,
 * with -1 disabling them. currentPath is static, so the path playing now is readable from other
 * classes.
 */
package dy.elise.voicerecorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import adstub.BannerView;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;

import java.io.File;

import unnamed.*;

/**
 * The player screen: page one holds the controls, page two the file's info.
 */
public class FilePlayActivity extends Activity {
    /** Intent extras: the file to play, and its index in RecordingList (-1 when it stands in none). */
    public static final String EXTRA_PATH = "path";
    /**
     * Read with a default of -1, so an intent without this extra opens the file as standing in no
     * list.
     */
    public static final String EXTRA_INDEX = "index";
    /** How long the paused play button stays shown, then hidden. */
    private static final long TOGGLE_DELAY = 500;
    /** The hold button scans forward this far at each step while held. */
    private static final int HOLD_STEP = 2000;
    /**
     * Milliseconds between hold steps: each 250 ms moves 2000 ms ahead, so holding scans about
     * eight seconds of file per second.
     */
    private static final long HOLD_DELAY = 250;
    /** The file shown and played. */
    public static String currentPath;
    /**
     * The title shown; set through setFileName and written to the title view by updateViews.
     */
    public String displayName;
    public String storagePath = Environment.getExternalStorageDirectory().getPath();
    /**
     * The handler, runnables and page listener are made once for each activity and hold it;
     * runnables posted to handler are removed in onDestroy.
     */
    private final PlaybackHandler handler = new PlaybackHandler(this);
    private final Runnable toggleRunnable = new ControlsToggleRunnable(this);
    private final Runnable updateRunnable = new ActivityUpdateRunnable(this);
    private final OnPageChangeCallback pageListener = new PlayerPageListener(this);
    /**
     * Position in RecordingList, or -1; moveToPrevious and moveToNext change it and keep
     * RecordingList in step.
     */
    private int index;
    private int pageIndex;
    /**
     * Cleared by playFile and set by resetPlayback.
     */
    private boolean stopped;
    /**
     * While true, each updatePlayback call seeks ahead and posts updateRunnable again.
     */
    private boolean longPressed;
    /**
     * X of the last ACTION_DOWN, the start point of a swipe.
     */
    private float downX;
    private TextView title;
    private TextView positionText;
    private TextView durationText;
    private SeekBar seekBar;
    private ImageView playButton;
    private ImageView repeatButton;
    private ImageView autoNextButton;
    private ImageView firstPage;
    private ImageView secondPage;
    private View slot;
    private View replayButton;
    private View stopButton;
    private View rewindButton;
    private View forwardButton;
    private View prevButton;
    private View nextButton;
    private View adView;
    private ViewFlipper pages;
    private Dialog renameDialog;
    private Dialog messageDialog;
    private EditText renameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        // One listener serves both the play button and its slot, so both views act the same.
        PlayPauseClickListener playPause = new PlayPauseClickListener(this);
        playButton = bind(R.id.player_play, playPause);
        slot = bind(R.id.player_slot, playPause);
        replayButton = bind(R.id.player_replay, new PlayButtonClickListener(this));
        stopButton = bind(R.id.player_stop, new StopPlaybackClickListener(this));
        rewindButton = bind(R.id.player_rewind, new RewindClickListener(this));
        forwardButton = bind(R.id.player_forward, new ForwardClickListener(this));
        prevButton = bind(R.id.player_prev, new PlayListItemClickListener(this));
        nextButton = bind(R.id.player_next, new NextTrackClickListener(this));
        repeatButton = bind(R.id.player_repeat, new RepeatAllToggleListener(this));
        autoNextButton = bind(R.id.player_auto_next, new AutoNextToggleListener(this));
        bind(R.id.player_back_5, new SkipBack5ClickListener(this));
        bind(R.id.player_back_30, new SkipBack30ClickListener(this));
        bind(R.id.player_back_60, new SkipBack60ClickListener(this));
        bind(R.id.player_forward_5, new SeekOffsetListener(this));
        bind(R.id.player_forward_30, new SkipForward30ClickListener(this));
        bind(R.id.player_forward_60, new SkipForward60ClickListener(this));
        // The hold button has a separate long-click listener, which is why bind returns the view
        // for chaining.
        bind(R.id.player_hold, new HoldEndListener(this)).setOnLongClickListener(new HoldStartListener(this));
        bind(R.id.player_options, new FileOptionsClickListener(this));
        bind(R.id.player_info_button, new FileInfoClickListener2(this));
        bind(R.id.player_cut, new EditPlayingRingtoneClickListener(this));
        bind(R.id.player_back, new FilePlayBackClickListener(this));
        bind(R.id.player_rename, v -> showRenameDialog());
        title = bind(R.id.player_title, new OpenPlayingFileClickListener(this));
        firstPage = bind(R.id.player_page_1, v -> showPage(0));
        secondPage = bind(R.id.player_page_2, v -> showPage(1));
        positionText = findViewById(R.id.player_position);
        durationText = findViewById(R.id.player_duration);
        seekBar = findViewById(R.id.player_seek);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
        pages = findViewById(R.id.player_pages);
        // The banner is kept as adView so its listener can reach it through getAdView.
        BannerView banner = findViewById(R.id.player_ad);
        adView = banner;
        banner.setAdListener(new ActivityAdListener(this));
        banner.loadAd();
        // The repeat and auto-next icons start from the stored settings.
        repeatButton.setImageResource(SoundRecorderPreferenceActivity.isRepeatAll(this)
                ? R.drawable.ic_repeat_on : R.drawable.ic_repeat_off);
        autoNextButton.setImageResource(SoundRecorderPreferenceActivity.isAutoNext(this)
                ? R.drawable.ic_auto_next_on : R.drawable.ic_auto_next_off);
        // EXTRA_PATH must be set: the File built from it below needs a non-null path.
        currentPath = getIntent().getStringExtra(EXTRA_PATH);
        index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        // A negative index means no list to step through, so previous and next are disabled.
        if (index < 0) {
            // The file stands in no list: nothing to step to.
            dim(prevButton);
            dim(nextButton);
        }
        // Installed before playFile sends its first command, and set back to null in onDestroy.
        ServiceMediaPlayer.handler = handler;
        // Going through showPage, not the flipper, also informs the page listener.
        showPage(0);
        setFileName(this, new File(currentPath).getName());
        // Starts playback at once, from the start of the file.
        playFile(currentPath);
    }

    /**
     * T is inferred from the assignment target, so a view of another type fails with
     * ClassCastException there; each id must exist in the layout or setOnClickListener throws.
     */
    private <T extends View> T bind(int id, View.OnClickListener listener) {
        T view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Disabled views still show, but at half opacity, so the user can see they do not work.
     */
    private static void dim(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    /** Turns to a page (0 controls, 1 info) and tells the page listener. */
    private void showPage(int page) {
        // The page listener is called by hand because a ViewFlipper reports no page change of its
        // own.
        pages.setDisplayedChild(page);
        pageListener.onPageSelected(page);
    }

    /** A horizontal swipe (not on the seek bar) turns the page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // dx is computed for every event but used only on ACTION_UP, against the last ACTION_DOWN;
        // example: at density 2 the threshold is 160 px, so down at 500 and up at 300 gives dx
        // -200 and shows page 1, while a right swipe shows page 0.
        float dx = e.getX() - downX;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP && !seekBar.isPressed()
                && Math.abs(dx) > 80 * getResources().getDisplayMetrics().density) {
            showPage(dx < 0 ? 1 : 0);
        }
        // The event is always passed on, so buttons still receive the touch that ended a swipe.
        return super.dispatchTouchEvent(e);
    }

    private void showRenameDialog() {
        File file = new File(currentPath);
        String name = file.getName();
        // The name must contain a dot; example: "memo 1.m4a" gives base "memo 1", and
        // name.substring(base.length()) below gives ".m4a" as the extension.
        String base = name.substring(0, name.lastIndexOf('.'));
        // A new dialog is built on each call; the field keeps the latest for getRenameDialog.
        renameDialog = new Dialog(this);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setContentView(R.layout.player_rename);
        renameText = renameDialog.findViewById(R.id.player_rename_text);
        renameText.setText(base);
        renameDialog.findViewById(R.id.player_rename_ok).setOnClickListener(new RenameClickListener(
                this, base, file.getParent(), name.substring(base.length()), currentPath));
        renameDialog.findViewById(R.id.player_rename_cancel).setOnClickListener(new HideKeyboardListener(this));
        renameDialog.show();
    }

    /** The cut editor's new file plays as a cut file. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK is read as the cut editor's result, whose new file path
        // comes in RingtoneEditActivity.EXTRA_PATH.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Set before playFile so the player treats the new file as a cut file.
            UtilsFun.isCutFile = true;
            currentPath = data.getStringExtra(RingtoneEditActivity.EXTRA_PATH);
            setFileName(this, new File(currentPath).getName());
            playFile(currentPath);
        }
    }

    @Override
    protected void onDestroy() {
        // Nulled first so ServiceMediaPlayer no longer refers to this screen's handler;
        // removeCallbacksAndMessages(null) then drops pending blink and hold-scan runnables and
        // messages.
        ServiceMediaPlayer.handler = null;
        handler.removeCallbacksAndMessages(null);
        UtilsFun.isCutFile = false;
        super.onDestroy();
    }

    /**
     * These static accessors take the activity so the listener classes can read and change its
     * private fields and views.
     */
    public static Context getContext(FilePlayActivity a) {
        return a;
    }

    public static View getAdView(FilePlayActivity a) {
        return a.adView;
    }

    public static ImageView getAutoNextButton(FilePlayActivity a) {
        return a.autoNextButton;
    }

    public static ImageView getRepeatButton(FilePlayActivity a) {
        return a.repeatButton;
    }

    /** The played file's index in RecordingList.items, or -1. */
    public static int getCurrentIndex(FilePlayActivity a) {
        return a.index;
    }

    public static void setCurrentIndex(FilePlayActivity a, int index) {
        a.index = index;
    }

    /**
     * No bound check happens here: callers must keep the index inside RecordingList;
     * RecordingList.setCurrentIndex is kept in step with it.
     */
    public static void moveToPrevious(FilePlayActivity a) {
        a.index--;
        RecordingList.setCurrentIndex(a.index);
    }

    public static void moveToNext(FilePlayActivity a) {
        a.index++;
        RecordingList.setCurrentIndex(a.index);
    }

    /** Stops the file playing now. */
    public static void resetPlayer(FilePlayActivity a) {
        ServiceMediaPlayer.stopPlayer(a);
    }

    public static void setFileName(FilePlayActivity a, String name) {
        a.displayName = name;
    }

    public static String getFileName(FilePlayActivity a) {
        return a.displayName;
    }

    public static TextView getTitleView(FilePlayActivity a) {
        return a.title;
    }

    public static ImageView getFirstPageIndicator(FilePlayActivity a) {
        return a.firstPage;
    }

    public static ImageView getSecondPageIndicator(FilePlayActivity a) {
        return a.secondPage;
    }

    public static int getPageIndex(FilePlayActivity a) {
        return a.pageIndex;
    }

    public static void setPageIndex(FilePlayActivity a, int index) {
        a.pageIndex = index;
    }

    /** The play/pause button. */
    public static ImageView getPlayButton(FilePlayActivity a) {
        return a.playButton;
    }

    /** The replay button (PlayButtonClickListener). */
    public static View getReplayButton(FilePlayActivity a) {
        return a.replayButton;
    }

    public static View getStopButton(FilePlayActivity a) {
        return a.stopButton;
    }

    public static View getRewindButton(FilePlayActivity a) {
        return a.rewindButton;
    }

    public static View getForwardButton(FilePlayActivity a) {
        return a.forwardButton;
    }

    public static View getNextButton(FilePlayActivity a) {
        return a.nextButton;
    }

    public static View getPrevButton(FilePlayActivity a) {
        return a.prevButton;
    }

    public static Handler getHandler(FilePlayActivity a) {
        return a.handler;
    }

    /** Blinks the play button while paused or stopped. */
    public static Runnable getToggleRunnable(FilePlayActivity a) {
        return a.toggleRunnable;
    }

    /**
     * The argument is not used; the delay is the same for every activity.
     */
    public static long getToggleDelay(FilePlayActivity a) {
        return TOGGLE_DELAY;
    }

    /** The play button's slot: it takes the taps while the button is hidden. */
    public static View getToggleView(FilePlayActivity a) {
        return a.slot;
    }

    public static Dialog getRenameDialog(FilePlayActivity a) {
        return a.renameDialog;
    }

    public static EditText getRenameEditText(FilePlayActivity a) {
        return a.renameText;
    }

    public static TextView getPositionText(FilePlayActivity a) {
        return a.positionText;
    }

    public static SeekBar getSeekBar(FilePlayActivity a) {
        return a.seekBar;
    }

    /** The dialog of showMessage, or null. */
    public static Dialog getMessageDialog(FilePlayActivity a) {
        return a.messageDialog;
    }

    /** Whether playback was stopped (or ended): play then starts the file again. */
    public static boolean isStopped(FilePlayActivity a) {
        return a.stopped;
    }

    public static void setStopped(FilePlayActivity a, boolean stopped) {
        a.stopped = stopped;
    }

    /** Set while the hold button is held: it scans forward until released. */
    public static void setLongPressed(FilePlayActivity a, boolean pressed) {
        // Setting true starts the scan at once through updatePlayback; setting false makes
        // updatePlayback neither seek nor post again.
        a.longPressed = pressed;
        updatePlayback(a);
    }

    public static void showMessage(FilePlayActivity a, String message) {
        // Each call builds a new dialog and replaces the stored one.
        a.messageDialog = new AlertDialog.Builder(a).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(a))
                .setNegativeButton(R.string.cancel, new DismissOnClickListener(a)).show();
    }

    /** Shows the file's name and its info page. */
    public static void updateViews(FilePlayActivity a) {
        a.title.setText(a.displayName);
        // commitAllowingStateLoss lets the replacement run even after the activity's state has
        // been saved, at the cost of the fragment not surviving a state restore.
        a.getFragmentManager().beginTransaction()
                .replace(R.id.player_info, FileInfoFragment.newInstance()).commitAllowingStateLoss();
    }

    public static void updateProgress(FilePlayActivity a) {
        setSeekPosition(a, ServiceMediaPlayer.getCurrentPosition());
    }

    public static void updateDuration(FilePlayActivity a) {
        // The seek bar's maximum is the duration in ms, so progress and position share units with
        // setSeekPosition.
        a.seekBar.setMax(ServiceMediaPlayer.getDuration());
        a.durationText.setText(a.formatDuration(ServiceMediaPlayer.getDuration()));
    }

    /** The file ended (or could not play): as after stop. */
    public static void resetPlayback(FilePlayActivity a) {
        // Marks the screen as stopped so the next play starts the file again, clears the playing
        // flag, rewinds the seek bar to 0 and shows the stopped controls.
        a.stopped = true;
        PlaybackFlags.setPlaying(false);
        setSeekPosition(a, 0);
        onPlaybackStopped(a);
    }

    /** A cut file stands in no list. */
    public static void resetViewState(FilePlayActivity a) {
        // Used when the playing file leaves the list, so index no longer points into
        // RecordingList.
        a.index = -1;
    }

    /** The index of the file that auto-next or repeat-all switched to. */
    public static void refreshInfo(FilePlayActivity a) {
        a.index = RecordingList.indexOf(currentPath);
    }

    public static void onPlaybackStopped(FilePlayActivity a) {
        // State 0 shows the play icon and starts its blink; stop is disabled because there is
        // nothing left to stop.
        setPlayState(a, 0);
        a.stopButton.setEnabled(false);
    }

    /** One step of the hold button's scan, repeated while it is held. */
    public static void updatePlayback(FilePlayActivity a) {
        // Example: at 10000 ms in an 11000 ms file, one step seeks to 11000, because seekRelative
        // clamps 12000 to the duration.
        if (a.longPressed) {
            seekRelative(a, HOLD_STEP, true);
            a.handler.postDelayed(a.updateRunnable, HOLD_DELAY);
        }
    }

    public static void setSeekPosition(FilePlayActivity a, int ms) {
        a.seekBar.setProgress(ms);
        a.positionText.setText(a.formatDuration(ms));
    }

    /** 1 playing (pause icon), 0 paused or stopped (play icon, blinking). */
    public static void setPlayState(FilePlayActivity a, int state) {
        // Removing earlier blink runs first keeps them from stacking; the button is made visible
        // and the slot disabled so each state starts from the same look.
        a.handler.removeCallbacks(a.toggleRunnable);
        a.playButton.setVisibility(View.VISIBLE);
        a.slot.setEnabled(false);
        a.playButton.setImageResource(state == 1 ? R.drawable.ic_pause : R.drawable.ic_play);
        // Only state 0 starts the blink, after TOGGLE_DELAY ms.
        if (state == 0) {
            a.handler.postDelayed(a.toggleRunnable, TOGGLE_DELAY);
        }
    }

    /** Seeks ms forward or back, within the file. */
    public static void seekRelative(FilePlayActivity a, int ms, boolean forward) {
        // Clamped to the file: at 3000 ms, going back 5000 gives -2000, which becomes 0.
        int to = ServiceMediaPlayer.getCurrentPosition() + (forward ? ms : -ms);
        to = Math.max(0, Math.min(ServiceMediaPlayer.getDuration(), to));
        ServiceMediaPlayer.sendCommand(a, null, ServiceMediaPlayer.SEEK, to);
        // The seek bar and position text move at once, without waiting for the player.
        setSeekPosition(a, to);
    }

    /** Plays path from its start. */
    public void playFile(String path) {
        // Resets the screen state before the PLAY command, so the views show position 0 and the
        // pause icon while the file starts.
        stopped = false;
        updateViews(this);
        setSeekPosition(this, 0);
        setPlayState(this, 1);
        // -1 is passed as the position with PLAY.
        ServiceMediaPlayer.sendCommand(this, path, ServiceMediaPlayer.PLAY, -1);
    }

    /** "mm:ss", or "hh:mm:ss" from an hour on. */
    public String formatDuration(int ms) {
        // ms / 1000 truncates, so 59999 ms shows as 59 seconds.
        return ListHelper.formatTime(ms / 1000);
    }
}
