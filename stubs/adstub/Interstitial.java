/*
 * Stand-in for the ad service's full-screen interstitial (the ad service is outside code and is
 * not rebuilt): loaded once loadAd is called; show() shows nothing and reports onAdClosed at once.
 */
package adstub;

import android.content.Context;

import unnamed.AdListenerAdapter;

public class Interstitial {
    private AdListenerAdapter listener;
    private boolean loaded;

    public Interstitial(Context context) {
    }

    public void setAdListener(AdListenerAdapter listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
