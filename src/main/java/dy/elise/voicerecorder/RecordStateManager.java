package dy.elise.voicerecorder;


/**
 * The record screen's recording state.
 */
public class RecordStateManager {
    public boolean active;
    public void reset() {
        throw new UnsupportedOperationException("issue 3");
    }

}
