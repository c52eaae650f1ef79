/*
 * Once the trimmer's video is prepared, it is muted, started and rewound to 0. Its length is
 * stored in whole seconds and also shown as formatted text.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class TrimPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {

        mediaPlayer.setVolume(0.0f, 0.0f);


        activity.binding.videoView.start();
        // Integer division truncates, so a 9,999 ms video stores 9, and the split option checks
        // compare against this value.
        activity.durationSeconds = activity.binding.videoView.getDuration() / 1000;
        activity.binding.videoView.seekTo(0);

        TextView textView = activity.binding.durationText;
        long duration = activity.binding.videoView.getDuration();

        // Format as [h:]mm:ss, the hour part only when the video is at least an hour long
        int hours = (int) (duration / 3600000L);
        long remainder = duration % 3600000L;
        // Example: 3,725,000 ms gives hours 1, remainder 125,000, minutes 2 and seconds 5, which
        // displays as 1:02:05.
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000L / 1000L);
        String hourPart = hours > 0 ? hours + ":" : "";
        String secondPart = (seconds < 10 ? new StringBuilder("0") : new StringBuilder("")).append(seconds).toString();
        textView.setText(hourPart + (minutes < 10 ? "0" + minutes : "" + minutes)
                + ":" + secondPart);

    }

    public TrimPreparedListener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
