package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.ListFileActivity;

public final class SearchTextWatcher
implements TextWatcher {
    private ListFileActivity activity;
    public SearchTextWatcher(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit reapplies the filter, then the stored sort type, then refreshes the list, in
        // that order.
        activity.adapter.filter(s.toString());
        activity.setSortType(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(activity)));
        activity.refreshList();
        // An empty query hides the list (8 is View.GONE) and shows the empty view. Any non-empty
        // query shows the list even when nothing matches.
        if (s.toString().equals("")) {
            ListFileActivity.getListView(activity).setVisibility(8);
            ListFileActivity.getEmptyView(activity).setVisibility(0);
        } else {
            ListFileActivity.getListView(activity).setVisibility(0);
            ListFileActivity.getEmptyView(activity).setVisibility(8);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
