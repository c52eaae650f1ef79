/*
 * Shares the file at the row's current position. It builds a content URI through FileProvider,
 * using the package name plus .provider as the authority, and hands it in a one-item list to
 * ShareSheet.
 */
package app.ui2;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.quickreply.ShareSheet;

import java.util.ArrayList;

public final class MediaShareClickListener implements View.OnClickListener {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public MediaShareClickListener(StatusSaverAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The authority must match a FileProvider declared under that name, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(holder.adapter.activity,
                holder.adapter.activity.getApplicationContext().getPackageName() + ".provider",
                this.holder.adapter.mediaFiles.get(this.holder.getAdapterPosition()));
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        ShareSheet.INSTANCE.showShareSheet(this.holder.adapter.activity, uris, "");
    }

}
