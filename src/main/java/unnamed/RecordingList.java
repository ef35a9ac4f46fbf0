package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings that the list screen shows, and the index of the one being played.
 */
public final class RecordingList {
    public static List<RecordingItem> items = new ArrayList<>();
    private static int currentIndex = -1;

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /** The index of the recording at path, or -1. */
    public static int indexOf(String path) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).file.getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
