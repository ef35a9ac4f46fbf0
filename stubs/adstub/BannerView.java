/*
 * Stand-in for the ad service's banner view (the ad service is outside code and is not rebuilt):
 * a plain grey strip that reports "loaded" as soon as loadAd is called.
 */
package adstub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdListenerAdapter;

public class BannerView extends View {
    private AdListenerAdapter listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setAdListener(AdListenerAdapter listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
