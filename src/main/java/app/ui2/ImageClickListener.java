/*
 * Handles a tap on one image row of ImageDetailsAdapter in one of two ways, chosen by the
 * adapter's selectMode at tap time. When browsing, it opens FullScreenImageActivity with the
 * adapter's whole URL list and the tapped image's index in it. When selecting, it returns the
 * image URL to the calling activity as an OK result and closes that activity.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;
import com.pelvavex.gbchattools.model.ImageHit;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageDetailsAdapter.ImageDetailsViewHolder holder;
    public final int position;
    public final ImageHit model;

    public ImageClickListener(ImageDetailsAdapter.ImageDetailsViewHolder holder, int position, ImageHit model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (!this.holder.adapter.selectMode) {
            Intent intent = new Intent(this.holder.itemView.getContext(), FullScreenImageActivity.class);
            intent.putStringArrayListExtra("FILE_LIST", this.holder.adapter.paths);
            // FILE_LIST skips hits without a URL, so the index is the tapped URL's place in it.
            intent.putExtra("CURRENT_POSITION", this.holder.adapter.paths.indexOf(model.getWebformatURL()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.holder.itemView.getContext().startActivity(intent);
            return;
        }
        // The URL goes back under the "url" key, and finish() ends the activity so the caller
        // receives it.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("url", model.getWebformatURL());
        this.holder.adapter.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.holder.adapter.activity.finish();
    }
}
