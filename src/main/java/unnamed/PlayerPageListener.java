/*
 * Page-change callback for the playback screen's two-page pager. It records the selected page and
 * swaps the two indicator images: one resource goes to the selected page's indicator and the other
 * to the remaining indicator.
 */
package unnamed;

import dy.elise.voicerecorder.FilePlayActivity;

public final class PlayerPageListener implements OnPageChangeCallback {
     private FilePlayActivity activity;
     
     public PlayerPageListener(FilePlayActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onPageScrolled(int position, float positionOffset) {
          //nothing
     }

     @Override
     public final void onPageScrollStateChanged(int state) {
          
     }

     @Override
     public final void onPageSelected(int position) {
          // The index is stored first and then read back to choose the branch. Positions other
          // than 0 and 1 are saved but leave both indicators unchanged.
          FilePlayActivity.setPageIndex(this.activity, position);
          if (FilePlayActivity.getPageIndex(this.activity) == 0)
          {
               FilePlayActivity.getFirstPageIndicator(this.activity).setImageResource(2130837722);
               FilePlayActivity.getSecondPageIndicator(this.activity).setImageResource(2130837721);
          }
          else if (FilePlayActivity.getPageIndex(this.activity) == 1)
          {
               FilePlayActivity.getSecondPageIndicator(this.activity).setImageResource(2130837722);
               FilePlayActivity.getFirstPageIndicator(this.activity).setImageResource(2130837721);
          }
     }

}
