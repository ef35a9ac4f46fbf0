/*
 * Filters ListFileActivity's adapter on every text change, re-sorts it by the stored sort type,
 * refreshes the list, and shows either the list or the empty view depending on how many items
 * match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.ListFileActivity;

public final class SearchTextWatcher
implements TextWatcher {
    private ListFileActivity activity;
    public SearchTextWatcher(ListFileActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; the before and after hooks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter receives the whole current text each time, not just the span described by
        // start, before and count.
        activity.adapter.filter(s.toString());
        activity.sortFiles(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)));
        activity.refreshList();
        // When nothing matches, the list is hidden and the empty view shown.
        if (activity.adapter.getCount() == 0) {
            ListFileActivity.getFileListView(activity).setVisibility(View.GONE);
            ListFileActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        } else {
            ListFileActivity.getFileListView(activity).setVisibility(View.VISIBLE);
            ListFileActivity.getEmptyView(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
