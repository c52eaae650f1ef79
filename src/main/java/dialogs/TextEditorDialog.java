/*
 * Full-screen DialogFragment for entering coloured text. newInstance stores the starting text and
 * colour in the arguments and shows the dialog at once. onViewCreated reads them back, fills the
 * field and builds a horizontal colour row; each pick changes both colorCode and the field's text
 * colour. Done dismisses the dialog, then passes the colour and text to textListener, which the
 * caller sets on the returned instance because nothing here assigns it.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.ui2.ColorPaletteAdapter;

/**
 * The photo editor's text dialog: a text field over a dimmed screen and a colour row; Done hands
 * the text and its colour to textListener.
 */
public class TextEditorDialog extends DialogFragment {
    /**
     * Null until the caller assigns it; while null, Done only closes the dialog.
     */
    public TextListener textListener;
    private EditText editText;
    /**
     * The colour that Done reports: it starts from the argument, then follows the last colour
     * tapped.
     */
    private int colorCode;

    public interface TextListener {
        void onTextSubmitted(int colorCode, String inputText);
    }

    /** Shows the dialog on the activity, starting from text in colorCode. */
    public static TextEditorDialog newInstance(AppCompatActivity activity, String text, int colorCode) {
        // The values travel as fragment arguments, so a fragment the system recreates, for example
        // after rotation, gets them back in onViewCreated.
        Bundle args = new Bundle();
        args.putString("extra_input_text", text);
        args.putInt("extra_color_code", colorCode);
        TextEditorDialog dialog = new TextEditorDialog();
        dialog.setArguments(args);
        // show commits the transaction asynchronously, so the view fields are still null when this
        // returns; textListener does not depend on them.
        dialog.show(activity.getSupportFragmentManager(), "TextEditorDialog");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and its window can be null, for example when the fragment is embedded rather
        // than shown as a dialog, and then the default size and background stay.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Dims the screen behind with black at alpha 0x99, which is 153 of 255, about 60%.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            // Opens the keyboard together with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.add_text_edit_text);
        // getInt returns 0, which is transparent black, if the key is missing; newInstance always
        // puts it.
        colorCode = requireArguments().getInt("extra_color_code");
        editText.setText(requireArguments().getString("extra_input_text"));
        editText.setTextColor(colorCode);
        RecyclerView colors = view.findViewById(R.id.add_text_color_picker_recycler_view);
        colors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ColorPaletteAdapter colorAdapter = new ColorPaletteAdapter(requireActivity());
        // Updates both the stored colour and the preview, so the colour Done sends matches the one
        // last shown.
        colorAdapter.listener = color -> {
            colorCode = color;
            editText.setTextColor(color);
        };
        colors.setAdapter(colorAdapter);
        TextView done = view.findViewById(R.id.add_text_done_tv);
        done.setOnClickListener(v -> {
            // Dismisses before reading the text; the field still holds what was typed, so the
            // callback receives it.
            dismiss();
            String text = editText.getText().toString();
            // Empty text sends nothing. Whitespace-only text is not empty, so "  " still reaches
            // textListener.
            if (!text.isEmpty() && textListener != null) {
                textListener.onTextSubmitted(colorCode, text);
            }
        });
    }
}
