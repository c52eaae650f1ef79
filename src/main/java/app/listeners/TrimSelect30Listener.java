/*
 * Selects the 30-second split option only for videos at least 30 whole seconds long. It highlights
 * the third option button, resets the other two and sets splitLength to 30000 ms. Otherwise it
 * shows a toast and changes nothing else.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class TrimSelect30Listener implements View.OnClickListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onClick(View view) {


        // Example: a 29.9-second video stores durationSeconds as 29, so this check fails.
        if (activity.durationSeconds >= 30) {

            activity.binding.option10Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);
            activity.binding.option20Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);
            activity.binding.option30Button.setBackgroundResource(R.drawable.bg_video_select_background_10);

            activity.splitLength = 30000;

        } else {
            Toast.makeText(activity, "Video is to shorter than selected time..", Toast.LENGTH_SHORT).show();
        }

    }

    public TrimSelect30Listener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
