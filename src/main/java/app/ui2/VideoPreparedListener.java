/*
 * Starts a prepared video at once, sets it to loop and shows the pause icon because playback is
 * running. Because the player loops, a completion listener on the same player is not called at the
 * end of each pass.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.VideoView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;
    public final ImageView playButton;

    public VideoPreparedListener(VideoView videoView, ImageView playButton) {
        this.videoView = videoView;
        this.playButton = playButton;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        this.videoView.start();
        this.playButton.setImageResource(R.drawable.ic_pause);
    }
}
