/*
 * Shows the about and contact screen: four views get click listeners built with this activity, and
 * a banner ad is loaded at once. The banner is kept as adView so InfoAdListener can reach it
 * through the static getAdView accessor.
 */
package dy.elise.voicerecorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import adstub.BannerView;
import unnamed.EmailClickListener;
import unnamed.EmailIntentClickListener;
import unnamed.InfoAdListener;
import unnamed.NoOpClickListener;
import unnamed.WebsiteClickListener;

/**
 * The about and contact screen.
 */
public class InfoActivity extends Activity {
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_about);
        // The panel gets its own listener, so taps on it go there.
        findViewById(R.id.about_panel).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.about_contact).setOnClickListener(new EmailClickListener(this));
        findViewById(R.id.about_mail).setOnClickListener(new EmailIntentClickListener(this));
        findViewById(R.id.about_site).setOnClickListener(new WebsiteClickListener(this));
        BannerView banner = findViewById(R.id.about_ad);
        adView = banner;
        banner.setAdListener(new InfoAdListener(this));
        banner.loadAd();
    }

    /**
     * Static, taking the activity, so listener classes can reach the banner view.
     */
    public static View getAdView(InfoActivity a) {
        return a.adView;
    }

}
