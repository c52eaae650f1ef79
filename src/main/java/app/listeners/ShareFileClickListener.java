package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.gbchattools.activities.DownloadedActivity;

import share.WhatsAppShareUtils;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    public final DownloadedActivity activity;

    public ShareFileClickListener(DownloadedActivity downloadedActivity) {
        this.activity = downloadedActivity;
    }

    @Override
    public void onClick(View view) {
        // currentPosition must be a valid index into downloadedFiles, or get throws.
        Uri fileUri = WhatsAppShareUtils.getFileUri(this.activity, new File(DownloadedActivity.downloadedFiles.get(this.activity.currentPosition).getAbsolutePath()));
        Intent intent = new Intent("android.intent.action.SEND");
        // Lets the receiving app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.STREAM", fileUri);
        // The type comes from the text after the last dot. For "clip.mp4" that is ".mp4", giving
        // video/mp4, and anything else gives image/jpg. A path with no dot is compared whole, and
        // the match is case-sensitive.
        intent.setType(DownloadedActivity.downloadedFiles.get(this.activity.currentPosition).getAbsolutePath().substring(Math.max(0, DownloadedActivity.downloadedFiles.get(this.activity.currentPosition).getAbsolutePath().lastIndexOf("."))).equals(".mp4") ? "video/mp4" : "image/jpg");
        this.activity.startActivity(Intent.createChooser(intent, "Share File"));
    }
}
