package unnamed;

import android.view.View;

public final class RowButtonClickListener implements View.OnClickListener {
    public RowButtonClickListener(RingtoneRowViewBinder binder) {
        throw new UnsupportedOperationException("issue 6");
    }

    @Override public final void onClick(View v) {
        throw new UnsupportedOperationException("issue 6");
    }

}
