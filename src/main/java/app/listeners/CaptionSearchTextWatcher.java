package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

import app.ui2.TextListAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters captions as the search text changes, and hides tabs and pager while a query is present.
 */
public final class CaptionSearchTextWatcher implements TextWatcher {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        CaptionsViewPagerActivity captionsViewPagerActivity = this.activity;

        // Non-empty text shows search results. Empty text restores tabs and pager and leaves the
        // adapter's items untouched.
        if (charSequence.length() > 0) {
            captionsViewPagerActivity.binding.clearSearchButton.setVisibility(View.VISIBLE);
            captionsViewPagerActivity.binding.tabLayout.setVisibility(View.GONE);
            captionsViewPagerActivity.binding.pagerView.setVisibility(View.GONE);

            TextListAdapter textListAdapter = captionsViewPagerActivity.textAdapter;
            // Both query and subtitles are lowercased with the default locale, so matching is a
            // case-insensitive substring test.
            String lowerCase = charSequence.toString().toLowerCase(Locale.getDefault());

            // items and selections are reset before refilling, so matches from the previous query
            // never remain.
            textListAdapter.items = new String[0];
            ArrayList arrayList = textListAdapter.selections;

            arrayList.clear();

            if (!lowerCase.isEmpty()) {
                int i4 = 0;

                while (true) {
                    String[] strArr = textListAdapter.subtitles;

                    if (i4 >= strArr.length) {
                        // Matches keep the order of subtitles. When nothing matches, items becomes
                        // an empty array.
                        textListAdapter.items = (String[]) arrayList.toArray(new String[arrayList.size()]);
                        break;
                    }

                    if (strArr[i4].toLowerCase().contains(lowerCase)) {
                        arrayList.add(textListAdapter.subtitles[i4]);
                    }

                    i4++;
                }
            } else {
                textListAdapter.items = textListAdapter.subtitles;
            }

            // The adapter is refreshed only after items has been replaced.
            textListAdapter.notifyDataSetChanged();

        } else {
            captionsViewPagerActivity.binding.clearSearchButton.setVisibility(View.GONE);
            captionsViewPagerActivity.binding.tabLayout.setVisibility(View.VISIBLE);
            captionsViewPagerActivity.binding.pagerView.setVisibility(View.VISIBLE);
        }

    }

    public CaptionSearchTextWatcher(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }
}
