/*
 * Starts splitting the trimmer's video into pieces of splitLength milliseconds and sharing them.
 * It first resets the static split state, then takes one of three paths by duration. Videos over
 * ten minutes are refused. Videos no longer than one piece are shared whole after an icon
 * interstitial. Longer videos open a split progress dialog and ask the activity to cut the first
 * range, starting at 0. The progressDialog slot and splitUris are static, so their contents
 * outlive this call.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.callbacks.TrimAdCallback;
import share.SplitDialogOkListener;
import share.WhatsAppShareUtils;

import java.io.IOException;
import java.util.ArrayList;

public final class TrimSplitClickListener implements View.OnClickListener {
    public final VideoTrimmerActivity activity;

    @Override
    public final void onClick(View view) {


        // Videos under 10 whole seconds are shorter than the smallest offered piece, so only a
        // toast is shown.
        if (activity.durationSeconds >= 10) {

            VideoTrimmerActivity.isSplitting = false;

            ArrayList<Uri> splitUris = VideoTrimmerActivity.splitUris;
            splitUris.clear();
            // Each run gets a timestamp-based name prefix, starts again at 0 ms and begins with an
            // empty URI list.
            activity.splitPrefix = "Split_Video_" + System.currentTimeMillis();
            activity.splitStart = 0;

            // If no option button reports itself selected, splitLength keeps the value set
            // earlier, for example by a TrimSelect listener.
            if (activity.binding.option10Button.isSelected()) {
                activity.splitLength = 10000;
            } else if (activity.binding.option20Button.isSelected()) {
                activity.splitLength = 20000;
            } else if (activity.binding.option30Button.isSelected()) {
                activity.splitLength = 30000;
            }

            // 600000 ms is ten minutes; the check is inclusive, so a video of exactly ten minutes
            // is accepted.
            if (activity.binding.videoView.getDuration() <= 600000) {

                // A video that fits in one piece is not cut: its outputFile URI becomes the only
                // entry, and the ad callback takes over from there.
                if (activity.binding.videoView.getDuration() <= activity.splitLength) {

                    Dialog currentDialog = WhatsAppShareUtils.progressDialog;
                    if (currentDialog != null && currentDialog.isShowing()) {
                        WhatsAppShareUtils.progressDialog.dismiss();
                    }

                    splitUris.add(WhatsAppShareUtils.getFileUri(activity, activity.outputFile));

                    CustomAdsManager.AdLoader.showIconInterstitial(activity, new TrimAdCallback(3, activity));

                } else {

                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(activity, Uri.parse(activity.videoPath));
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException ignored) {
                    }
                    // min is the end of the first piece, capped at the video's end; with
                    // splitStart at 0 and a duration longer than one piece, the condition below
                    // holds.
                    int min = Math.min(activity.splitStart + activity.splitLength, activity.binding.videoView.getDuration());

                    if (activity.splitStart < activity.binding.videoView.getDuration() && min <= activity.binding.videoView.getDuration()) {

                        Dialog splitDialog = new Dialog(activity, R.style.CustomDialog);
                        WhatsAppShareUtils.progressDialog = splitDialog;
                        splitDialog.getWindow().setGravity(Gravity.CENTER);
                        WhatsAppShareUtils.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        WhatsAppShareUtils.progressDialog.setContentView(R.layout.box_split_video);
                        WhatsAppShareUtils.progressDialog.setCanceledOnTouchOutside(false);
                        RelativeLayout okButton = (RelativeLayout) WhatsAppShareUtils.progressDialog.findViewById(R.id.btn_ok);

                        okButton.setOnClickListener(new SplitDialogOkListener(activity));

                        WhatsAppShareUtils.progressDialog.show();
                        int start = activity.splitStart;
                        // Example: a 25,000 ms video with splitLength 10000 gets the range 0 to
                        // 10000 here.
                        activity.setSplitRange(start, Math.min(activity.splitLength + start, activity.binding.videoView.getDuration()));

                    } else {

                        // This branch runs only when the start is at or past the end. It shares
                        // the collected URIs and finishes the trimmer.
                        Dialog currentDialog = WhatsAppShareUtils.progressDialog;

                        if (currentDialog != null && currentDialog.isShowing()) {
                            WhatsAppShareUtils.progressDialog.dismiss();
                        }


                        Intent intent = new Intent(activity, ShareVideoActivity.class);
                        intent.putParcelableArrayListExtra("file", splitUris);
                        activity.startActivity(intent);
                        activity.finish();

                    }

                }

            } else {
                WhatsAppShareUtils.showToast(activity, "It is a long Video. Choose video less than 10 min duration");
            }


        } else {
            Toast.makeText(activity, "This video is already shorter..", Toast.LENGTH_SHORT).show();
        }

    }

    public TrimSplitClickListener(VideoTrimmerActivity videoTrimmerActivity) {

        this.activity = videoTrimmerActivity;

    }
}
