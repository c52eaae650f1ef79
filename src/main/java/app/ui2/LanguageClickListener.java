package app.ui2;

import android.util.Log;
import android.view.View;

import com.pelvavex.gbchattools.activities.LanguageActivity;

/**
 * Moves the language selection to the tapped row and mirrors it into LanguageActivity.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int i) {
        this.adapter = languageAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.preselectPending = false;
        LanguageAdapter languageAdapter = this.adapter;
        int i = languageAdapter.selectedPosition;
        // notifyItemChanged is called with the old position before selectedPosition changes, and with the new one
        // after.
        languageAdapter.notifyItemChanged(i);
        languageAdapter.selectedPosition = position;
        languageAdapter.notifyItemChanged(position);
        // The adapter's listener must be a LanguageActivity.LanguageItemListener, or this cast
        // throws ClassCastException.
        LanguageActivity activity = ((LanguageActivity.LanguageItemListener) this.adapter.listener).activity;
        activity.ladapter.notifyItemChanged(position);
        // Keeps the activity's selectedIndex equal to the adapter's selectedPosition.
        activity.selectedIndex = position;
        Log.i("POS==>", "onItemClick: posAdapter" + position);
    }
}
