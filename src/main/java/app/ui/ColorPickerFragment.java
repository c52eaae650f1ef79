/*
 * Turns the brush properties dialog into a background color picker. After the base view is built,
 * it relabels the opacity caption and hides the size caption and both seek bars. Each color tapped
 * in colorAdapter then goes to colorListener, and the dialog closes once the listener has been
 * told.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public class ColorPickerFragment extends BrushPropertiesDialog {

    public ColorSelectionListener colorListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.txtOpacity);
        textView.setText("Choose background color");

        View brushSize = view.findViewById(R.id.txtBrushSize);
        brushSize.setVisibility(View.GONE);
        sizeSeekBar.setVisibility(View.GONE);
        opacitySeekBar.setVisibility(View.GONE);

        // With no colorListener set, a tapped color does nothing and the dialog stays open.
        colorAdapter.listener = colorInt -> {
            if (colorListener != null) {
                colorListener.onColorChanged(colorInt);
                dismiss();
            }
        };
    }

    public interface ColorSelectionListener {
        // Gives back Color Integer of the color selected
        void onColorChanged(int colorCode);
    }
}
