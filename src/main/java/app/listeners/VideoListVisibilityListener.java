/*
 * Adapter callback that switches SplitVideoListActivity to its empty state: when the reported
 * value is View.VISIBLE, it shows the empty layout and removes the content layout.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.SplitVideoListActivity;

import app.ui2.StatusSaverAdapter;

public final class VideoListVisibilityListener implements StatusSaverAdapter.OnCountChangeListener {
    public final SplitVideoListActivity activity;

    public VideoListVisibilityListener(SplitVideoListActivity splitVideoListActivity) {
        this.activity = splitVideoListActivity;
    }

    @Override
    public void onCountChanged(int visibility) {
        // Any other value than View.VISIBLE is ignored, and nothing here shows
        // the content again.
        if (visibility == View.VISIBLE) {
            this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
            // GONE, not INVISIBLE, so the hidden content takes no layout space.
            this.activity.binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
