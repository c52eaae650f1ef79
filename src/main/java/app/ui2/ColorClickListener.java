/*
 * Handles a tap on one swatch of the color picker. It parses the swatch's color string, stores it
 * as the shared selected color and tints the editing activity with it. It then marks the swatch as
 * selected in the adapter and redraws.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;

import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;

import share.AppConfig;

public final class ColorClickListener implements View.OnClickListener {

    public final ColorSelectAdapter adapter;
    public final int position;

    public ColorClickListener(ColorSelectAdapter adapter , int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry in colors must be a color string it accepts.
        int color = Color.parseColor(adapter.colors[position]);
        AppConfig.selectedColor = color;
        // The cast throws ClassCastException unless the adapter was given a
        // MainEditAvatarActivity.ColorListener.
        MainEditAvatarActivity.ColorListener colorListener = (MainEditAvatarActivity.ColorListener) adapter.listener;
        colorListener.activity.applyTint(AppConfig.selectedColor);
        // selectedPosition is set before the redraw so that the rebound rows see the new
        // selection.
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        adapter.notifyDataSetChanged();
    }

}
