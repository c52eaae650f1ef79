/*
 * When a video finishes, shows the play button again and hides the pause button, returning a page
 * of SlidingImagePagerAdapter to its idle controls; the video view itself is left as it is.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class OnPlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final ImageView play;
    public final ImageView pause;

    public OnPlaybackCompleteListener(ImageView play, ImageView pause) {
        this.play = play;
        this.pause = pause;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.play.setVisibility(View.VISIBLE);
        this.pause.setVisibility(View.GONE);
    }
}
