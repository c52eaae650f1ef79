package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    public final File file;
    public final FileListAdapter owner;

    public ShareFileClickListener(FileListAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // in a path that provider exposes. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.owner.activity, "com.savestatus.downloadstatus.videosaver.directchat.provider", new File(this.file.getPath()));
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, "image");
        this.owner.activity.startActivity(Intent.createChooser(share, "Share File using"));
    }
}
