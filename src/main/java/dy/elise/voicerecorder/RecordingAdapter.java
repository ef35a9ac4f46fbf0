package dy.elise.voicerecorder;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import unnamed.ListHelper;
import unnamed.RecordingItem;
import unnamed.RecordingList;

/**
 * The list screen's rows: RecordingList.items, the recordings of the save folder that match the search.
 */
public class RecordingAdapter extends ArrayAdapter<RecordingItem> {
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public boolean selectMode;
    /** Every recording of the save folder, and the search that items are filtered by. */
    private List<RecordingItem> all = new ArrayList<>();
    private String query = "";

    public RecordingAdapter(Context context) {
        super(context, 0, RecordingList.items);
    }

    /** Every file of the save folder with its duration, which is slow to read. */
    public static List<RecordingItem> load(Context context) {
        List<RecordingItem> list = new ArrayList<>();
        File[] files = new File(SoundRecorderPreferenceActivity.getSavePath(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    RecordingItem r = new RecordingItem(f);
                    r.duration = readDuration(f.getPath());
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** The recording's length in ms, 0 when it can't be read. */
    public static long readDuration(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            long ms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            return ms;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows these recordings, filtered by the current search; the caller sorts them. Checks stay. */
    public void setAll(List<RecordingItem> list) {
        for (RecordingItem r : list) {
            for (RecordingItem old : all) {
                r.checked |= old.checked && old.file.equals(r.file);
            }
        }
        all = list;
        filter(query);
    }

    /** Reads the save folder again. */
    public void reloadItems() {
        setAll(load(getContext()));
    }

    /** Keeps the recordings whose name holds query, in any case. */
    public void filter(String query) {
        this.query = query;
        RecordingList.items.clear();
        for (RecordingItem r : all) {
            if (r.file.getName().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                RecordingList.items.add(r);
            }
        }
    }

    /** Shows or hides the check boxes; each mode starts with nothing checked. */
    public void setSelectMode(boolean on) {
        selectMode = on;
        for (RecordingItem r : all) {
            r.checked = false;
        }
        notifyDataSetChanged();
    }

    /** Sorts by type: 1 date, 2 duration, 3 size, 4 title. */
    public void sort(final int type, final boolean ascending) {
        Collections.sort(RecordingList.items, (x, y) -> {
            int c = type == 4 ? x.file.getName().compareToIgnoreCase(y.file.getName())
                    : Long.compare(key(x, type), key(y, type));
            return ascending ? c : -c;
        });
    }

    private static long key(RecordingItem r, int type) {
        return type == 1 ? r.file.lastModified() : type == 2 ? r.duration : r.file.length();
    }

    public void sortByTitle(boolean ascending) {
        sort(4, ascending);
    }

    public void sortBySize(boolean ascending) {
        sort(3, ascending);
    }

    public void sortByDuration(boolean ascending) {
        sort(2, ascending);
    }

    public void sortByDate(boolean ascending) {
        sort(1, ascending);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        }
        RecordingItem r = getItem(position);
        CheckBox check = view.findViewById(R.id.list_row_check);
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setChecked(r.checked);
        ((TextView) view.findViewById(R.id.list_row_name)).setText(r.file.getName());
        ((TextView) view.findViewById(R.id.list_row_info)).setText(ListHelper.formatTime((int) (r.duration / 1000))
                + "   " + MainActivity.formatSize(r.file.length()) + "   " + DATE.format(new Date(r.file.lastModified())));
        return view;
    }
}
