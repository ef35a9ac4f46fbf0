package unnamed;

import java.io.File;

/**
 * One recording of the list, and whether it is checked in select mode.
 */
public class RecordingItem {
    public File file;
    public boolean checked;

    public RecordingItem(File file) {
        this.file = file;
    }
}
