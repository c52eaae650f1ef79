/*
 * Filters the caption list as the user types into the search box. Non-empty text hides the tab
 * layout and pager and shows the clear button. It then rebuilds the adapter's items from the
 * subtitles whose lower-cased text contains the lower-cased query. Clearing the text restores the
 * tabs and pager. The adapter's selections list is shared state that is cleared and refilled on
 * every change.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

import app.ui2.TextListAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class CaptionSearchTextWatcher implements TextWatcher {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Empty text takes the else branch, which only restores the tabbed view and leaves the
        // adapter holding its last filtered items.
        if (charSequence.length() > 0) {
            activity.binding.clearSearchButton.setVisibility(View.VISIBLE);
            activity.binding.tabLayout.setVisibility(View.GONE);
            activity.binding.pagerView.setVisibility(View.GONE);

            TextListAdapter textListAdapter = activity.textAdapter;
            String query = charSequence.toString().toLowerCase(Locale.getDefault());

            // Items are emptied before the scan, and the same selections list object is reused on
            // each call rather than replaced.
            textListAdapter.items = new String[0];
            ArrayList selections = textListAdapter.selections;

            selections.clear();

            if (!query.isEmpty()) {
                int index = 0;

                while (true) {
                    String[] subtitles = textListAdapter.subtitles;

                    if (index >= subtitles.length) {
                        textListAdapter.items = (String[]) selections.toArray(new String[selections.size()]);
                        break;
                    }

                    // Example: the query "he" matches the subtitle "Hello", because both sides are
                    // lower-cased before contains is checked.
                    if (subtitles[index].toLowerCase().contains(query)) {
                        selections.add(textListAdapter.subtitles[index]);
                    }

                    index++;
                }
            } else {
                textListAdapter.items = textListAdapter.subtitles;
            }

            textListAdapter.notifyDataSetChanged();

        } else {
            activity.binding.clearSearchButton.setVisibility(View.GONE);
            activity.binding.tabLayout.setVisibility(View.VISIBLE);
            activity.binding.pagerView.setVisibility(View.VISIBLE);
        }

    }

    public CaptionSearchTextWatcher(CaptionsViewPagerActivity activity) {
        this.activity = activity;
    }
}
