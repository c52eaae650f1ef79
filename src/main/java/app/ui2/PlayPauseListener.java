/*
 * Toggles a PhotoAdapter row's video between playing and paused on each tap, and sets the button
 * icon to the action the next tap will take: pause while playing, play while paused.
 */
package app.ui2;

import android.view.View;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class PlayPauseListener implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder holder;

    public PlayPauseListener(PhotoAdapter.PhotoViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.playButton.setImageResource(R.drawable.ic_play);
        } else {
            holder.videoView.start();
            holder.playButton.setImageResource(R.drawable.ic_pause);
        }
    }
}
