/*
 * Fragment that shows details of the recording at FilePlayActivity.currentPath: name, modification
 * date, full path, size and duration. onCreateView fills the labels from the file on disk. The
 * duration comes from formatDuration, which reads it through MediaMetadataRetriever and formats it
 * as mm:ss, or as hh:mm:ss from one hour up.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.MainActivity;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.Locale;

public final class FileInfoFragment extends BaseFragment {

  public static FileInfoFragment newInstance() {
    return new FileInfoFragment();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      savedInstanceState.containsKey("ViewPage:Status");
    }

  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("ViewPage:Status", "");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View v = inflater.inflate(2130903093, container, false);

    // When there is no current path, the inflated layout is returned with its labels unfilled.
    if (FilePlayActivity.currentPath != null)
    {

      String path = FilePlayActivity.currentPath;
      // java.sql.Date prints the last-modified time as yyyy-mm-dd only, without the time of day.
      File fp = new File(path);

      ((TextView) v.findViewById(2131362157)).setText(fp.getName());        //Set Filename
      ((TextView) v.findViewById(2131362160)).setText(new Date(
          fp.lastModified()).toString()); //Set Date

      ((TextView) v.findViewById(2131362158)).setText(path);                     //Set Location
      ((TextView) v.findViewById(2131362159)).setText(MainActivity.formatSize(fp.length()));        //Set Size


      TextView txt = v.findViewById(2131362161);
      // Any exception from the duration lookup is printed, and the duration label keeps its
      // inflated text.
      try {

        txt.setText(formatDuration(path));

      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    return v;
  }

  private static String formatDuration(String path) throws IOException {
    MediaMetadataRetriever mmr = null;
    String result_duration = "";

    try {
      // Below API level 10 (GINGERBREAD_MR1) no retriever is created, and the method returns an
      // empty string.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        long duration_ms = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // The metadata value is in milliseconds and is cut to whole seconds, so 3725000 becomes
        // 3725.
        duration_ms = duration_ms / 1000;

        // 3725 s is at least 3600, so the result is 01:02:05; 125 s gives 02:05. Locale.US keeps
        // the digits ASCII.
        if (duration_ms >= 60 * 60) //One hour or more
          result_duration = String.format(Locale.US, "%02d:%02d:%02d", duration_ms / (60 * 60), (duration_ms / 60) % 60, duration_ms % 60);
        else
          result_duration = String.format(Locale.US, "%02d:%02d", (duration_ms / 60) % 60, duration_ms % 60);
      }

    } catch (Exception ex) {
      // A missing or unparseable duration ends up here, and the result stays empty.
      ex.printStackTrace();
    }

    // Releasing after the try frees the retriever even when extraction failed.
    if (mmr != null)
      mmr.release();

    return result_duration;
  }
}
