/*
 * Runs once per trimmed segment to advance progress and decide what comes next. It shares static
 * state with VideoTrimmerActivity: outputPath names the latest part and splitUris collects all
 * part URIs. Between segments it adds the current part and schedules the next one. At the end it
 * shares the parts and finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.TrimNextSegmentRunnable;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

import java.io.File;

import share.WhatsAppShareUtils;

public final class VideoTrimProgressRunnable implements Runnable {
    public final VideoTrimmerActivity.VideoTrimmerTask trimmer;

    public VideoTrimProgressRunnable(VideoTrimmerActivity.VideoTrimmerTask trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        VideoTrimmerActivity activity = trimmer.activity;
        // elapsed grows by step on each run; starting from 0 with step 30 and duration 95, the end
        // is reached on the fourth run (30, 60, 90, 120).
        activity.elapsed += activity.step;

        // Trimming finishes when no segment is left or elapsed has reached the player's duration.
        // Otherwise the current output is queued and the next segment starts.
        if (activity.segmentCount <= 0 || activity.elapsed >= activity.binding.videoView.getDuration()) {
            // When isStopped is set, the end is reached but nothing is shared and the activity
            // stays open.
            if (!VideoTrimmerActivity.isStopped) {
                Dialog dialog = WhatsAppShareUtils.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    WhatsAppShareUtils.progressDialog.dismiss();
                }
                File file = new File(VideoTrimmerActivity.outputPath);
                // Length in bytes is divided by 1024 with integer division, so the last part is
                // kept only from 4096 bytes up; 3500 bytes gives 3 and is skipped.
                if (Integer.parseInt(String.valueOf(file.length() / 1024)) > 3) {
                    VideoTrimmerActivity.splitUris.add(WhatsAppShareUtils.getFileUri(activity, new File(VideoTrimmerActivity.outputPath)));
                }


                Intent intent = new Intent(activity, ShareVideoActivity.class);
                intent.putParcelableArrayListExtra("file", VideoTrimmerActivity.splitUris);
                activity.startActivity(intent);
                // The splitter's screen (request 101) is told the folder that holds the parts
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("INTENT_VIDEO_FILE", file.getParent()));
                activity.finish();
            }
        } else {
            VideoTrimmerActivity.splitUris.add(WhatsAppShareUtils.getFileUri(activity, new File(VideoTrimmerActivity.outputPath)));
            // The next segment starts after a 2000 ms delay, on a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new TrimNextSegmentRunnable(trimmer), 2000L);
        }
    }
}
