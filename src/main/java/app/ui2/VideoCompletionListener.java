/*
 * Switches the given button back to the play icon when a video finishes, so the icon matches the
 * stopped player.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        public final ImageView playButton;

        public VideoCompletionListener(ImageView playButton) {
    this.playButton = playButton;
}

        @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.playButton.setImageResource(R.drawable.ic_play);
    }
}
