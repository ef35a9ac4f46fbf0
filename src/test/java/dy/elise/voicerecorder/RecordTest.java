/*
 * Robolectric tests of the recording screen and RecorderService. They grant or withhold microphone
 * permission, tap the record toggle and run pending service work, then check files on disk, WAV
 * header fields, the clock and size labels, the foreground notification and its actions, dialogs
 * and the screens started. Recording runs on a real thread, so tap() polls the file until it grows
 * past the 44-byte WAV header. The screen's Timer is stopped and RecordTimerTask is run by hand,
 * so second counts are exact. A final test checks the formatting, size and rename rules of the
 * helper classes.
 */
package dy.elise.voicerecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.*;
import com.android.misoundrecorder.*;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import java.io.File;
import java.nio.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.Timer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private static final String MIC = "android.permission.RECORD_AUDIO";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> screen;

    /**
     * Grants the microphone before building the screen, so the first tap starts recording without
     * a permission request.
     */
    private MainActivity screen() {
        shadowOf(app).grantPermissions(MIC);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        return screen.get();
    }

    /** Taps the toggle; after a start, waits for sound. */
    private File tap(MainActivity a) throws Exception {
        // Stopping the screen's Timer leaves tick() as the only thing that advances the clock.
        a.findViewById(R.id.btn_record).performClick();
        MainActivity.stopTimer();
        Services.run();
        // String concatenation turns a null path into a File named "null" instead of throwing.
        File f = new File("" + RecorderService.getFilePath());
        while (RecorderService.isRecording() && f.getName().endsWith("wav") && f.length() <= 44) Thread.sleep(5);
        return f;
    }

    /**
     * Each run counts one second, so tick(a, 3) shows 00:03.
     */
    private static void tick(MainActivity a, int n) {
        for (int i = 0; i < n; i++) new RecordTimerTask(a).run();
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    /**
     * Fires action i of the first notification; in these tests 0 stops the recording and 1 cancels
     * it.
     */
    private void action(int i) throws Exception {
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0)
                .actions[i].actionIntent.send();
        Services.run();
        looper().idle();
    }

    private static void assertWav(File f, int rate) throws Exception {
        // Little-endian RIFF header: offset 4 holds length-8, offset 40 holds the data size
        // length-44, and offset 24 holds the sample rate.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(f.length() > 44 && b.getInt(4) == f.length() - 8 && b.getInt(40) == f.length() - 44);
        assertEquals(rate, b.getInt(24));
    }

    private static void m4a(Context c) {
        // Switches the output format to M4A, as the later checks of file names and the info text
        // show.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("extension", "2").commit();
    }

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String startedName(Activity a) {
        return started(a).getComponent().getClassName();
    }

    @Test
    public void recordCountStopAndPlay() throws Exception {
        // Starts 5 s of playback so the test can check that recording stops the player.
        ServiceMediaPlayer.sendCommand(app, Recordings.wav(app.getFilesDir(), "p.wav", 5).getPath(), 1, 0);
        Services.run();
        looper().idle();
        // Built without the microphone grant, so the first tap only requests permission.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, a.adContainer.getVisibility());
        tap(a);
        assertEquals(MIC, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(MIC);
        // After the grant, a confirm dialog appears while playback goes on; cancelling it starts
        // nothing.
        a.onRequestPermissionsResult(1, null, null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing() && ServiceMediaPlayer.isPlaying());
        confirm.findViewById(R.id.confirm_cancel).performClick();
        assertFalse(confirm.isShowing() || RecorderService.isRecording());
        tap(a);
        // The second tap shows the same dialog again, and OK starts recording and stops playback.
        confirm.findViewById(R.id.confirm_ok).performClick();
        MainActivity.stopTimer();
        Services.run();
        assertFalse(ServiceMediaPlayer.isPlaying());
        looper().idle();
        // The slide view shows when recording starts and is hidden 500 ms later.
        assertTrue(MainActivity.getSlideView(a).isShown());
        looper().idleFor(Duration.ofMillis(500));
        assertFalse(MainActivity.getSlideView(a).isShown());
        tick(a, 3);
        assertEquals("00:03", a.clockText.getText().toString());
        // The size label shows the estimate for 3 s, formatted like any other size.
        assertEquals(MainActivity.formatSize(UtilsFun.getFileSize(a, 3)), a.sizeLabel.getText().toString());
        File f = new File(RecorderService.getFilePath());
        while (f.length() <= 44) Thread.sleep(5);
        tap(a);
        // Stopping leaves a valid 44100 Hz WAV and opens the player with index -1, since the file
        // is not a list item.
        assertWav(f, 44100);
        Intent play = started(a);
        assertEquals(FilePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(f.getPath(), play.getStringExtra("path"));
        assertEquals(-1, play.getIntExtra("index", 0));
    }

    @Test
    public void rateAndFormat() throws Exception {
        MainActivity a = screen();
        // Menu item 1 opens preferences; item 2 opens the rate dialog, where 11025 Hz is chosen.
        shadowOf(a).clickMenuItem(1);
        assertEquals(SoundRecorderPreferenceActivity.class.getName(), startedName(a));
        shadowOf(a).clickMenuItem(2);
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.record_rates)).check(R.id.radio_11025);
        // A changed save path is put back to the default by the dialog's reset button, which is
        // where the next file is written.
        SoundRecorderPreferenceActivity.setChangSavePath(a, "/x");
        d.findViewById(R.id.record_reset_path).performClick();
        File f = tap(a);
        assertEquals(SoundRecorderPreferenceActivity.getPathDefault(a), f.getParent());
        tap(a);
        assertWav(f, 11025);
        m4a(a);
        // The resume refreshes the info line so it shows the new format and rate.
        screen.pause().resume();
        assertTrue(((TextView) a.findViewById(R.id.record_info)).getText().toString().startsWith("M4A 11025 Hz"));
        assertTrue(tap(a).getName().endsWith(".m4a") && a.recorder == null);
        tap(a);
    }

    @Test
    public void recordingAgainRightAfterTheNotificationsStopKeepsOneClock() throws Exception {
        MainActivity a = screen();
        m4a(a);
        a.findViewById(R.id.btn_record).performClick();
        Services.run();
        // Keeps the first Timer, stops the recording through notification action 0 and records
        // again at once.
        Timer first = MainActivity.recordTimer;
        action(0);
        tap(a);
        // A cancelled java.util.Timer throws IllegalStateException on schedule, which proves the
        // first clock was cancelled.
        assertThrows(IllegalStateException.class, () -> first.schedule(new RecordTimerTask(a), 1000));
        tap(a);
    }

    @Test
    public void turningTheDeviceKeepsTheRecording() throws Exception {
        File f = tap(screen());
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape neither stops the recording nor destroys the current screen, and
        // stopping still leaves a valid WAV.
        screen.configurationChange(turned);
        assertTrue(RecorderService.isRecording() && !screen.get().isDestroyed());
        tap(screen.get());
        assertWav(f, 44100);
    }

    @Test
    public void recordingsBegunInOneSecondGetFilesOfTheirOwn() throws Exception {
        MainActivity a = screen();
        File f = tap(a);
        tap(a);
        byte[] first = Files.readAllBytes(f.toPath());
        // File names carry the start time to the second; copies written under the next two
        // seconds' names occupy them.
        SimpleDateFormat name = new SimpleDateFormat("'Rec_'yyyyMMdd_HHmmss'.wav'", Locale.US);
        for (int s = 1; s < 3; s++) {
            Files.write(new File(f.getParent(), name.format(name.parse(f.getName()).getTime() + s * 1000)).toPath(), first);
        }
        File g = tap(a);
        tap(a);
        // The new recording gets a different file and leaves the first one untouched.
        assertNotEquals(f, g);
        assertArrayEquals(first, Files.readAllBytes(f.toPath()));
        assertWav(g, 44100);
    }

    @Test
    public void notificationCancelAndStop() throws Exception {
        MainActivity a = screen();
        File f = tap(a);
        // The recording notification is posted as a foreground service notification.
        assertNotEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).flags
                & Notification.FLAG_FOREGROUND_SERVICE);
        // Cancel deletes the file, stops recording and shows the cancelled message; the stop
        // button stays enabled.
        action(1);
        assertFalse(f.exists() || RecorderService.isRecording());
        assertEquals(app.getString(R.string.recording_cancelled),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(a.stopButton.isEnabled());
        f = tap(a);
        // Stop through the notification keeps a valid WAV.
        action(0);
        assertFalse(RecorderService.isRecording());
        assertWav(f, 44100);
        assertTrue(a.stopButton.isEnabled());
    }

    @Test
    public void folderGone() throws Exception {
        MainActivity a = screen();
        File f = tap(a);
        tick(a, 2);
        // The file and its folder are removed mid-recording; the next tick stops recording and
        // resets the clock to 00:00.
        f.delete();
        f.getParentFile().delete();
        tick(a, 1);
        assertFalse(RecorderService.isRecording());
        assertEquals("00:00", a.clockText.getText().toString());
        assertTrue(a.stopButton.isEnabled());
    }

    @Test
    public void exitDialog() {
        MainActivity a = screen();
        a.onBackPressed();
        // Confirming the exit dialog finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        looper().idle();
        assertTrue(a.isFinishing());
        a = screen();
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) shadowOf(d).getView()).setChecked(true);
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(d.isShowing() || a.isFinishing());
        shadowOf(a).clickMenuItem(3);
        looper().idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void navigation() {
        MainActivity a = screen();
        a.findViewById(R.id.record_list).performClick();
        assertEquals(ListFileActivity.class.getName(), startedName(a));
        a.findViewById(R.id.record_about).performClick();
        InfoActivity i = Robolectric.buildActivity(InfoActivity.class, started(a)).setup().get();
        assertEquals(0, InfoActivity.getAdView(i).getVisibility());
        i.findViewById(R.id.about_contact).performClick();
        // The contact and mail buttons both start a chooser that wraps the real intent in
        // EXTRA_INTENT.
        Intent mail = started(i).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        i.findViewById(R.id.about_mail).performClick();
        mail = started(i).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@studio.example", mail.getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/"));
        // Registers a handler for the site's VIEW intent so that it resolves, then checks that the
        // started intent carries the same data.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, ShadowResolveInfo.newResolveInfo("b", "b", "b"));
        i.findViewById(R.id.about_site).performClick();
        assertEquals(web.getData(), started(i).getData());
    }

    @Test
    public void rules() throws Exception {
        // 65 s is 01:05; 3725 s is 1 h 2 min 5 s, shown as 01:02:05.
        assertEquals("01:05", ListHelper.formatTime(65));
        assertEquals("01:02:05", ListHelper.formatTime(3725));
        assertEquals("0 Kb", MainActivity.formatSize(0));
        // 1572864 bytes is 1.5 × 1048576, shown as "1.50 Mb".
        assertEquals("1.50 Mb", MainActivity.formatSize(1572864));
        // A WAV estimate is the 44-byte header plus 88200 bytes for each second; the M4A estimate
        // for 2 s is 16000.
        assertEquals(44 + 2 * 88200, UtilsFun.getFileSize(app, 2));
        m4a(app);
        assertEquals(16000, UtilsFun.getFileSize(app, 2));
        String dir = app.getFilesDir().getPath();
        new File(dir, "a.wav").createNewFile();
        new File(dir, "b.wav").createNewFile();
        // A rename is refused for a blank name, a name containing a slash and the name of an
        // existing file; "c" succeeds.
        for (String bad : new String[]{" ", "c/d", "b"}) assertFalse(UtilsFun.renameFileUtils(app, null, dir, "a", bad, ".wav"));
        assertTrue(UtilsFun.renameFileUtils(app, null, dir, "a", "c", ".wav"));
        assertTrue(new File(dir, "c.wav").exists());
    }
}
