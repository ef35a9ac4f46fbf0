/*
 * Robolectric tests of the recordings list screen. setUp writes four WAV files into the app's save
 * folder, with durations, sizes and modification days chosen so that each sort key yields a
 * different order, then builds the screen and drains services and the looper. Helpers read the
 * static RecordingList back as a string of one-letter names, click views, open an item's
 * long-press options dialog and confirm the latest dialog. The shared list and its current index
 * are cleared first, and tearDown stops the player, so state does not carry from test to test.
 */
package dy.elise.voicerecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;
import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;
import java.io.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import unnamed.RecordingItem;
import unnamed.RecordingList;

@RunWith(RobolectricTestRunner.class)
public class ListFileActivityTest {
    private File dir;
    private ActivityController<ListFileActivity> controller;
    private ListFileActivity a;
    private ListView list;

    /** a 2 s, b 4 s, c 1 s but the biggest, d 3 s; newest first: a c d b. */
    @Before
    public void setUp() throws Exception {
        // AsyncTasks run inline on the calling thread, so the file list is loaded before the
        // assertions read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // RecordingList is static; clearing it and resetting the index to -1 keeps earlier tests
        // from leaking into this one.
        RecordingList.items.clear();
        RecordingList.setCurrentIndex(-1);
        // The folder the screen scans is the save path held in preferences.
        dir = new File(SoundRecorderPreferenceActivity.getSavePath(RuntimeEnvironment.getApplication()));
        rec("a", 2, 4);
        rec("b", 4, 1);
        // Padding c to 100000 bytes makes it the largest file even though its sound lasts only 1
        // s.
        try (RandomAccessFile big = new RandomAccessFile(rec("c", 1, 3), "rw")) {
            big.setLength(100000);
        }
        // setLength changed c's modification time, so day 3 is set again afterwards.
        new File(dir, "c.wav").setLastModified(3 * 86400000L);
        rec("d", 3, 2);
        controller = Robolectric.buildActivity(ListFileActivity.class).setup();
        a = controller.get();
        list = a.findViewById(R.id.list_files);
        idle(0);
    }

    @After
    public void tearDown() throws Exception {
        ServiceMediaPlayer.stopPlayer(a);
        Services.run();
    }

    /**
     * The modification time is day days after the epoch, so a larger day means newer: a=4, c=3,
     * d=2, b=1.
     */
    private File rec(String name, int seconds, int day) throws Exception {
        File f = Recordings.wav(dir, name + ".wav", seconds);
        f.setLastModified(day * 86400000L);
        return f;
    }

