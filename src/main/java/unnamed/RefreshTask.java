package unnamed;

import android.os.AsyncTask;
import dy.elise.voicerecorder.ListFileActivity;

/**
 * Reloads the list off the main thread, then sorts and shows it.
 */
public final class RefreshTask extends AsyncTask<Void, Void, Void> {
    public RefreshTask(ListFileActivity activity) {
        throw new UnsupportedOperationException("issue 5");
    }

    @Override protected Void doInBackground(Void... params) {
        throw new UnsupportedOperationException("issue 5");
    }

}
