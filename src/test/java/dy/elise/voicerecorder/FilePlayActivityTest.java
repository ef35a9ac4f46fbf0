/*
 * Robolectric tests that drive the single-recording playback screen. Before each test, two WAV
 * files are written into a temporary folder and installed as the shared recording list. Each test
 * opens the screen through an intent that carries a path and a list index, then taps views and
 * advances the main looper's virtual clock. It then checks titles, times, icons, dialogs and the
 * player service's position and playing state. Player commands travel through a service, so every
 * interaction is followed by run(), and timed checks use wait() to move the virtual clock forward.
 */
package dy.elise.voicerecorder;

import static org.junit.Assert.*;
import static com.android.misoundrecorder.SoundRecorderPreferenceActivity.*;
import static dy.elise.voicerecorder.R.id.*;
import static dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordingItem;
import unnamed.RecordingList;

@RunWith(RobolectricTestRunner.class)
public class FilePlayActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Recording of 100 s at list index 0: long enough for every seek in seeks() to stay inside it.
     */
    private File a;
    /**
     * Recording of 3 s at list index 1, the last item: short enough for tests to reach its end.
     */
    private File b;
    private FilePlayActivity activity;

    @Before
    public void recordings() throws Exception {
        a = Recordings.wav(dir.getRoot(), "a.wav", 100);
        b = Recordings.wav(dir.getRoot(), "b.wav", 3);
        // RecordingList.items is static, so each test installs a new mutable list of exactly a
        // then b; next and prev step between these two.
        RecordingList.items = new ArrayList<>(List.of(new RecordingItem(a), new RecordingItem(b)));
        // Clears the static cut flag so every test starts on an ordinary recording, whatever an
        // earlier test left behind.
        UtilsFun.isCutFile = false;
    }

    /**
     * Passes the path and index as extras and runs the activity through setup(), then run() lets
     * the start command reach the player.
     */
    private void open(File file, int index) throws Exception {
        activity = Robolectric.buildActivity(FilePlayActivity.class, new Intent().putExtra(
                FilePlayActivity.EXTRA_PATH, file.getPath()).putExtra(FilePlayActivity.EXTRA_INDEX, index)).setup().get();
        run();
    }

    /** Delivers the player's commands and lets them take effect. */
    private void run() throws Exception {
        // Three rounds, so work that one round posts to the looper or queues for a service is
        // handled by the next.
        for (int i = 0; i < 3; i++) {
            Services.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * idleFor moves the fake clock by ms and fires any callbacks due in that span; run() then
     * delivers the commands those callbacks sent.
     */
    private void wait(int ms) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        run();
    }

    /**
     * Returns the player's position in milliseconds after the click, so a seek button can be
     * checked in a single assert.
     */
    private int tap(int id) throws Exception {
        view(id).performClick();
        run();
        return getCurrentPosition();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int icon(int id) {
        // Yields the resource id the drawable was inflated from, so icons can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * setProgress alone does not seek; the screen acts when tracking stops, so the listener is
     * called directly, as when a finger lifts.
     */
    private int seekBarTo(int ms) throws Exception {
        SeekBar bar = (SeekBar) view(player_seek);
        bar.setProgress(ms);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        run();
        return getCurrentPosition();
    }

    @Test
    public void opensPlaysPausesStops() throws Exception {
        open(a, 0);
        assertEquals("a.wav", text(player_title));
        // 100 s is shown as 01:40.
        assertEquals("01:40", text(player_duration));
        wait(2000);
        assertEquals("00:02", text(player_position));
        // While playing, the play button pauses.
        tap(player_play);
        assertFalse(isPlaying());
        assertEquals(R.drawable.ic_play, icon(player_play));
        // The position does not move during the 1.5 s pause: it was 2 s, and 1 s after resuming it
        // reads 00:03.
        wait(1500);
        tap(player_play);
        wait(1000);
        assertTrue(isPlaying());
        assertEquals("00:03", text(player_position));
        tap(player_stop);
        assertFalse(isPlaying());
        // Stop pauses playback and rewinds to the start.
        assertEquals("00:00", text(player_position));
        tap(player_play);
        assertTrue(isPlaying());
        wait(2000);
        // After 2 s of play, replay restarts from under 100 ms.
        assertTrue(tap(player_replay) < 100);
    }

    @Test
    public void seeks() throws Exception {
        open(a, 0);
        // Each step below follows from the previous position: rewind 50000→40000, forward →50000,
        // back_5 →45000, back_30 →15000, forward_60 →75000, back_60 →15000, forward_30 →45000,
        // forward_5 →50000.
        assertEquals(50000, seekBarTo(50000));
        assertEquals(40000, tap(player_rewind));
        assertEquals(50000, tap(player_forward));
        assertEquals(45000, tap(player_back_5));
        assertEquals(15000, tap(player_back_30));
        assertEquals(75000, tap(player_forward_60));
        assertEquals(15000, tap(player_back_60));
        assertEquals(45000, tap(player_forward_30));
        assertEquals(50000, tap(player_forward_5));
        // A long press on hold puts the position at 52000; 250 ms later it is 54250, which is 2250
        // ms gained in 250 ms of clock time.
        view(player_hold).performLongClick();
        run();
        assertEquals(52000, getCurrentPosition());
        wait(250);
        assertEquals(54250, getCurrentPosition());
        // Tapping hold again returns to normal speed: 1 s of clock time adds exactly 1000 ms.
        tap(player_hold);
        wait(1000);
        assertEquals(55250, getCurrentPosition());
    }

    @Test
    public void stepsTogglesAndGoesOn() throws Exception {
        open(a, 0);
        tap(player_next);
        assertEquals("b.wav", text(player_title));
        // Right after stepping to b, prev is not enabled; after 100 ms a tap on it returns to
        // a.wav.
        assertFalse(view(player_prev).isEnabled());
        wait(100);
        tap(player_prev);
        assertEquals("a.wav", text(player_title));
        // Each tap flips the repeat-all preference and swaps its icon.
        tap(player_repeat);
        assertTrue(isRepeatAll(activity));
        assertEquals(R.drawable.ic_repeat_on, icon(player_repeat));
        tap(player_repeat);
        assertFalse(isRepeatAll(activity));
        tap(player_auto_next);
        assertTrue(isAutoNext(activity));
        assertEquals(R.drawable.ic_auto_next_on, icon(player_auto_next));
        // At 99500 ms of 100000, the track ends within the next second, and auto-next loads b at
        // index 1 and keeps it playing.
        seekBarTo(99500);
        wait(1000);
        assertEquals("b.wav", text(player_title));
        assertEquals(1, FilePlayActivity.getCurrentIndex(activity));
        assertTrue(isPlaying());
    }

    @Test
    public void optionsDeleteAndRename() throws Exception {
        open(a, 0);
        tap(player_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(player_rename_text)).setText("b");
        rename.findViewById(player_rename_ok).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rename_failed), shadowOf(message).getMessage());
        // Confirming the failure message closes both the message and the rename dialog.
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run();
        assertFalse(message.isShowing());
        assertFalse(rename.isShowing());
        tap(player_options);
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("a.wav", ((TextView) options.findViewById(options_file_name)).getText());
        options.findViewById(options_cancel).performClick();
        assertFalse(options.isShowing());
        assertTrue(a.exists());
        tap(player_options);
        // Delete removes the file, stops the player and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(options_delete).performClick();
        run();
        assertFalse(a.exists());
        assertFalse(isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoDialogAndPages() throws Exception {
        open(a, 0);
        tap(player_info_button);
        TextView name = ShadowDialog.getLatestDialog().findViewById(dialog_info_name);
        assertEquals("Name: a.wav", name.getText().toString());
        // The page-2 button flips the ViewFlipper to child 1, where the duration is shown as
        // 01:40.
        tap(player_page_2);
        assertEquals(1, ((ViewFlipper) view(player_pages)).getDisplayedChild());
        assertEquals(R.drawable.ic_page_on, icon(player_page_2));
        assertEquals("01:40", text(info_duration));
        // A swipe from x=10 to x=300 within 50 ms, on the same y, flips back to the first page and
        // lights its page icon.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 10, 0));
        assertEquals(0, ((ViewFlipper) view(player_pages)).getDisplayedChild());
        assertEquals(R.drawable.ic_page_on, icon(player_page_1));
    }

    @Test
    public void cutsAndPlaysTheCut() throws Exception {
        open(a, 0);
        // The banner container is visible on open.
        assertEquals(View.VISIBLE, view(player_ad).getVisibility());
        tap(player_play);
        wait(500);
        // Half a second after pausing, the play button is gone and player_slot is what resumes
        // playback.
        assertEquals(View.GONE, view(player_play).getVisibility());
        tap(player_slot);
        assertTrue(isPlaying());
        wait(3000);
        // After 3 s of play, a tap on the title sets the position back under 100 ms.
        assertTrue(tap(player_title) < 100);
        // Cut pauses playback and starts the ringtone editor for a result.
        tap(player_cut);
        assertFalse(isPlaying());
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneEditActivity.class.getName(), edit.getComponent().getClassName());
        // A 2 s file returned as the editor's result becomes the playing track.
        File cut = Recordings.wav(dir.getRoot(), "cut.wav", 2);
        shadowOf(activity).receiveResult(edit, FilePlayActivity.RESULT_OK,
                new Intent().putExtra(RingtoneEditActivity.EXTRA_PATH, cut.getPath()));
        run();
        assertEquals("cut.wav", text(player_title));
        assertTrue(isPlaying());
        // While a cut is playing, list stepping and the repeat and auto-next toggles are disabled,
        // next is drawn at half alpha and the auto-next icon shows off.
        for (int id : new int[]{player_prev, player_next, player_repeat, player_auto_next}) {
            assertFalse(view(id).isEnabled());
        }
        assertEquals(0.5f, view(player_next).getAlpha(), 0);
        assertEquals(R.drawable.ic_auto_next_off, icon(player_auto_next));
        tap(player_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clampsAndStopsAtTheEnds() throws Exception {
        open(a, 0);
        // At index 0, prev stays on index 0, and rewind and back_60 stop at 00:00 instead of going
        // negative.
        tap(player_prev);
        assertEquals(0, FilePlayActivity.getCurrentIndex(activity));
        tap(player_rewind);
        assertEquals("00:00", text(player_position));
        tap(player_back_60);
        assertEquals("00:00", text(player_position));
        open(b, 1);
        // On b, the last item, next leaves the title unchanged.
        tap(player_next);
        assertEquals("b.wav", text(player_title));
        seekBarTo(1000);
        // Forward from 1 s in a 3 s file stops at 00:03; the label is read before run(), so the
        // click itself sets it.
        view(player_forward).performClick();
        assertEquals("00:03", text(player_position));
        seekBarTo(1000);
        view(player_forward_60).performClick();
        assertEquals("00:03", text(player_position));
        // With auto-next on but repeat-all off, the end of the last track stops playback and
        // resets the position to 00:00.
        setAutoNext(activity, true);
        tap(player_replay);
        wait(3500);
        assertFalse(isPlaying());
        assertEquals("00:00", text(player_position));
        // With repeat-all on, the end of the last track wraps round to the first item, a.wav.
        setRepeatAll(activity, true);
        tap(player_play);
        wait(3500);
        assertEquals("a.wav", text(player_title));
        // Index -1 marks a file outside the list, so neither prev nor next is enabled.
        open(b, -1);
        assertFalse(view(player_prev).isEnabled() || view(player_next).isEnabled());
    }
}
