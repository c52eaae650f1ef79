/*
 * Shares every video in SplitVideoListActivity.videoFiles in one go. Each file becomes a URI
 * through getFileUri, and the whole list goes to ShareSheet with the long-video note string as its
 * message.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.SplitVideoListActivity;

import app.quickreply.ShareSheet;
import share.WhatsAppShareUtils;

import java.io.File;
import java.util.ArrayList;

public final class ShareAllVideosClickListener implements View.OnClickListener {
    public final SplitVideoListActivity activity;

    public ShareAllVideosClickListener(SplitVideoListActivity splitVideoListActivity) {
        this.activity = splitVideoListActivity;
    }

    @Override
    public void onClick(View view) {
        // With an empty list the click does nothing, so no empty share sheet opens.
        if (this.activity.videoFiles.size() > 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < this.activity.videoFiles.size(); i++) {
                // The URIs keep the order of videoFiles.
                uris.add(WhatsAppShareUtils.getFileUri(this.activity, new File(this.activity.videoFiles.get(i).getAbsolutePath())));
            }
            ShareSheet.INSTANCE.showShareSheet(this.activity, uris, this.activity.getString(R.string.post_long_video_status_note));
        }
    }
}
