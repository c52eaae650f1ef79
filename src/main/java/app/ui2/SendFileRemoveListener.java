/*
 * When a row's remove control is tapped, removes one Uri from ChatFragment's static selectedUris
 * list, which is shared with the adapter, then refreshes the adapter.
 */
package app.ui2;

import android.net.Uri;
import android.view.View;

import app.ui.ChatFragment;

public final class SendFileRemoveListener implements View.OnClickListener {
    public final SendFileAdapter owner;
    public final int position;
    public final Uri uri;

    public SendFileRemoveListener(SendFileAdapter owner, int position, Uri uri) {
        this.owner = owner;
        this.position = position;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment.selectedUris.remove(this.uri);
        // The position comes from bind time; the full refresh that follows rebinds every row, so
        // later rows pick up their new indices.
        this.owner.notifyItemRemoved(this.position);
        this.owner.notifyDataSetChanged();
    }
}
