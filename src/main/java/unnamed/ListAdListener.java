/*
 * Ad listener for ListFileActivity that calls refreshAfterAd once an ad is closed; it overrides no
 * other ad callback.
 */
package unnamed;

import dy.elise.voicerecorder.ListFileActivity;

public final class ListAdListener
extends AdListenerAdapter {
    private ListFileActivity activity;
    public ListAdListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        ListFileActivity.refreshAfterAd(activity);
    }
}
