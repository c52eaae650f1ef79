package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 *  Captions screen press 9 listener
 */

    public final class CaptionsTab9Listener implements View.OnClickListener {

        public final CaptionsViewPagerActivity activity;

        public CaptionsTab9Listener(CaptionsViewPagerActivity activity) {
            this.activity = activity;
        }

        /**
         * This listener hard-codes tab 9 and passes it unchanged to showCaptionPage.
         */
        @Override
        public final void onClick(View v) {
            activity.showCaptionPage(9);
        }
    }
