/*
 * When the toggle turns on, builds an AlertDialog from the box_repeat_text layout and hands its
 * count field to a RepeatTextClickListener behind the positive button. Turning the toggle off does
 * nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.savestatus.downloadstatus.videosaver.directchat.R;

// OnCheckedChangeListener that shows the repeat-text dialog when the repeat toggle is checked.
public final class RepeatDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final TextStyleFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (!isChecked) {
      return;
    }
    FragmentActivity activity = fragment.getActivity();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // No parent is passed, so the layout attributes on the inflated root are not applied; the
    // dialog hosts the view instead.
    View viewInflate = LayoutInflater.from(activity).inflate(R.layout.box_repeat_text, null);
    builder.setView(viewInflate);
    TextInputEditText textInputEditText =
        (TextInputEditText) viewInflate.findViewById(R.id.repeat_count_edit_text);
    builder.setPositiveButton(
        R.string.repeat, new RepeatTextClickListener(fragment, textInputEditText));
    // Cancel only closes the dialog; nothing here unchecks the toggle.
    builder.setNegativeButton(R.string.cancel, null);
    builder.create().show();
  }

  public RepeatDialogCheckListener(TextStyleFragment fragment) {
    this.fragment = fragment;
  }
}
