/*
 * Runs the record screen. The toggle checks the microphone permission, may ask before stopping
 * playback, then starts RecorderService on a new time-named file (plus a WAVRecordService for
 * WAV), a one-second Timer and a blinking label. Ending a recording goes through resetRecordingUi,
 * which cancels the timer, zeroes RecorderService.count and lets RecordStateManager stop the
 * recorders and reset the controls. recordFile and recordTimer are static, and two receivers hear
 * the service's stop and cancel broadcasts from onCreate until onDestroy. onResume refreshes the
 * format, rate and free-space line and returns to idle when the service stopped while the timer
 * still ran.
 */
package dy.elise.voicerecorder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import adstub.BannerView;
import com.android.misoundrecorder.RecorderService;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.wav.WAVRecordService;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import unnamed.BackPressRunnable;
import unnamed.CancelDialogClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DismissClickListener;
import unnamed.ExitAppCheckedListener;
import unnamed.FinishDialogClickListener;
import unnamed.InfoOpenClickListener;
import unnamed.LocationLayoutListener;
import unnamed.MainActionClickListener;
import unnamed.MainAdListener;
import unnamed.RecordCancelReceiver;
import unnamed.RecordStopReceiver;
import unnamed.RecordTimerTask;
import unnamed.RecordToggleClickListener;
import unnamed.RecordingList;
import unnamed.ResetPathClickListener;
import unnamed.SampleRateCheckedListener;
import unnamed.ToggleVisibilityRunnable;

/**
 * The record screen.
 */
