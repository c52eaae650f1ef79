/*
 * Selects the 10-second split option only when the video is at least 10 whole seconds long. It
 * highlights the first of the three option buttons, unhighlights the other two and sets
 * splitLength to 10000. A shorter video only gets a toast, and the previous selection is kept.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class TrimSelect10Listener implements View.OnClickListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onClick(View view) {


        if (activity.durationSeconds >= 10) {
            activity.binding.option10Button.setBackgroundResource(R.drawable.bg_video_select_background_10);
            activity.binding.option20Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);
            activity.binding.option30Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);

            // splitLength is in milliseconds, while durationSeconds is in whole seconds, so 10
            // seconds is stored as 10000.
            activity.splitLength = 10000;
        } else {
            Toast.makeText(activity, "Selected video is to short to split..", Toast.LENGTH_SHORT).show();
        }

    }

    public TrimSelect10Listener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
