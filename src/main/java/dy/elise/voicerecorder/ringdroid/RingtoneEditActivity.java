/*
 * Lets the user choose a start and an end, in milliseconds, within a recording whose path arrives
 * as the intent's data, and writes that span to a new file beside it. save picks the new name,
 * then sends WAV files to cutWav, which walks the RIFF chunks and copies whole frames under a new
 * header. All other files go to cutMedia, which copies samples through MediaExtractor. Success
 * returns the new path as EXTRA_PATH and finishes; any failure deletes the partial file and shows
 * the error.
 */
package dy.elise.voicerecorder.ringdroid;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.R;
import dy.elise.voicerecorder.RecordingAdapter;
import dy.elise.voicerecorder.wav.WAVRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Cuts a part of a recording into a new file.
 */
public class RingtoneEditActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    /** The result's extra: the path of the new file. */
    public static final String EXTRA_PATH = "path";

    private String path;
    private SeekBar startBar;
    private SeekBar endBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        // The data Uri's string form is taken as a plain file path, so callers build the Uri with
        // Uri.parse of the path.
        path = getIntent().getData().toString();
        int duration = (int) RecordingAdapter.readDuration(path);
        ((TextView) findViewById(R.id.edit_name)).setText(new File(path).getName());
        ((TextView) findViewById(R.id.edit_length)).setText(getString(R.string.edit_length, time(duration)));
        startBar = findViewById(R.id.edit_start);
        endBar = findViewById(R.id.edit_end);
        // setProgress runs before the listener is attached and fires nothing, so onProgressChanged
        // is called by hand to fill each label: the start bar shows 0 and the end bar the full
        // length.
        for (SeekBar bar : new SeekBar[]{startBar, endBar}) {
            bar.setMax(duration);
            bar.setProgress(bar == endBar ? duration : 0);
            bar.setOnSeekBarChangeListener(this);
            onProgressChanged(bar, bar.getProgress(), false);
        }
        findViewById(R.id.edit_save).setOnClickListener(v -> save());
    }

    /** Shows the chosen start or end. */
    @Override
    public void onProgressChanged(SeekBar bar, int ms, boolean fromUser) {
        boolean start = bar == startBar;
        ((TextView) findViewById(start ? R.id.edit_start_text : R.id.edit_end_text))
                .setText(getString(start ? R.string.edit_start : R.string.edit_end, time(ms)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * 65300 ms gives 65300 / 60000 = 1 minute and 5300 / 1000 = 5.3 seconds, padded to four
     * characters: 1:05.3.
     */
    private static String time(int ms) {
        return String.format(Locale.US, "%d:%04.1f", ms / 60000, ms % 60000 / 1000f);
    }

    /** Writes the part between start and end to a new file beside the original and returns its path. */
    private void save() {
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        if (start >= end) {
            Toast.makeText(this, R.string.edit_bad_range, Toast.LENGTH_SHORT).show();
            return;
        }
        File source = new File(path);
        String name = source.getName();
        // With no dot the suffix goes at the end (memo gives memo_cut); with several dots only the
        // last counts (a.b.wav gives a.b_cut.wav).
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            dot = name.length();
        }
        File out = new File(source.getParent(), name.substring(0, dot) + "_cut" + name.substring(dot));
        // If talk_cut.wav exists, talk_cut2.wav is tried, then talk_cut3.wav; there is no _cut1.
        for (int n = 2; out.exists(); n++) {
            out = new File(source.getParent(), name.substring(0, dot) + "_cut" + n + name.substring(dot));
        }
        try {
            if (name.toLowerCase(Locale.US).endsWith(".wav")) {
                cutWav(source, out, start, end);
            } else {
                cutMedia(out, start, end);
            }
        } catch (Exception e) {
            // A WAV without a data chunk also ends here, since the chunk walk then reads past the
            // file's end and readFully throws.
            out.delete();
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        UtilsFun.sendBroadcastFile(this, out.getPath());
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, out.getPath()));
        finish();
    }

    /** Copies the PCM frames between start and end (ms) under a header of their own, in the source's sample width. */
    private static void cutWav(File source, File out, int start, int end) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(source, "r"); FileOutputStream os = new FileOutputStream(out)) {
            byte[] b = new byte[16];
            ByteBuffer chunk = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
            int channels = 1;
            int rate = 8000;
            int frame = 2;
            int bits = 16;
            // Chunks start at byte 12, past RIFF, its size and WAVE; the defaults above hold until
            // a fmt chunk is read.
            long pos = 12;
            long size;
            while (true) {
                in.seek(pos);
                in.readFully(b, 0, 8);
                String id = new String(b, 0, 4, StandardCharsets.US_ASCII);
                size = chunk.getInt(4) & 0xFFFFFFFFL;
                pos += 8;
                if (id.equals("data")) {
                    break;
                }
                if (id.equals("fmt ")) {
                    // The fmt fields sit at these offsets: channels at 2, sample rate at 4, bytes
                    // per frame at 12, bits per sample at 14.
                    in.readFully(b);
                    channels = chunk.getShort(2);
                    rate = chunk.getInt(4);
                    frame = chunk.getShort(12);
                    bits = chunk.getShort(14);
                }
                // Odd-sized chunks are followed by a pad byte, which is skipped too.
                pos += size + (size & 1);
            }
            // Milliseconds become whole frames, then bytes, in long arithmetic, so offsets fall on
            // frame boundaries and stay within the data. At 8 kHz 16-bit mono, 250 ms is 250 *
            // 8000 / 1000 = 2000 frames, which is 4000 bytes.
            long from = Math.min(size, start * (long) rate / 1000 * frame);
            long left = Math.min(size, end * (long) rate / 1000 * frame) - from;
            os.write(WAVRecordService.header(rate, channels, bits, left));
            in.seek(pos + from);
            byte[] buf = new byte[65536];
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                os.write(buf, 0, n);
                left -= n;
            }
        }
    }

    /** Copies the first track's samples between start and end (ms) into a new MPEG-4 file, or MP3 frames into an MP3 file. */
    private void cutMedia(File out, int start, int end) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        extractor.selectTrack(0);
        MediaFormat format = extractor.getTrackFormat(0);
        FileOutputStream frames = null;
        MediaMuxer muxer = null;
        int track = 0;
        // MP3 samples are written back to back into a plain file, so no MPEG-4 muxer is asked to
        // take an MP3 track; other types go into MPEG-4 with the source's track format.
        if (MediaFormat.MIMETYPE_AUDIO_MPEG.equals(format.getString(MediaFormat.KEY_MIME))) {
            frames = new FileOutputStream(out);
        } else {
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            track = muxer.addTrack(format);
            muxer.start();
        }
        // Extractor times are in microseconds; reading begins at the sync sample nearest start, so
        // the first copied sample decodes on its own.
        extractor.seekTo(start * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        long first = extractor.getSampleTime();
        ByteBuffer buf = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Stops at the end of the track, where readSampleData returns a negative size, or at the
        // first sample timed at or after end.
        while ((info.size = extractor.readSampleData(buf, 0)) >= 0 && extractor.getSampleTime() < end * 1000L) {
            if (frames != null) {
                frames.write(buf.array(), 0, info.size);
            } else {
                // Timestamps are shifted by the first sample's time so the new file starts at
                // zero.
                info.presentationTimeUs = extractor.getSampleTime() - first;
                info.flags = extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME;
                muxer.writeSampleData(track, buf, info);
            }
            extractor.advance();
        }
        if (frames != null) {
            frames.close();
        } else {
            muxer.stop();
            muxer.release();
        }
        extractor.release();
    }
}
