/*
 * Click handler that flips the auto-next preference stored through
 * SoundRecorderPreferenceActivity, keeping the button image and a confirmation toast in step with
 * the new value.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.FilePlayActivity;

public final class AutoNextToggleListener implements View.OnClickListener {
     private FilePlayActivity activity;

     public AutoNextToggleListener(FilePlayActivity activity) {
          this.activity = activity;
     }

     public final void onClick(View v) {
          // The stored preference is read on every click and picks the branch. Each branch writes
          // the opposite value, so the image and toast text always match what was just saved.
          if (SoundRecorderPreferenceActivity.isAutoNext(FilePlayActivity.getContext(this.activity)))
          {
               SoundRecorderPreferenceActivity.setAutoNext(FilePlayActivity.getContext(this.activity), false);
               FilePlayActivity.getAutoNextButton(this.activity).setImageResource(2130837700);
               Toast.makeText(FilePlayActivity.getContext(this.activity), this.activity.getResources().getString(2131230882), Toast.LENGTH_SHORT).show();
          }
          else
          {
               SoundRecorderPreferenceActivity.setAutoNext(FilePlayActivity.getContext(this.activity), true);
               FilePlayActivity.getAutoNextButton(this.activity).setImageResource(2130837701);
               Toast.makeText(FilePlayActivity.getContext(this.activity), this.activity.getResources().getString(2131230881), Toast.LENGTH_SHORT).show();
          }
     }

}
