/*
 * Passes a click straight to the captions activity's onBackPressed, so the view behaves like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Captions screen backButton click listener
 */
public final class CaptionsBackListener implements View.OnClickListener{


        public final CaptionsViewPagerActivity activity;

        public CaptionsBackListener(CaptionsViewPagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.onBackPressed();
        }
    }
