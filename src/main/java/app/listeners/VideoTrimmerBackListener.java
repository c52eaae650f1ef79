/*
 * Passes a click on its view to the video trimmer activity's onBackPressed, making it that
 * screen's back button.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

/**
 * backButton click listener of VideoTrimmer Activity feature.
 */

   public final class VideoTrimmerBackListener implements View.OnClickListener{
        public final VideoTrimmerActivity activity;

        public VideoTrimmerBackListener(VideoTrimmerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.onBackPressed();
        }
    }
