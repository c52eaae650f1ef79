/*
 * Forwards a click, with the clicked view, to the image list activity's onSearchClick handler.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.ImageListActivity;

public final class ImageSearchClickListener implements View.OnClickListener {

    public final ImageListActivity activity;

    public ImageSearchClickListener(ImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onSearchClick(it);
    }
}