    /**
     * Services run first, then the fake clock advances by the given number of seconds.
     */
    private void idle(int seconds) throws Exception {
        Services.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Strips ".wav" and joins the names in list order, for example "acdb".
     */
    private String names() {
        String s = "";
        for (RecordingItem r : RecordingList.items) {
            s += r.file.getName().replace(".wav", "");
        }
        return s;
    }

    private void click(int id) throws Exception {
        a.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Fires the long-click listener for position index directly, then clicks the wanted entry in
     * the options dialog the screen keeps.
     */
    private void option(int index, int id) throws Exception {
        list.getOnItemLongClickListener().onItemLongClick(list, null, index, index);
        a.dialog.findViewById(id).performClick();
        idle(0);
    }

    private int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    private CharSequence text(int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    private void ok() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Renames the item at position 1, which is c in the default order.
     */
    private void rename(String name) throws Exception {
        option(1, R.id.list_opt_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText(name);
        ok();
    }

    @Test
    public void listSortsByEachKeyBothWaysAndReloads() throws Exception {
        assertEquals("acdb", names());
        assertEquals(View.GONE, vis(R.id.list_loading));
        // Ascending orders for sort types 1 to 4: date b1 d2 c3 a4, duration c1 a2 d3 b4, size a d
        // b then the padded c, and title abcd.
        String[] ascending = {"bdca", "cadb", "adbc", "abcd"};
        for (int type = 1; type <= 4; type++) {
            PreferenceManager.getDefaultSharedPreferences(a).edit()
                    .putString(SoundRecorderPreferenceActivity.KEY_SORT_TYPE, "" + type).commit();
            // The first click sorts ascending; the second reverses the order.
            click(R.id.list_sort);
            assertEquals(ascending[type - 1], names());
            click(R.id.list_sort);
            assertEquals(new StringBuilder(ascending[type - 1]).reverse().toString(), names());
        }
        // Ends on title sort, descending, marked by the down arrow.
        assertEquals("Title \u25bc", text(R.id.list_sort));
        rec("e", 1, 5);
        // A pause and resume reloads the folder, so the new e appears, under title descending:
        // edcba.
        controller.pause().resume();
        idle(0);
        assertEquals("edcba", names());
    }

    @Test
    public void searchFiltersAndKeepsThePlayedIndex() throws Exception {
        EditText search = a.findViewById(R.id.list_search);
        // Plays d (position 2); a filter of "D" matches it without regard to case, and the played
        // index follows it to 0 in the filtered list.
        list.performItemClick(null, 2, 2);
        search.setText("D");
        assertEquals("d", names());
        assertEquals(0, RecordingList.getCurrentIndex());
        // No name matches "x", so the empty view replaces the list.
        search.setText("x");
        assertEquals(View.VISIBLE, vis(R.id.list_empty));
        assertEquals(View.GONE, list.getVisibility());
        // The first press focuses the search field; the second clears the query, restores all four
        // items and moves the played index back to 2.
        click(R.id.list_search_button);
        assertTrue(search.isFocused());
        click(R.id.list_search_button);
        assertEquals("", search.getText().toString());
        assertEquals("acdb", names());
        assertEquals(2, RecordingList.getCurrentIndex());
    }

    @Test
    public void tapPlaysInlineOpenShowsPlayer() throws Exception {
        // Position 3 is b, 4 s long; after 2 s the inline seek bar is at least 1000.
        list.performItemClick(null, 3, 3);
        idle(2);
        SeekBar seek = a.findViewById(R.id.list_seek);
        assertTrue(ServiceMediaPlayer.isPlaying());
        assertTrue(seek.getProgress() >= 1000);
        assertEquals(2130837613, shadowOf(((ImageView) a.findViewById(R.id.list_play)).getDrawable()).getCreatedFromResId());
        click(R.id.list_rewind);
        assertEquals(0, ServiceMediaPlayer.getCurrentPosition());
        click(R.id.list_play);
        assertFalse(ServiceMediaPlayer.isPlaying());
        // As in a finger lift, the seek happens on onStopTrackingTouch.
        seek.setProgress(1500);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        idle(2);
        assertEquals(1500, ServiceMediaPlayer.getCurrentPosition());
        // Forward ends at 4000, b's full length, and the time label reads 00:04.
        click(R.id.list_forward);
        assertEquals(4000, ServiceMediaPlayer.getCurrentPosition());
        assertEquals("00:04", text(R.id.list_player_time));
        // Open hands b's path and its list index 3 to the player screen.
        click(R.id.list_open);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(new File(dir, "b.wav").getPath(), intent.getStringExtra(FilePlayActivity.EXTRA_PATH));
        assertEquals(3, intent.getIntExtra(FilePlayActivity.EXTRA_INDEX, -1));
        assertEquals(2130968587, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void optionsOpenShareInfoRenameCutRefresh() throws Exception {
        option(1, R.id.list_opt_open);
        assertEquals(1, RecordingList.getCurrentIndex());
        option(1, R.id.list_opt_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // Position 3 is b, whose info dialog shows its 4 s duration.
        option(3, R.id.list_opt_info);
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_duration);
        assertEquals("Duration: 00:04", info.getText());
        // Renaming c to "a" collides with a.wav and shows a toast instead.
        rename("a");
        assertEquals(a.getString(2131230859), ShadowToast.getTextOfLatestToast());
        click(R.id.list_play);
        // After renaming, the item keeps its place (azdb), the played index stays 1 and the inline
        // player shows the new name.
        rename("z");
        assertEquals("azdb", names());
        assertEquals(1, RecordingList.getCurrentIndex());
        assertEquals("z.wav", text(R.id.list_player_name));
        option(0, R.id.list_opt_cut);
        Intent cut = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_EDIT, cut.getAction());
        String part = rec("e", 1, 5).getPath();
        // The editor's result file e, newest at day 5, is added at the front.
        shadowOf(a).receiveResult(cut, Activity.RESULT_OK, new Intent().putExtra(RingtoneEditActivity.EXTRA_PATH, part));
        assertEquals("eazdb", names());
        // f is written behind the screen's back, and refresh picks it up.
        rec("f", 1, 6);
        option(0, R.id.list_opt_refresh);
        assertEquals("feazdb", names());
    }

    @Test
    public void playerRenameGoesOnToTheNext() throws Exception {
        // With auto-next on, renaming the file in the player moves on to the following item; 2 s
        // later the title is d.wav.
        SoundRecorderPreferenceActivity.setAutoNext(a, true);
        FilePlayActivity p = Robolectric.buildActivity(FilePlayActivity.class, new Intent().putExtra(FilePlayActivity.EXTRA_PATH,
                new File(dir, "c.wav").getPath()).putExtra(FilePlayActivity.EXTRA_INDEX, 1)).setup().get();
        idle(0);
        p.findViewById(R.id.player_rename).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.player_rename_text)).setText("y");
        ShadowDialog.getLatestDialog().findViewById(R.id.player_rename_ok).performClick();
        idle(2);
        idle(0);
        assertEquals("d.wav", ((TextView) p.findViewById(R.id.player_title)).getText().toString());
    }

    @Test
    public void deleteKeepsThePlayedIndex() throws Exception {
        // Plays c at position 1; deleting a, which is ahead of it, shifts the played index down to
        // 0.
        list.performItemClick(null, 1, 1);
        option(0, R.id.list_opt_delete);
        ok();
        assertEquals("cdb", names());
        assertEquals(0, RecordingList.getCurrentIndex());
        // Deleting b, which is after the played item, leaves the index at 0.
        option(2, R.id.list_opt_delete);
        ok();
        assertEquals(0, RecordingList.getCurrentIndex());
        // Deleting the played item itself sets the index to -1 and hides the inline player.
        option(0, R.id.list_opt_delete);
        ok();
        assertEquals("d", names());
        assertEquals(-1, RecordingList.getCurrentIndex());
        assertEquals(View.GONE, vis(R.id.list_player));
    }

    @Test
    public void selectModeDeletesTheCheckedOnes() throws Exception {
        click(R.id.list_mode);
        assertEquals(View.VISIBLE, vis(R.id.list_selection_bar));
        assertEquals(View.GONE, vis(R.id.list_normal_bar));
        assertEquals(View.GONE, vis(R.id.list_mode_hint));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Deleting with nothing checked only shows a toast.
        click(R.id.list_delete_checked);
        assertEquals(a.getString(R.string.nothing_checked), ShadowToast.getTextOfLatestToast());
        // Checks a and d; the checks survive a pause and resume, and deleting them leaves cb.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        controller.pause().resume();
        idle(0);
        click(R.id.list_delete_checked);
        ok();
        assertEquals("cb", names());
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        click(R.id.list_delete_checked);
        ok();
        // Once every item is deleted, the footer hides and the empty view shows.
        assertEquals(View.GONE, vis(R.id.list_footer));
        assertEquals(View.VISIBLE, vis(R.id.list_empty));
        click(R.id.list_done);
        assertEquals(View.VISIBLE, vis(R.id.list_normal_bar));
    }

    @Test
    public void backRateBannerAndInterstitial() throws Exception {
        assertEquals(View.VISIBLE, vis(R.id.list_ad));
        // Opens the menu, picks the rate entry and confirms, which starts a VIEW intent and closes
        // the dialog.
        click(R.id.list_menu_button);
        click(R.id.list_menu);
        ok();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.dialog.isShowing());
        rec("e", 1, 5);
        // Showing the interstitial reloads the list, so e appears.
        a.interstitialAd.show();
        idle(0);
        assertEquals("eacdb", names());
        click(R.id.list_back);
        assertTrue(a.isFinishing());
    }
}
