package dy.elise.voicerecorder.wav;


/**
 * Records WAV: AudioRecord into a .wav file.
 */
public class WAVRecordService {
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
