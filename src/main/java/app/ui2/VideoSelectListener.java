/*
 * Switches the share screen's video player to the tapped trimmed segment and marks that row as
 * selected. It writes the index into both the activity's currentPosition and the adapter's
 * selectedPosition, so both point at the same segment, then redraws the list.
 */
package app.ui2;

import android.view.View;

import app.listeners.ShareVideoCallbackImpl;

import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class VideoSelectListener implements View.OnClickListener {
    public final TrimSaverAdapter.TrimViewHolder holder;
    public final int position;
    public final TrimSaverAdapter owner;

    public VideoSelectListener(TrimSaverAdapter owner, TrimSaverAdapter.TrimViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The owner's listener must be a ShareVideoCallbackImpl. position indexes
        // VideoTrimmerActivity.splitUris, so that list must share this adapter's order.
        ShareVideoActivity activity = ((ShareVideoCallbackImpl) this.owner.listener).activity;
        activity.currentPosition = this.position;
        activity.binding.videoView.setVideoURI(VideoTrimmerActivity.splitUris.get(this.position));
        // Playback begins as soon as the new Uri is set.
        activity.binding.videoView.start();
        this.owner.selectedPosition = this.position;
        this.owner.notifyItemChanged(this.position);
        // The full refresh is what clears the highlight on the previously selected row.
        this.owner.notifyDataSetChanged();
    }
}
