/*
 * Bottom sheet that adjusts the photo editor's brush: two seek bars set opacity and size, and a
 * horizontal color list sets the color. Every change goes through editorCallback, which each
 * handler casts to PhotoEditorImageActivity to reach its photoEditor and currentToolText, so the
 * callback must be that activity. The views exist only after onViewCreated, which makes this
 * dialog the listener of both seek bars and installs the color adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

import app.ui2.ColorPaletteAdapter;

public class BrushPropertiesDialog extends BottomSheetDialogFragment
        implements SeekBar.OnSeekBarChangeListener {

    /**
     * Nothing in this class assigns it, so while it is null, color picks and slider moves change
     * nothing.
     */
    public PhotoEditorCallback editorCallback;

    public SeekBar sizeSeekBar, opacitySeekBar;
    public ColorPaletteAdapter colorAdapter;

    public interface PhotoEditorCallback {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.box_properties_dialog_frag, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView colorRecyclerView = view.findViewById(R.id.rvColors);
        opacitySeekBar = view.findViewById(R.id.sbOpacity);
        sizeSeekBar = view.findViewById(R.id.sbSize);

        opacitySeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorPaletteAdapter(getActivity());
        // A color pick closes the sheet first, then applies the color and resets the tool label,
        // so each showing takes at most one pick.
        colorAdapter.listener = new ColorPaletteAdapter.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                if (editorCallback != null) {
                    dismiss();
                    PhotoEditorImageActivity activity = (PhotoEditorImageActivity) editorCallback;
                    activity.photoEditor.setBrushColor(color);
                    activity.currentToolText.setText(R.string.label_brush);
                }
            }
        };

        colorRecyclerView.setAdapter(colorAdapter);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this listener, so the view id picks the setting. The raw progress
        // value is passed on unscaled, and fromUser is ignored, so progress set from code also
        // reaches the editor.
        switch (seekBar.getId()) {
            case R.id.sbOpacity:
                if (editorCallback != null) {
                    PhotoEditorImageActivity activity = (PhotoEditorImageActivity) editorCallback;
                    activity.photoEditor.setOpacity(progress);
                    activity.currentToolText.setText(R.string.label_brush);
                }
                break;
            case R.id.sbSize:
                if (editorCallback != null) {
                    PhotoEditorImageActivity activity = (PhotoEditorImageActivity) editorCallback;
                    activity.photoEditor.setBrushSize(progress);
                    activity.currentToolText.setText(R.string.label_brush);
                }
                break;
        }
    }

    /**
     * Touch start and end need no handling because every intermediate progress value is already
     * applied in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
