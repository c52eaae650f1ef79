package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 *  Captions screen press 8 listener
 */

    public final class CaptionsTab8Listener implements View.OnClickListener {

        public final CaptionsViewPagerActivity activity;

        public CaptionsTab8Listener(CaptionsViewPagerActivity activity) {
            this.activity = activity;
        }

       /**
        * This listener hard-codes tab 8 and passes it unchanged to showCaptionPage.
        */
       @Override
       public final void onClick(View v) {
            activity.showCaptionPage(8);
        }
    }
