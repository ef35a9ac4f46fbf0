/*
 * Confirm button of the playback screen's rename dialog. A successful rename broadcasts the old
 * and new paths and, when the list screen exists, reloads and re-sorts its data and re-points the
 * indexes at the renamed file. The screen's path, name and title then follow the new name. A
 * failure shows an error message.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.ListFileActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

public final class RenameClickListener implements View.OnClickListener {
     private FilePlayActivity activity;
     private String oldName;
     private String dir;
     private String extension;
     private String oldPath;
     
     public RenameClickListener(FilePlayActivity activity,
          String oldName,
          String dir,
          String extension,
          String oldPath) {
          this.activity = activity;
          this.oldName = oldName;
          this.dir = dir;
          this.extension = extension;
          this.oldPath = oldPath;        
     }
     
     @Override
     public final void onClick(View v) {
          String newName = this.oldName;
          // The typed text goes through cutSpaceCharFirst first. renameFileUtils receives the
          // directory, old name, that text and the extension, and its boolean result picks the
          // branch.
          String typedName = UtilsFun.cutSpaceCharFirst(FilePlayActivity.getRenameEditText(this.activity).getText().toString());
          
          if (UtilsFun.renameFileUtils(FilePlayActivity.getContext(this.activity), null, this.dir, newName, typedName, this.extension)) {
                // For example, directory "/rec", typed "memo" and extension ".m4a" give
                // "/rec/memo.m4a".
                newName = this.dir + "/" + typedName + this.extension;

               UtilsFun.sendBroadcastFile(FilePlayActivity.getContext(this.activity), this.oldPath);
               UtilsFun.sendBroadcastFile(FilePlayActivity.getContext(this.activity), newName);
     
               // When getInstance returns null or the list has no adapter, only this screen is
               // updated.
               if ((ListFileActivity.getInstance() != null) && (ListFileActivity.getInstance().adapter != null)) {

                    ListFileActivity.getInstance().adapter.reloadItems();
                       ListFileActivity.getInstance().sortFiles(SoundRecorderPreferenceActivity.getSortType(this.activity));
                       ListFileActivity.getInstance().adapter.notifyDataSetChanged();
                    // The new path's index is looked up only after the list has been reloaded and
                    // sorted.
                    FilePlayActivity.setCurrentIndex(this.activity, RecordingList.indexOf(newName)); //update position

                    //update media player index for proper playing;
                    if (!ServiceMediaPlayer.queueLocked) { RecordingList.setCurrentIndex(FilePlayActivity.getCurrentIndex(this.activity));
                    }
                    // The shared queue index is overwritten only while queueLocked is false; the
                    // service is told of the rename in either case.
                    ServiceMediaPlayer.renamed(this.oldPath, newName);

               }
     
               // currentPath and the stored file name switch to the new name before the title and
               // updateViews refresh.
               FilePlayActivity.currentPath = newName;
               FilePlayActivity.setFileName(this.activity, typedName + this.extension);
               FilePlayActivity.getTitleView(this.activity).setText(FilePlayActivity.getFileName(activity));
               FilePlayActivity.updateViews(this.activity);
          } else {

               // newName is reused here to hold the failure message.
               newName = this.activity.getResources().getString(2131230859);
               FilePlayActivity.showMessage(this.activity, newName);
          }
          
          // This runs on both outcomes: the keyboard is hidden before the dialog is dismissed.
          InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(FilePlayActivity.getRenameEditText(this.activity).getWindowToken(), 0);
          FilePlayActivity.getRenameDialog(this.activity).dismiss();
     }

}
