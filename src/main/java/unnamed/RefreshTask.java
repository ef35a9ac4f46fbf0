/*
 * Loads the recordings with RecordingAdapter.load on a background thread while the activity's
 * loading view shows. Back on the main thread, it replaces the adapter's items, sorts them by the
 * saved sort type and refreshes the list before hiding the view.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.RecordingAdapter;
import java.util.List;

/**
 * Reloads the list off the main thread, then sorts and shows it.
 */
public final class RefreshTask extends AsyncTask<Void, Void, List<RecordingItem>> {
    private ListFileActivity activity;

    public RefreshTask(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override protected void onPreExecute() {
        ListFileActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
    }

    @Override protected List<RecordingItem> doInBackground(Void... params) {
        return RecordingAdapter.load(activity);
    }

    /**
     * Sorting runs after setAll, so it orders the freshly loaded items.
     */
    @Override protected void onPostExecute(List<RecordingItem> result) {
        activity.adapter.setAll(result);
        activity.sortFiles(SoundRecorderPreferenceActivity.getSortType(activity));
        activity.refreshList();
        ListFileActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
