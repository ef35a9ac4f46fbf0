package dy.elise.voicerecorder.wav;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;


/**
 * Records WAV: AudioRecord into a .wav file.
 */
public class WAVRecordService {
    private static String filePath;
    private final AudioRecord audioRecord;
    private final byte[] buffer;
    private final int sampleRate;
    private final int channels;
    private final Timer writeTimer = new Timer();
    private RandomAccessFile out;
    private long dataBytes;

    /** Starts recording the microphone into a new WAV file at path, at the settings' rate and channels. */
    public WAVRecordService(Context context, String path) throws IOException {
        filePath = path;
        sampleRate = SoundRecorderPreferenceActivity.getSampleRate(context);
        int config = SoundRecorderPreferenceActivity.getChanelConfig(context);
        channels = config == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        buffer = new byte[AudioRecord.getMinBufferSize(sampleRate, config, AudioFormat.ENCODING_PCM_16BIT)];
        out = new RandomAccessFile(path, "rw");
        out.setLength(0);
        out.write(header(sampleRate, channels, 0));
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, config,
                AudioFormat.ENCODING_PCM_16BIT, buffer.length * 2);
        audioRecord.startRecording();
        writeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                write();
            }
        }, 0, 10);
    }

    /** The 44-byte RIFF header of 16-bit PCM WAV data of that many bytes. */
    public static byte[] header(int sampleRate, int channels, long dataBytes) {
        return header(sampleRate, channels, 16, dataBytes);
    }

    /** The 44-byte RIFF header of PCM WAV data of that many bytes, with that many bits per sample. */
    public static byte[] header(int sampleRate, int channels, int bits, long dataBytes) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes));
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(sampleRate).putInt(sampleRate * channels * bits / 8).putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
        return b.array();
    }

    /** The WAV file being recorded, or last recorded. */
    public static String getFilePath() {
        return filePath;
    }

    /** Appends what the microphone has given since the last write. */
    private synchronized void write() {
        if (out == null) {
            return;
        }
        int n = audioRecord.read(buffer, 0, buffer.length);
        try {
            if (n > 0) {
                out.write(buffer, 0, n);
                dataBytes += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopTimerWav() {
        writeTimer.cancel();
    }

    /** Stops the microphone and fills the header's sizes in; once done, a second call does nothing. */
    public synchronized void stopRecording() {
        if (out == null) {
            return;
        }
        audioRecord.stop();
        audioRecord.release();
        try {
            out.seek(0);
            out.write(header(sampleRate, channels, dataBytes));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }

}
