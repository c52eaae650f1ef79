/*
 * Selects the 20-second split option only for videos at least 20 whole seconds long. It highlights
 * the middle option button, clears the other two and sets splitLength to 20000 ms. Shorter videos
 * keep the previous selection and only get a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class TrimSelect20Listener implements View.OnClickListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onClick(View view) {


        if (activity.durationSeconds >= 20) {

            activity.binding.option10Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);
            activity.binding.option20Button.setBackgroundResource(R.drawable.bg_video_select_background_10);
            activity.binding.option30Button.setBackgroundResource(R.drawable.bg_video_unselect_background_10);

            // Example: a 19-second video fails the check above, so splitLength keeps its earlier
            // value.
            activity.splitLength = 20000;

        } else {
            Toast.makeText(activity, "Video is to shorter than selected time..", Toast.LENGTH_SHORT).show();
        }

    }

    public TrimSelect20Listener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
