/*
 * Click handler that makes any attached view act as a back button by calling the image list
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.ImageListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ImageListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(ImageListActivity imageListActivity) {
        this.activity = imageListActivity;
    }
}
