package dy.elise.voicerecorder.wav;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;


/**
 * Records WAV: AudioRecord into a .wav file.
 */
public class WAVRecordService {
    /** The 44-byte RIFF header of 16-bit PCM WAV data of that many bytes. */
    public static byte[] header(int sampleRate, int channels, long dataBytes) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes));
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
        return b.array();
    }

    public static String getFilePath() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void stopTimerWav() {
        throw new UnsupportedOperationException("issue 3");
    }

    public void stopRecording() {
        throw new UnsupportedOperationException("issue 3");
    }

}
