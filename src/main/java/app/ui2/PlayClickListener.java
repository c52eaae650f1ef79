/*
 * Starts a page's video by hiding the still image and the play button, showing the pause button,
 * then calling start. The still image stays hidden afterwards, since the pause and completion
 * listeners only swap the two buttons.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

public final class PlayClickListener implements View.OnClickListener {
    public final ImageView image;
    public final ImageView play;
    public final ImageView pause;
    public final VideoView video;

    public PlayClickListener(ImageView image, ImageView play, ImageView pause, VideoView video) {
        this.image = image;
        this.play = play;
        this.pause = pause;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        this.image.setVisibility(View.GONE);
        this.play.setVisibility(View.GONE);
        this.pause.setVisibility(View.VISIBLE);
        this.video.start();
    }
}
