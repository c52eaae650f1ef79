package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;

/**
 * Listener for the back button click on the full screen image screen.
 */

   public final class FullScreenBackListener implements View.OnClickListener{
        public final FullScreenImageActivity activity;

        public FullScreenBackListener(FullScreenImageActivity activity) {
            this.activity = activity;
        }

        /**
         * Routes the on-screen back button through the activity's back handling, so both behave
         * the same.
         */
        @Override
        public final void onClick(View v) {
            activity.onBackPressed();
        }
    }
