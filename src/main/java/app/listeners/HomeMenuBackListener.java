/*
 * Sends a click on its view to the home menu activity's onBackPressed, so it acts as that screen's
 * back button.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;

public final class HomeMenuBackListener implements View.OnClickListener {
    public final HomeMenuOpenActivity activity;

    public HomeMenuBackListener(HomeMenuOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
