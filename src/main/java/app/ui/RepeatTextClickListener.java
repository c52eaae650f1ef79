/*
 * Dialog button handler that writes the fragment's input text into the output view, repeated the
 * number of times typed into the dialog field.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.TextStyleBinding;

public final class RepeatTextClickListener implements DialogInterface.OnClickListener {
    public final TextStyleFragment fragment;
    public final TextInputEditText input;

    public RepeatTextClickListener(TextStyleFragment textStyleFragment, TextInputEditText textInputEditText) {
        this.fragment = textStyleFragment;
        this.input = textInputEditText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String countText = this.input.getText().toString();
        // Input that is not an integer leaves count at 0, and a zero or negative count runs no
        // loop, so the output is cleared.
        int count = 0;
        try {
            count = Integer.parseInt(countText);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
        }
        TextStyleFragment textStyleFragment = this.fragment;
        TextStyleBinding textStyleBinding = textStyleFragment.binding;
        TextView textView = textStyleBinding.tvOutput;
        String text = textStyleBinding.editText.getText().toString();
        String repeated = "";
        // The loop runs count times, so a large count builds a long string on the UI thread.
        for (int n = 0; n < count; n++) {
            // Each copy is preceded by a newline, so "hi" with count 2 gives a newline, "hi", a
            // newline, "hi", and the output starts with an empty line.
            repeated = repeated + "\n" + text;
        }
        textView.setText(repeated);
    }
}
