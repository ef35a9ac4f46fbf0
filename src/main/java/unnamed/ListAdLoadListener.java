/*
 * Ad callback for the recordings list that makes the list's ad view visible once an ad has loaded.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.ListFileActivity;

public final class ListAdLoadListener extends AdListenerAdapter {
     private ListFileActivity activity;
     
     public ListAdLoadListener(ListFileActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public final void onAdLoaded() {
          // The ad view is made visible before the adapter's own onAdLoaded runs.
          ListFileActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
          super.onAdLoaded();
          
     }

}
