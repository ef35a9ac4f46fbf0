/*
 * Opens RingtoneEditActivity on the sound in the row whose button was tapped. The row position
 * comes from the tapped view and the path from that row's _data column; the path travels as the
 * intent's data.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ringdroid.RingdroidSelectActivity;

import dy.elise.voicerecorder.ringdroid.RingtoneEditActivity;

/**
 * Opens the sound of the row whose button was tapped in the editor.
 */
public final class RowButtonClickListener implements View.OnClickListener {
    private RingtoneRowViewBinder binder;

    public RowButtonClickListener(RingtoneRowViewBinder binder) {
        this.binder = binder;
    }

    @Override public final void onClick(View v) {
        RingdroidSelectActivity activity = binder.activity;
        Cursor cursor = (Cursor) activity.getListAdapter().getItem(activity.getListView().getPositionForView(v));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        // The editor reads the path back with the Uri's toString.
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(path));
        intent.setClassName(activity.getPackageName(), RingtoneEditActivity.class.getName());
        activity.startActivity(intent);
    }

}
