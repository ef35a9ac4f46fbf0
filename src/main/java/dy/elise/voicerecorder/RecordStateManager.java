package dy.elise.voicerecorder;


/**
 * The record screen's recording state.
 */
public class RecordStateManager {
    private final MainActivity activity;
    /** A recording started on this screen is going on. */
    public boolean active;

    public RecordStateManager(MainActivity activity) {
        this.activity = activity;
    }

    /** The recording is over: the recorders stop and the controls go back to idle. */
    public void reset() {
        active = false;
        MainActivity.setRecordState(activity, 1);
        activity.resetDisplay();
    }

}
