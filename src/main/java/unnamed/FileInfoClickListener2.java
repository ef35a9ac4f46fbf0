/*
 * Builds and shows a fresh info dialog on each click, but only while the file at
 * FilePlayActivity.currentPath still exists; otherwise the click does nothing. Each label joins a
 * resource string with a value read at click time: the activity's displayName, the file's
 * last-modified time, the static path, the byte length passed through MainActivity.formatSize, and
 * the duration from ServiceMediaPlayer passed through the activity's formatDuration.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.MainActivity;
import dy.elise.voicerecorder.R;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Click handler that opens an info dialog for the file at FilePlayActivity.currentPath, showing its
 * name, modified time, path, size, duration and storage note.
 */
public final class FileInfoClickListener2
implements View.OnClickListener {
    private FilePlayActivity player;
    public FileInfoClickListener2(FilePlayActivity activity) {
        this.player = activity;
    }

    @Override
    public final void onClick(View view) {
        // A missing file gives no dialog and no message, so clicking after the recording has been
        // deleted is silently ignored.
        if (new File(FilePlayActivity.currentPath).exists()) {
            Dialog d = new Dialog(player);
            // This must run before setContentView. The window background is transparent.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(2130903079);
            File f = new File(FilePlayActivity.currentPath);
            TextView titleText = d.findViewById(R.id.dialog_info_name);
            titleText.setText(player.getResources().getString(2131230956) + ": " + player.displayName);
            TextView dateText = d.findViewById(R.id.dialog_info_date);
            // java.sql.Date serves only as a millisecond holder here; SimpleDateFormat formats it
            // like any Date, giving the date and time separated by two spaces in the default
            // locale.
            Date date = new Date(f.lastModified());
            String dfm = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault()).format(date);
            dateText.setText(player.getResources().getString(2131231058) + " " + dfm);
            TextView pathText = d.findViewById(R.id.dialog_info_path);
            pathText.setText(player.getResources().getString(2131230955) + ": " + FilePlayActivity.currentPath);
            TextView sizeText = d.findViewById(R.id.dialog_info_size);
            sizeText.setText(player.getResources().getString(2131230957) + ": " + MainActivity.formatSize(f.length()));
            TextView durationText = d.findViewById(R.id.dialog_info_duration);
            durationText.setText(player.getResources().getString(2131231056) + " " + player.formatDuration(ServiceMediaPlayer.getDuration()));
            TextView storageText = d.findViewById(R.id.dialog_info_storage);
            // The note depends on whether currentPath contains the activity's storagePath as a
            // substring: a path that contains it passes false to noteStorage, any other path
            // passes true.
            storageText.setText(FilePlayActivity.currentPath.contains(player.storagePath) ? UtilsFun.noteStorage(player, false) :
                                UtilsFun.noteStorage(player, true));
            d.show();
        }
    }
}
