package unnamed;

import dy.elise.voicerecorder.InfoActivity;

public final class InfoAdListener
extends AdListenerAdapter {
    private InfoActivity activity;
    public InfoAdListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // The ad view is made visible (0 is View.VISIBLE) only after an ad has loaded.
        InfoActivity.getAdView(activity).setVisibility(0);
        super.onAdLoaded();
    }
}
