/*
 * Runs the editor under Robolectric on small files written by the tests and checks the output byte
 * for byte. Two tests cut 16-bit and 8-bit WAVs and compare the header and the copied span. One
 * registers an MP3 track with the shadow extractor under a muxer shadow that refuses MP3, so only
 * the raw-frame path can pass. One checks refused ranges, and the last fills
 * RingdroidSelectActivity from a content provider and taps a row's button.
 */
package dy.elise.voicerecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ringdroid.RingdroidSelectActivity;

import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;
import dy.elise.voicerecorder.wav.WAVRecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CutTest {
    /**
     * All test files go under rec in the app's files directory; the refusal test counts its
     * entries.
     */
    private final File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");

    /** Opens the editor on a one-second WAV whose samples are their own indexes, chooses start and end (ms), saves. */
    private Activity cut(File wav, int start, int end) throws Exception {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(wav.getPath()));
        Activity activity = Robolectric.buildActivity(RingtoneEditActivity.class, intent).setup().get();
        ((SeekBar) activity.findViewById(R.id.edit_start)).setProgress(start);
        ((SeekBar) activity.findViewById(R.id.edit_end)).setProgress(end);
        // The click runs save at once, so the result, the toast and the files can be checked as
        // soon as cut returns.
        activity.findViewById(R.id.edit_save).performClick();
        return activity;
    }

    /** A one-second 8 kHz mono WAV of that sample width whose bytes count up. */
    private File wav(int bits) throws Exception {
        File wav = Recordings.wav(dir, "talk.wav", 1);
        // 1000 * bits bytes is one second at 8 kHz mono: 8000 samples of bits / 8 bytes each, so
        // 16000 bytes for 16 bits and 8000 for 8.
        byte[] data = new byte[1000 * bits];
        for (int i = 0; i < data.length; i++) {
            // The values repeat every 251 bytes, so a span copied from the wrong offset only
            // matches if it is off by a multiple of 251.
            data[i] = (byte) (i % 251);
        }
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(WAVRecordService.header(8000, 1, bits, data.length));
            out.write(data);
        }
        return wav;
    }

    @Test
    public void wavCutHoldsTheChosenSamples() throws Exception {
        File wav = wav(16);
        // At 8 kHz 16-bit mono, 250 ms is byte 4000 of the data and 500 ms is byte 8000. The
        // output must therefore hold those 4000 bytes, found in the source after its 44-byte
        // header.
        Activity activity = cut(wav, 250, 500);
        assertEquals("talk.wav", ((TextView) activity.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("Length: 0:01.0", ((TextView) activity.findViewById(R.id.edit_length)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(RingtoneEditActivity.EXTRA_PATH);
        assertEquals(new File(dir, "talk_cut.wav").getPath(), path);
        assertTrue(activity.isFinishing());
        // The new file must have reached the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        byte[] source = Files.readAllBytes(wav.toPath());
        byte[] out = Files.readAllBytes(new File(path).toPath());
        assertArrayEquals(WAVRecordService.header(8000, 1, 4000), Arrays.copyOf(out, 44));
        assertArrayEquals(Arrays.copyOfRange(source, 44 + 4000, 44 + 8000), Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    public void eightBitWavCutKeepsItsSampleWidth() throws Exception {
        File wav = wav(8);
        // With one byte per frame, 500 ms and 1000 ms fall at bytes 4000 and 8000 of the data.
        cut(wav, 500, 1000);
        byte[] source = Files.readAllBytes(wav.toPath());
        byte[] out = Files.readAllBytes(new File(dir, "talk_cut.wav").toPath());
        assertArrayEquals(WAVRecordService.header(8000, 1, 8, 4000), Arrays.copyOf(out, 44));
        assertArrayEquals(Arrays.copyOfRange(source, 44 + 4000, 44 + 8000), Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    @Config(shadows = Mpeg4Muxer.class)
    public void mp3CutIsWrittenAsItsFrames() throws Exception {
        // The .mp3 name sends save to cutMedia; the samples come from the track registered for
        // this path with the shadow extractor.
        File mp3 = Recordings.wav(dir, "song.mp3", 1);
        byte[] frames = new byte[4000];
        Arrays.fill(frames, (byte) 0xFB);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 2), frames);
        // With Mpeg4Muxer in place, a cut that went through the muxer would throw and end in an
        // error toast, so a matching output shows the frames were written raw.
        Activity activity = cut(mp3, 0, 1000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(frames, Files.readAllBytes(new File(dir, "song_cut.mp3").toPath()));
    }

    /** A device's MPEG-4 muxer: it takes AAC and AMR tracks, but no MP3. */
    @Implements(MediaMuxer.class)
    public static class Mpeg4Muxer extends ShadowMediaMuxer {
        @Implementation
        protected static int nativeAddTrack(long muxer, String[] keys, Object[] values) {
            // The format's values include its MIME string, so an MP3 track is refused here while
            // any other goes on to the regular shadow.
            if (Arrays.asList(values).contains(MediaFormat.MIMETYPE_AUDIO_MPEG)) {
                throw new IllegalStateException("Failed to add the track to the muxer");
            }
            return ShadowMediaMuxer.nativeAddTrack(muxer, keys, values);
        }
    }

    @Test
    public void startAtOrAfterTheEndIsRefused() throws Exception {
        File wav = wav(16);
        // 500 equals the end and 600 passes it. Both must show the toast, leave the activity open
        // and leave the source as the directory's only entry.
        for (int start : new int[]{500, 600}) {
            Activity activity = cut(wav, start, 500);
            assertFalse(activity.isFinishing());
            assertEquals("The start must come before the end.", ShadowToast.getTextOfLatestToast());
            assertEquals(1, dir.list().length);
        }
    }

    @Test
    public void rowButtonOpensItsSoundInTheEditor() throws Exception {
        // The provider is registered under the media authority, so the select activity's queries
        // reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        Activity activity = Robolectric.buildActivity(RingdroidSelectActivity.class).setup().get();
        // Runs what the main looper has queued, so the list has its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(android.R.id.list);
        // Row 1 is Wake, which the provider marks as an alarm, so its icon must come from
        // select_alarm.
        ImageView icon = list.getChildAt(1).findViewById(R.string.row_icon);
        assertEquals(R.drawable.select_alarm, shadowOf(icon.getDrawable()).getCreatedFromResId());
        list.getChildAt(1).findViewById(R.string.row_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("/sdcard/wake.m4a", intent.getDataString());
        assertEquals(RingtoneEditActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** The stand-in MediaStore: two sounds, a ringtone and an alarm. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets the same two rows, whatever the uri, columns, filter or order. The flag
         * columns mark the first as a ringtone and the second as an alarm.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "title", "artist",
                    "is_ringtone", "is_alarm", "is_notification", "is_music"});
            cursor.addRow(new Object[]{1, "/sdcard/ring.m4a", "Ring", "Me", 1, 0, 0, 0});
            cursor.addRow(new Object[]{2, "/sdcard/wake.m4a", "Wake", "Me", 0, 1, 0, 0});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
