/*
 * Click handler that runs back navigation on the activity held in
 * CountryCodeSelectionActivity.instance, which must be set before any click.
 */
package app.quickreply;

import android.view.View;

import com.pelvavex.gbchattools.activities.CountryCodeSelectionActivity;

public final class CountryCodeBackListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CountryCodeSelectionActivity.instance.onBackPressed();
    }
}
