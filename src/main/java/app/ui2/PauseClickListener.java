/*
 * Pauses a playing video and swaps the controls so play shows and pause hides; a tap while the
 * video is not playing changes nothing.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

public final class PauseClickListener implements View.OnClickListener {
    public final VideoView video;
    public final ImageView play;
    public final ImageView pause;

    public PauseClickListener(VideoView video, ImageView play, ImageView pause) {
        this.video = video;
        this.play = play;
        this.pause = pause;
    }

    @Override
    public final void onClick(View view) {
        if (this.video.isPlaying()) {
            this.play.setVisibility(View.VISIBLE);
            this.pause.setVisibility(View.GONE);
            this.video.pause();
        }
    }
}
