package app.listeners;

import com.pelvavex.gbchattools.activities.SplitVideoListActivity;

import app.ui2.StatusSaverAdapter;

public final class VideoListVisibilityListener implements StatusSaverAdapter.OnPositionClickListener {
    public final SplitVideoListActivity activity;

    public VideoListVisibilityListener(SplitVideoListActivity splitVideoListActivity) {
        this.activity = splitVideoListActivity;
    }

    @Override
    public void onCountChanged(int visibility) {
        // 0 is View.VISIBLE and 8 is View.GONE. Any other value is ignored, and nothing here shows
        // the content again.
        if (visibility == 0) {
            this.activity.binding.emptyLayout.setVisibility(0);
            this.activity.binding.contentLayout.setVisibility(8);
        }
    }
}
