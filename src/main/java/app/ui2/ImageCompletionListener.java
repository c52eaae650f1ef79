/*
 * Restores the play icon on the given button when playback reaches its end, so the button again
 * offers to start playback.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class ImageCompletionListener implements MediaPlayer.OnCompletionListener {

        public final ImageView playButton;

        public ImageCompletionListener(ImageView playButton) {
    this.playButton = playButton;
}

        @Override
    public final void onCompletion(MediaPlayer mp) {
        this.playButton.setImageResource(R.drawable.ic_play);
    }
}
