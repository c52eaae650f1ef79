package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.TextStyleBinding;

/**
 * Fills the fragment's output view with the fragment's edit text, repeated as many times as the
 * dialog input gives.
 */
public final class RepeatTextClickListener implements DialogInterface.OnClickListener {
    public final TextStyleFragment fragment;
    public final TextInputEditText input;

    public RepeatTextClickListener(TextStyleFragment textStyleFragment, TextInputEditText textInputEditText) {
        this.fragment = textStyleFragment;
        this.input = textInputEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String obj = this.input.getText().toString();
        int parseInt = 0;
        try {
            // A count that fails to parse stays 0. Zero or a negative count skips the loop and
            // clears the output to "".
            parseInt = Integer.parseInt(obj);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
        }
        TextStyleFragment textStyleFragment = this.fragment;
        TextStyleBinding textStyleBinding = textStyleFragment.binding;
        TextView textView = textStyleBinding.tvOutput;
        String obj2 = textStyleBinding.editText.getText().toString();
        String str = "";
        // The loop runs parseInt times, so a large count builds a long string on the UI thread.
        for (int i2 = 0; i2 < parseInt; i2++) {
            str = str + "\n" + obj2;
        }
        textView.setText(str);
    }
}
