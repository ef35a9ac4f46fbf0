package unnamed;

import android.view.View;

import dy.elise.voicerecorder.MainActivity;

public final class MainAdListener
extends AdListenerAdapter {
    private MainActivity activity;
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // On failure the container is removed from layout, and it is shown again
        // on load, so no empty ad space remains.
        super.onAdFailedToLoad(errorCode);
        activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
