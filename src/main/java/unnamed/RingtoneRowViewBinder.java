/*
 * Binds cursor rows in RingdroidSelectActivity's list. One view id gets a RowButtonClickListener,
 * another has its icon set from the row by the activity, and all other views are left to
 * SimpleCursorAdapter.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import com.ringdroid.RingdroidSelectActivity;

public final class RingtoneRowViewBinder implements SimpleCursorAdapter.ViewBinder {
     RingdroidSelectActivity activity;
     
     public RingtoneRowViewBinder(RingdroidSelectActivity activity) {
          this.activity = activity;
     }

     public final boolean setViewValue(View v, Cursor c, int i) {
          int id = v.getId();
          boolean handled = true;
          switch (id) {
               case 2131230747: {
                    ImageView imageView = ( ImageView )v;
                    imageView.setOnClickListener(new RowButtonClickListener(this));
               }
               break;
               case 2131230743: {
                    // Hands the image view and the cursor to RingdroidSelectActivity.setSoundIcon.
                    RingdroidSelectActivity.setSoundIcon(activity, (ImageView) v, c);
               }
               break;
               default: {
                    handled = false;
               }
          }
          // Returning true tells SimpleCursorAdapter the view is already bound. The false from the
          // default case makes the adapter apply its own binding.
          return handled;
     }

}
