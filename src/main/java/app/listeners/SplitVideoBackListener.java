/*
 * Passes a click straight to the split video list activity's onBackPressed, so the view acts as
 * that screen's back button.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.SplitVideoListActivity;

/**
 * backButton click listener of SplitVideo Activity feature.
 */

   public final class SplitVideoBackListener implements View.OnClickListener{
        public final SplitVideoListActivity activity;

        public SplitVideoBackListener(SplitVideoListActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.onBackPressed();
        }
    }
