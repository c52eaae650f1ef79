package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvavex.gbchattools.activities.ImageListActivity;

/**
 * Runs the search when the keyboard's search action is pressed.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ImageListActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // Returning true consumes the search action, and any other action is
        // left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.onSearchClick(this.activity.binding.searchField);
            return true;
        }
        return false;

    }

    public SearchEditorActionListener(ImageListActivity imageListActivity) {
        this.activity = imageListActivity;
    }
}
