package unnamed;

import dy.elise.voicerecorder.MainActivity;

public final class MainAdListener
extends AdListenerAdapter {
    private MainActivity activity;
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // On failure the container is removed from layout (8 is View.GONE), and it is shown again
        // on load, so no empty ad space remains.
        super.onAdFailedToLoad(errorCode);
        activity.adContainer.setVisibility(8);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.adContainer.setVisibility(0);
    }
}