public class MainActivity extends Activity {
    /**
     * The file chosen by the last beginRecording; being static, it is reachable without this
     * screen instance.
     */
    public static File recordFile;
    /**
     * Non-null only while the clock runs; refreshDisplay treats a live timer with the service not
     * recording as a recording that ended elsewhere.
     */
    public static Timer recordTimer;
    public int[] screenLocation = new int[2];
    public View adContainer;
    /** The REC label: usable only while recording, it blinks with the slide view. */
    public View recordButton;
    /** The record/stop toggle. */
    public View stopButton;
    public ImageView recordIcon;
    public Context context;
    public RecordStateManager stateManager;
    public WAVRecordService recorder;
    public TextView clockText;
    public TextView sizeLabel;
    private View root;
    private View slideView;
    private TextView infoText;
    private Dialog confirmDialog;
    private boolean pendingStop;
    private final Handler handler = new Handler();
    private final Runnable toggleRunnable = new ToggleVisibilityRunnable(this);
    private final BroadcastReceiver stopReceiver = new RecordStopReceiver(this);
    private final BroadcastReceiver cancelReceiver = new RecordCancelReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_main);
        context = this;
        stateManager = new RecordStateManager(this);
        root = findViewById(R.id.record_root);
        clockText = findViewById(R.id.record_clock);
        sizeLabel = findViewById(R.id.record_size);
        recordButton = findViewById(R.id.record_label);
        slideView = findViewById(R.id.record_slide);
        recordIcon = findViewById(R.id.btn_record);
        // The toggle and its icon are the same view, held under two names.
        stopButton = recordIcon;
        infoText = findViewById(R.id.record_info);
        stopButton.setOnClickListener(new RecordToggleClickListener(this));
        findViewById(R.id.record_list).setOnClickListener(new MainActionClickListener(this));
        findViewById(R.id.record_about).setOnClickListener(new InfoOpenClickListener(this));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LocationLayoutListener(this));
        BannerView banner = findViewById(R.id.record_ad);
        adContainer = banner;
        banner.setAdListener(new MainAdListener(this));
        banner.loadAd();
        // Built once and shown only by startRecording, when something is playing.
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.record_confirm);
        confirmDialog.findViewById(R.id.confirm_ok).setOnClickListener(new ConfirmClickListener(this));
        confirmDialog.findViewById(R.id.confirm_cancel).setOnClickListener(new DismissClickListener(this));
        // Registered for the screen's whole life, paused or not, and unregistered in onDestroy.
        register(stopReceiver, RecorderService.ACTION_STOP);
        register(cancelReceiver, RecorderService.ACTION_CANCEL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshDisplay(this);
    }

    private void register(BroadcastReceiver receiver, String action) {
        // From Android 13 the export flag can be passed; RECEIVER_NOT_EXPORTED stops other apps
        // from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(action), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen goes away is ended, so its service and
        // recorder do not outlive the screen.
        if (stateManager.active) {
            resetRecordingUi(this);
        }
        unregisterReceiver(stopReceiver);
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.rec_settings);
        menu.add(0, 2, 0, R.string.rec_quality);
        menu.add(0, 3, 0, R.string.rec_exit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids match those added in onCreateOptionsMenu; every id other than 1 and 2 takes the
        // exit path.
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, SoundRecorderPreferenceActivity.class));
        } else if (item.getItemId() == 2) {
            showQualityDialog();
        } else {
            handler.post(new BackPressRunnable(this));
        }
        return true;
    }

    /** The sample rate and save folder dialog. */
    private void showQualityDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.record_settings);
        RadioGroup rates = dialog.findViewById(R.id.record_rates);
        int rate = SoundRecorderPreferenceActivity.getSampleRate(this);
        // Any stored rate other than 11025, 16000 or 22050 checks the 44100 button.
        rates.check(rate == 11025 ? R.id.radio_11025 : rate == 16000 ? R.id.radio_16000
                : rate == 22050 ? R.id.radio_22050 : R.id.radio_44100);
        rates.setOnCheckedChangeListener(new SampleRateCheckedListener(this));
        dialog.findViewById(R.id.record_reset_path).setOnClickListener(new ResetPathClickListener(this, dialog));
        dialog.show();
    }

    /** Leaves at once when "don't ask again" was checked, else asks first. */
    @Override
    public void onBackPressed() {
        // The flag defaults to false, so the exit question shows unless true was stored under this
        // key.
        if (getSharedPreferences("EXIT_APP_PREF_call_recorder", MODE_PRIVATE).getBoolean("EXIT_APP_SEL_call_recorder", false)) {
            finish();
            return;
        }
        CheckBox never = new CheckBox(this);
        never.setText(R.string.rec_never_ask);
        never.setOnCheckedChangeListener(new ExitAppCheckedListener(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.rec_exit_ask).setView(never)
                .setPositiveButton(R.string.rec_exit, new FinishDialogClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
        // Replaced after show(), so pressing Cancel runs CancelDialogClickListener instead of the
        // builder's automatic dismiss.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelDialogClickListener(this, dialog));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and results are not read; the permission is checked again directly.
        // Recording starts only if it is now granted, so a refusal leaves the screen idle.
        if (micGranted(this)) {
            startRecording(this);
        }
    }

    private static boolean micGranted(MainActivity a) {
        // Checking with this process's own pid and uid asks whether this app holds the permission.
        return a.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 0 gives "0 Kb", 1536 "1 Kb", 1572864 "1.50 Mb". */
    public static String formatSize(long bytes) {
        // Below 1048576 bytes the result is whole kilobytes, truncated, so 1023 gives 0 Kb. From
        // there up it is megabytes with two decimals, and Locale.US keeps the decimal point a dot.
        if (bytes < 1024 * 1024) {
            return (bytes / 1024) + " Kb";
        }
        return String.format(Locale.US, "%.2f Mb", bytes / (1024.0 * 1024.0));
    }

    public static Context getContext(MainActivity a) {
        return a.context;
    }

    public static Dialog getConfirmDialog(MainActivity a) {
        return a.confirmDialog;
    }

    /** Set once the user has agreed to stop the recording that plays. */
    public static void setPendingStop(MainActivity a, boolean pending) {
        a.pendingStop = pending;
    }

    /** Records into a new file of the save folder in the chosen format; the clock and the blinking start. */
    public static void beginRecording(MainActivity a) {
        // Set when the user agreed to stop playback; it is consumed here, so it applies to this
        // start only.
        if (a.pendingStop) {
            a.pendingStop = false;
            ServiceMediaPlayer.stopPlayer(a);
        }
        boolean wav = SoundRecorderPreferenceActivity.getExtension(a) == 1;
        File dir = new File(SoundRecorderPreferenceActivity.getSavePath(a));
        // Creates the folder and any missing parents; an existing folder is left as it is.
        dir.mkdirs();
        // Rec_ followed by the date and time to the second, with Locale.US digits.
        String name = new SimpleDateFormat("'Rec_'yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String extension = wav ? ".wav" : ".m4a";
        recordFile = new File(dir, name + extension);
        // Two starts in the same second would clash, so a suffix counts up from 2 (name.m4a, then
        // name_2.m4a, name_3.m4a) until a free name is found.
        for (int n = 2; recordFile.exists(); n++) {
            recordFile = new File(dir, name + "_" + n + extension);
        }
        try {
            // Only WAV uses WAVRecordService. If it cannot be created, the error is shown and the
            // service, clock and state are not started.
            if (wav) {
                a.recorder = new WAVRecordService(a, recordFile.getPath());
            }
        } catch (IOException e) {
            a.showMessage(a.getString(R.string.app_name), e.getMessage());
            return;
        }
        RecorderService.start(a, recordFile.getPath());
        // restartRecordingUi passes count to UtilsFun.getFileSize; it starts at 1 here and goes
        // back to 0 in resetRecordingUi.
        RecorderService.count = 1;
        a.stateManager.active = true;
        a.clockText.setText("00:00");
        a.sizeLabel.setText("0 Kb");
        a.recordIcon.setImageResource(R.drawable.rec_stop);
        // Removing before posting keeps a single blink loop even if an earlier one was still
        // pending.
        a.handler.removeCallbacks(a.toggleRunnable);
        a.handler.post(a.toggleRunnable);
        // Any old timer is cancelled first so two clocks never tick together; the new one first
        // fires one second after the start, then every second.
        stopTimer();
        recordTimer = new Timer();
        recordTimer.schedule(new RecordTimerTask(a), 1000, 1000);
    }

    /** The toggle's start: asks for the microphone first, and whether to stop the recording that plays. */
    public static void startRecording(MainActivity a) {
        // Without the microphone, the permissions are requested and onRequestPermissionsResult
        // calls this method again. The notification permission is asked alongside it.
        if (!micGranted(a)) {
            a.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS}, 1);
        } else if (ServiceMediaPlayer.isPlaying()) {
            a.confirmDialog.show();
        } else {
            beginRecording(a);
        }
    }

    /** Ends the recording and keeps its file (1, the state the toggle's stop sets): recorder, service, notification. */
    public static void setRecordState(MainActivity a, int state) {
        // The WAV recorder, if any, has its timer and recording stopped and is dropped, so a later
        // call finds nothing left to stop.
        if (a.recorder != null) {
            a.recorder.stopTimerWav();
            a.recorder.stopRecording();
            a.recorder = null;
        }
        // The service is stopped and its static flags set back to the start state, so
        // refreshDisplay sees no recording.
        a.stopService(new Intent(a, RecorderService.class));
        RecorderService.setRecording(false);
        RecorderService.STATE_RECORDING = RecorderService.STATE_START;
    }

    /** Ends the recording if one goes on, stops the clock and brings the screen back to idle. */
    public static void resetRecordingUi(MainActivity a) {
        // The timer stops first, so no tick touches the clock after the controls are reset.
        stopTimer();
        RecorderService.count = 0;
        a.stateManager.reset();
    }

    /** Shows the clock's size estimate again for the settings just chosen. */
    public static void restartRecordingUi(MainActivity a) {
        // The size comes from UtilsFun.getFileSize for RecorderService.count and is shown through
        // formatSize, e.g. 1572864 bytes as '1.50 Mb'.
        a.sizeLabel.setText(formatSize(UtilsFun.getFileSize(a, RecorderService.count)));
    }

    /** Opens path in the player; a new recording is first handed to the media scanner. */
    public static void openRecordedFile(MainActivity a, String path, boolean fromRecording) {
        if (fromRecording) {
            UtilsFun.sendBroadcastFile(a, path);
        }
        // The list index is looked up by path in RecordingList.
        a.startActivity(new Intent(a, FilePlayActivity.class).putExtra(FilePlayActivity.EXTRA_PATH, path)
                .putExtra(FilePlayActivity.EXTRA_INDEX, RecordingList.indexOf(path)));
    }

    /**
     * Shows the format, sample rate and free space; goes back to idle once the notification's Stop
     * has ended an M4A recording while the clock still runs.
     */
    public static void refreshDisplay(MainActivity a) {
        // Extension 1 means WAV and anything else M4A, as in beginRecording; the text reads, for
        // example, 'WAV 44100 Hz' followed by the storage note on the next line.
        a.infoText.setText((SoundRecorderPreferenceActivity.getExtension(a) == 1 ? "WAV " : "M4A ")
                + SoundRecorderPreferenceActivity.getSampleRate(a) + " Hz\n" + UtilsFun.noteStorage(a, false));
        // A stopped service with a live timer means the recording ended outside this screen, so
        // the timer is cancelled and the controls reset.
        if (!RecorderService.isRecording() && recordTimer != null) {
            resetRecordingUi(a);
        }
    }

    public static TextView getTimerText(MainActivity a) {
        return a.clockText;
    }

    public static TextView getSizeText(MainActivity a) {
        return a.sizeLabel;
    }

    public static View getSlideView(MainActivity a) {
        return a.slideView;
    }

    public static View getToggleButton(MainActivity a) {
        return a.recordButton;
    }

    public static View getRootView(MainActivity a) {
        return a.root;
    }

    public static Handler getHandler(MainActivity a) {
        return a.handler;
    }

    public static Runnable getToggleRunnable(MainActivity a) {
        return a.toggleRunnable;
    }

    public static long getToggleDelay(MainActivity a) {
        // The blink period in milliseconds, the same for every activity.
        return 500;
    }

    public static void onMainAction(MainActivity a) {
        a.startActivity(new Intent(a, ListFileActivity.class));
    }

    /** Stops the record timer. */
    public static void stopTimer() {
        // A null timer means none runs, so repeated calls do nothing; cancel drops any ticks not
        // yet run.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /** The controls back to idle: no blinking, the toggle usable with its record icon. */
    public void resetDisplay() {
        // No blink is pending after this. The REC label is disabled while idle and the toggle
        // enabled, so only a new start is possible.
        handler.removeCallbacks(toggleRunnable);
        slideView.setVisibility(View.GONE);
        recordButton.setEnabled(false);
        stopButton.setEnabled(true);
        recordIcon.setImageResource(R.drawable.ic_record);
    }

    public void showMessage(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

}
