package dy.elise.voicerecorder;

import android.content.Context;
import android.widget.ArrayAdapter;
import unnamed.RecordingItem;
import unnamed.RecordingList;

/**
 * The list screen's rows: RecordingList.items.
 */
public class RecordingAdapter extends ArrayAdapter<RecordingItem> {
    public boolean selectMode;
    public RecordingAdapter(Context context) {
        super(context, 0, RecordingList.items);
    }

    public void reloadItems() {
        throw new UnsupportedOperationException("issue 5");
    }

    public void filter(String query) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void setSelectMode(boolean on) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sortByTitle(boolean ascending) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sortBySize(boolean ascending) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sortByDuration(boolean ascending) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void sortByDate(boolean ascending) {
        throw new UnsupportedOperationException("issue 5");
    }

}
