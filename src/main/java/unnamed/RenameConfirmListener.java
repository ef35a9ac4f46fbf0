/*
 * Confirm button of the list screen's rename dialog. A successful rename broadcasts both paths,
 * then reloads, sorts and refreshes the list. It can also start playing the renamed file, selects
 * the file in the list, and recomputes the shared current index. A failure shows an error. The
 * keyboard is hidden and the dialog dismissed on both outcomes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.misoundrecorder.SoundRecorderPreferenceActivity;
import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.ListFileActivity;

public final class RenameConfirmListener implements View.OnClickListener {
     private ListFileActivity activity;
     private String oldName;
     private EditText nameInput;
     private String directory;
     private String extension;
     private String oldPath;
     private boolean playRenamed;
     private Dialog dialog;
     
     public RenameConfirmListener(
          ListFileActivity activity, 
          String oldName,
          EditText nameInput,
          String directory,
          String extension,
          String oldPath,
          boolean playRenamed,
          Dialog dialog) {
          this.activity = activity;
          this.oldName = oldName;
          this.nameInput = nameInput;
          this.directory = directory;
          this.extension = extension;
          this.oldPath = oldPath;
          this.playRenamed = playRenamed;
          this.dialog = dialog;
     }
     
     public final void onClick(View v) {
          String newName = this.oldName;
          String typedName = UtilsFun.cutSpaceCharFirst(this.nameInput.getText().toString());
          
          // The typed text has first passed through cutSpaceCharFirst, and the boolean from
          // renameFileUtils decides the branch.
          if (UtilsFun.renameFileUtils(ListFileActivity.getContext(this.activity), null, this.directory, newName, typedName, this.extension))
          {
               // For example, directory "/rec", typed "memo" and extension ".m4a" make
               // "/rec/memo.m4a".
               newName = this.directory + "/" + typedName + this.extension;

               UtilsFun.sendBroadcastFile(ListFileActivity.getContext(this.activity), newName);
               UtilsFun.sendBroadcastFile(ListFileActivity.getContext(this.activity), this.oldPath);

               // Reload, sorting by the saved sort type, and refresh all happen before any index
               // lookup, so positions come from the updated list.
               this.activity.adapter.reloadItems();
               this.activity.sortFiles(SoundRecorderPreferenceActivity.getSortType(ListFileActivity.getContext(this.activity)));
               this.activity.refreshList();

               // playRenamed decides whether the renamed file starts playing; the list then
               // scrolls to that file's index.
               if (playRenamed) ListFileActivity.playFile(this.activity, newName);
               ListFileActivity.getFileListView(this.activity).setSelection(RecordingList.indexOf(newName));

               // If the renamed file was the one playing, the current index follows its new path.
               // Otherwise the playing file's path is looked up again, because sorting may have
               // moved it.
               if(this.oldPath.equals(ListFileActivity.getPlayingPath(this.activity))) RecordingList.setCurrentIndex(RecordingList.indexOf(newName));
               else
                    RecordingList.setCurrentIndex(RecordingList.indexOf(ListFileActivity.getPlayingPath(this.activity)));

               this.activity.adapter.notifyDataSetChanged();
               
               // The activity's own index is copied from RecordingList so the two agree.
               ListFileActivity.setCurrentIndex(this.activity, RecordingList.getCurrentIndex());
          }
          else
          {
               // newName is reused here to hold the failure message.
               newName = this.activity.getResources().getString(2131230859);
               ListFileActivity.showMessage(this.activity, newName);
          }
          
          InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);
          this.dialog.dismiss();
     }

}
