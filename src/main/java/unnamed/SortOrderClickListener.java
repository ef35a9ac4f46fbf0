/*
 * Flips the stored ascending flag on each tap, re-sorts the adapter by the stored sort type in the
 * new direction, and then updates the list, RecordingList's current index, the loading view and
 * the activity's sort state.
 */
package unnamed;

import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.ListFileActivity;

public final class SortOrderClickListener
implements View.OnClickListener {
    private ListFileActivity activity;
    public SortOrderClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every tap stores the opposite order, and all reads below see the new order.
        {
            SoundRecorderPreferenceActivity.setSortAscending(ListFileActivity.getContext(activity), !SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            // Types 4, 3, 2 and 1 sort by title, size, duration and date; any other type keeps the
            // current order but still notifies and updates below. For example, a stored ascending
            // value of true with type 3 becomes sortBySize(false).
            if (SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)) == 4) {
                activity.adapter.sortByTitle(SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            } else if (SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)) == 3) {
                activity.adapter.sortBySize(SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            } else if (SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)) == 2) {
                activity.adapter.sortByDuration(SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            } else if (SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)) == 1) {
                activity.adapter.sortByDate(SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            }
            activity.adapter.notifyDataSetChanged();
            // The current index is looked up again from the playing path after sorting, since that
            // item may now sit at a different position.
            RecordingList.setCurrentIndex(RecordingList.indexOf(ListFileActivity.getPlayingPath(activity)));
            ListFileActivity.getLoadingView(activity).setVisibility(View.GONE);
            activity.setAscending(SoundRecorderPreferenceActivity.getSortAscending(ListFileActivity.getContext(activity)));
            // The ascending flag and sort type are passed to the activity last, read back from the
            // preferences just written.
            ListFileActivity.setSortOption(activity, SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)));
        }
    }
}
