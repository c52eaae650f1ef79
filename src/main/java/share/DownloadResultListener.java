package share;

import android.widget.Toast;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

/** The viewer's download error callback: tells the user, and lets the buttons be used again. */
public final class DownloadResultListener implements Func<Error> {
    public final FullScreenImageActivity activity;

    public DownloadResultListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Error error) {
        activity.binding.buttonLayout.editStatusImageView.setEnabled(true);
        Toast.makeText(activity, "Download failed, try again", Toast.LENGTH_SHORT).show();
    }
}
