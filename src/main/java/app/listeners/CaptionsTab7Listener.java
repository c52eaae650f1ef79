package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 *  Captions screen press 7 listener
 */

    public final class CaptionsTab7Listener implements View.OnClickListener{
        public final CaptionsViewPagerActivity activity;

        public CaptionsTab7Listener(CaptionsViewPagerActivity activity) {
            this.activity = activity;
        }

        /**
         * Each of these listeners hard-codes one tab number and passes it unchanged to showCaptionPage.
         */
        @Override
        public final void onClick(View v) {
            activity.showCaptionPage(7);
        }
    }
