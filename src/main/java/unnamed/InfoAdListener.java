package unnamed;

import android.view.View;

import dy.elise.voicerecorder.InfoActivity;

public final class InfoAdListener
extends AdListenerAdapter {
    private InfoActivity activity;
    public InfoAdListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // The ad view is made visible only after an ad has loaded.
        InfoActivity.getAdView(activity).setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
