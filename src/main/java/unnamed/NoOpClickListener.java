/*
 * Click listener whose constructor and onClick both do nothing, so clicks on the attached view
 * have no effect.
 */
package unnamed;

import android.view.View;

import dy.elise.voicerecorder.InfoActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(InfoActivity activity) {}
    @Override
    public final void onClick(View view) {}
}
