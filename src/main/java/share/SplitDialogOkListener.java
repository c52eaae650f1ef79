package share;

import android.view.View;

import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

/**
 * The OK of the split progress box: stops the split after the part being written and closes the
 * box; the parts written so far stay in their folder.
 */
public final class SplitDialogOkListener implements View.OnClickListener {
    public final VideoTrimmerActivity activity;

    public SplitDialogOkListener(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoTrimmerActivity.isStopped = true;
        VideoTrimmerActivity.isSplitting = false;
        WhatsAppShareUtils.progressDialog.dismiss();
    }
}
