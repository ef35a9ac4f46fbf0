package unnamed;

import java.io.File;

/**
 * One recording of the list, its length in ms, and whether it is checked in select mode.
 */
public class RecordingItem {
    public File file;
    public boolean checked;
    public long duration;

    public RecordingItem(File file) {
        this.file = file;
    }
}
