/*
 * Click handler that flips the repeat-all preference stored through
 * SoundRecorderPreferenceActivity, swapping the repeat button image and showing a toast for the
 * new state.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;

import dy.elise.voicerecorder.FilePlayActivity;

public final class RepeatAllToggleListener implements View.OnClickListener {
     private FilePlayActivity activity;
     
     public RepeatAllToggleListener(FilePlayActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public final void onClick(View v) {
          // The stored preference is read on every click and picks the branch. Each branch writes
          // the opposite value, so the image and the toast text always match what was just saved.
          if (SoundRecorderPreferenceActivity.isRepeatAll(FilePlayActivity.getContext(this.activity)))
          {
               SoundRecorderPreferenceActivity.setRepeatAll(FilePlayActivity.getContext(this.activity), false);
               FilePlayActivity.getRepeatButton(this.activity).setImageResource(2130837778);
               Toast.makeText(FilePlayActivity.getContext(this.activity), this.activity.getResources().getString(2131230880), Toast.LENGTH_SHORT).show();
          }
          else
          {
               SoundRecorderPreferenceActivity.setRepeatAll(FilePlayActivity.getContext(this.activity), true);
               FilePlayActivity.getRepeatButton(this.activity).setImageResource(2130837777);
               Toast.makeText(FilePlayActivity.getContext(this.activity), this.activity.getResources().getString(2131230879), Toast.LENGTH_SHORT).show();
          }
     }

}
