/*
 * Positive-button handler for the signature dialog. Empty input changes nothing. Otherwise the
 * text is stored under the ADD_SIGNATURE preference and copied into ChatFragment.signature, then
 * shown in the signature text view while the signature checkbox is ticked and made visible.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

// OnClickListener that saves the signature entered into the EditText to SharedPreferences,
// then refreshes the signature text view and signature checkbox in ChatFragment.
public final class SignatureSaveListener implements DialogInterface.OnClickListener {
  public final ChatFragment owner;
  public final EditText input;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (input.getText() == null || input.getText().toString().length() <= 0) {
      return;
    }
    ChatFragment chatFragment = this.owner;
    Context context = chatFragment.getContext();

    String text = input.getText().toString();
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString("ADD_SIGNATURE", text);
    // commit writes synchronously on the calling thread and returns whether it succeeded; that
    // result is not checked here.
    editor.commit();

    String savedSignature = input.getText().toString();
    // Setting the field directly means a send right after saving uses the new signature without
    // reading preferences again.
    chatFragment.signature = savedSignature;
    chatFragment.binding.signatureTextView.setText(savedSignature);
    chatFragment.binding.signatureCheckBox.setChecked(true);
    chatFragment.binding.signatureCheckBox.setVisibility(View.VISIBLE);
  }

  public SignatureSaveListener(ChatFragment owner, EditText input) {
    this.owner = owner;
    this.input = input;
  }
}
