/*
 * Writes a silent WAV file of the given length and registers its duration in milliseconds with
 * Robolectric's media player and metadata shadows, so tests can play and query it.
 */
package dy.elise.voicerecorder;

import android.media.MediaMetadataRetriever;

import dy.elise.voicerecorder.wav.WAVRecordService;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test recordings: real silent WAV files (8 kHz, mono), known to Robolectric's media shadows. */
public final class Recordings {
    public static File wav(File dir, String name, int seconds) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The payload is 16000 bytes per second, two bytes per sample at 8000 Hz mono; for 3
            // seconds the header declares 48000 bytes and the zero body matches it.
            out.write(WAVRecordService.header(8000, 1, seconds * 16000L));
            out.write(new byte[seconds * 16000]);
        }
        String path = file.getPath();
        // Without these registrations the shadows hold no data for the path; 3 seconds is recorded
        // as 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        return file;
    }
}
