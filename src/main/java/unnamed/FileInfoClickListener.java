/*
 * Builds and shows a details dialog for the selected recording, with its name, last-modified time,
 * storage label, full path, size and duration. It replaces the activity's open dialog and shows
 * nothing when the selected file no longer exists. Every label comes from a resource string and is
 * joined to the value it describes.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.MainActivity;
import dy.elise.voicerecorder.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FileInfoClickListener implements View.OnClickListener
{
	private ListFileActivity activity;
	
	public FileInfoClickListener(ListFileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Close the dialog.
		activity.dialog.dismiss();
		
		Dialog infoDialog = new Dialog(ListFileActivity.getContext(activity));
		// The window feature is requested before setContentView, because Android throws if a
		// feature is requested after content has been added; the background is made transparent so
		// that only the layout's own shape shows.
		infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		infoDialog.setContentView(2130903079);
	
		File file = new File(ListFileActivity.getSelectedPath(activity));
		if (file.exists())
		{
			// Name
			TextView txtName = infoDialog.findViewById(R.id.dialog_info_name);
			txtName.setText(activity.getResources().getString(2131230956) + ": " + file.getName());
	
			// Date
			TextView txtDate = infoDialog.findViewById(R.id.dialog_info_date);
			Date dt = new Date(file.lastModified());
			// The pattern puts two spaces between the date and the 24-hour time and uses the
			// device's default locale.
			SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());
			String dateString = sdfr.format(dt);
			txtDate.setText(activity.getResources().getString(2131231058) + " " + dateString);
	
			String rootPath = Environment.getExternalStorageDirectory().toString();
	
			TextView txtStorage = infoDialog.findViewById(R.id.dialog_info_storage);
			String storage = "";
			// A path that contains the external storage root gets one label and noteStorage(...,
			// false); any other path gets the other label and noteStorage(..., true). The chosen
			// label also prefixes the location line below, before the full file path.
			if (ListFileActivity.getSelectedPath(activity).contains(rootPath))
			{
				storage = "[" + activity.getResources().getString(2131230854) + "] ";
				txtStorage.setText(UtilsFun.noteStorage(ListFileActivity.getContext(activity), false));
			}
			else
			{
				storage = "[" + activity.getResources().getString(2131230855) + "] ";
				txtStorage.setText(UtilsFun.noteStorage(ListFileActivity.getContext(activity), true));
			}
	
			// Location
			TextView txtLocation = infoDialog.findViewById(R.id.dialog_info_path);
			txtLocation.setText(activity.getResources().getString(2131230955) + ": " + storage + file.getPath());
	
			// Size
			TextView txtSize = infoDialog.findViewById(R.id.dialog_info_size);
			// The size text is the byte length from File.length, formatted by
			// MainActivity.formatSize.
			String fileSize = MainActivity.formatSize(file.length());
			txtSize.setText(activity.getResources().getString(2131230957) + ": " + fileSize);
	
			// Duration
			TextView txtDuration = infoDialog.findViewById(R.id.dialog_info_duration);
			// If reading the duration fails, the exception is caught and logged and the duration
			// field keeps its layout text, so the dialog is still shown.
			try
			{
				txtDuration.setText(activity.getResources().getString(2131231056) + " " + ListFileActivity.getDurationText(activity, ListFileActivity.getSelectedPath(activity)));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			infoDialog.show();
		}
	}
}
