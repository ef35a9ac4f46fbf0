/*
 * Click handler on the list screen that flips the adapter's select mode, switching between the
 * normal bar and the selection bar. It first hides the mode hint if the mode button was clicked,
 * and drops focus and the keyboard from the search field. The menu view is hidden afterwards
 * whichever way the mode went.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dy.elise.voicerecorder.ListFileActivity;

public final class SearchToggleClickListener implements View.OnClickListener {
     private ListFileActivity activity;
     
     public SearchToggleClickListener(ListFileActivity activity) {
          this.activity = activity;
     }
     
     /**
      * Toggles the list adapter's select mode and swaps the screen's normal bar for the selection bar.
      */
     public final void onClick(final View v) {
          // Only a click on the mode button itself hides the hint, so other views sharing this
          // listener leave it alone.
          if (v == ListFileActivity.getModeButton(this.activity)) {
               ListFileActivity.getModeHint(this.activity).setVisibility(View.GONE);
          }
          
          // The keyboard is hidden only when the search field currently has focus.
          if (ListFileActivity.getSearchEditText(this.activity).isFocused()) {
               ListFileActivity.getSearchEditText(this.activity).clearFocus();
               
               InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);

               imm.hideSoftInputFromWindow(ListFileActivity.getSearchEditText(this.activity).getWindowToken(), 0);
          }
          
          // Normal bar and selection bar always take opposite visibility, following the new select mode.
          if (this.activity.adapter.selectMode)
          {
               this.activity.adapter.setSelectMode(false);
               ListFileActivity.getNormalBar(this.activity).setVisibility(View.VISIBLE);
               ListFileActivity.getSelectionBar(this.activity).setVisibility(View.GONE);
          }
          else
          {
               this.activity.adapter.setSelectMode(true);
               ListFileActivity.getNormalBar(this.activity).setVisibility(View.GONE);
               ListFileActivity.getSelectionBar(this.activity).setVisibility(View.VISIBLE);
          }
          
          // The menu view is hidden in both modes.
          ListFileActivity.getMenuView(this.activity).setVisibility(View.GONE);
          
     }

}
