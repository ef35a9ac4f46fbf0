/*
 * On click, opens a fixed web page with an ACTION_VIEW intent, starting it only when some activity
 * can handle it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dy.elise.voicerecorder.InfoActivity;

public final class WebsiteClickListener
implements View.OnClickListener {
    private InfoActivity activity;
    public WebsiteClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("https://studio.example/");
        Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
        // When no app resolves the intent the click does nothing, instead of throwing
        // ActivityNotFoundException.
        if (webIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(webIntent);
        }
    }
}
