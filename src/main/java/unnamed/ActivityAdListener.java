/*
 * Ad callback for the playback screen that makes the activity's ad view visible once an ad has
 * loaded.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.FilePlayActivity;

public final class ActivityAdListener extends AdListenerAdapter {
     private FilePlayActivity activity;
     
     public ActivityAdListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public final void onAdLoaded() {
          // The ad view is shown before the adapter's own onAdLoaded handling runs.
          FilePlayActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
          super.onAdLoaded();
          
     }

}
