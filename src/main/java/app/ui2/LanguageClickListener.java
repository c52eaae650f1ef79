/*
 * Moves the highlighted language in LanguageAdapter to the tapped row and mirrors that choice in
 * LanguageActivity. It clears the adapter's preselectPending flag, redraws the old and new rows,
 * then records the index in the activity's selectedIndex.
 */
package app.ui2;

import android.util.Log;
import android.view.View;

import com.pelvavex.gbchattools.activities.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.preselectPending = false;
        int oldPosition = adapter.selectedPosition;
        // notifyItemChanged is called with the old position before selectedPosition changes, and with the new one
        // after.
        adapter.notifyItemChanged(oldPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        // The adapter's listener must be a LanguageActivity.LanguageItemListener, since the cast
        // is what gives access to its owning activity.
        LanguageActivity activity = ((LanguageActivity.LanguageItemListener) this.adapter.listener).activity;
        activity.languageAdapter.notifyItemChanged(position);
        activity.selectedIndex = position;
        Log.i("POS==>", "onItemClick: posAdapter" + position);
    }
}
