/*
 * Handles a tap on one color swatch. It parses the swatch's colors entry, so each entry must be a
 * valid color string or parseColor throws, then passes the int to the callback and makes that row
 * the selected one. Clearing selectedHex first stops later binds from reselecting the starting
 * preset.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;

public final class FilterColorClickListener implements View.OnClickListener {
    public final ColorFilterAdapter adapter;
    public final int position;

    public FilterColorClickListener(ColorFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedHex = "";
        this.adapter.callback.onColorSelected(Color.parseColor(this.adapter.colors[this.position]));
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyItemChanged(this.position);
        // The full refresh is what hides the mark on the previously selected row.
        this.adapter.notifyDataSetChanged();
    }
}
