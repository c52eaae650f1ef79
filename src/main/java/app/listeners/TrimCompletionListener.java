/*
 * When playback of the trimmer's video ends, it rewinds to 0 and pauses, so the preview stays on
 * the first frame instead of the last.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class TrimCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {


        activity.binding.videoView.seekTo(0);
        activity.binding.videoView.pause();

    }

    public TrimCompletionListener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
