/*
 * Cancel button for a text-input dialog on the list screen: hides the soft keyboard tied to the
 * input field, then closes the dialog without using the typed text.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dy.elise.voicerecorder.ListFileActivity;

public final class CancelInputDialogListener implements View.OnClickListener {
     private ListFileActivity activity;
     private EditText inputText;
     private Dialog dialog;
     
     public CancelInputDialogListener(
          ListFileActivity activity,
          EditText text,
          Dialog dialog) {
          this.activity = activity;
          this.inputText = text;
          this.dialog = dialog;
     }
     
     public final void onClick(View v) {
          InputMethodManager im = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          // The input field's window token selects which keyboard to hide, and flag 0 asks for no
          // special hide behaviour.
          im.hideSoftInputFromWindow(this.inputText.getWindowToken(), 0);
          this.dialog.dismiss();
     }

}
