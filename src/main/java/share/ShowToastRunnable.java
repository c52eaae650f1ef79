package share;

import android.app.Activity;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * Run on the UI thread when copyToStatusFolder lacks the storage permission: asks the user to try
 * again, as the share sheet does when the permission is refused.
 */
public final class ShowToastRunnable implements Runnable {
    public final Activity activity;

    public ShowToastRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.please_try_again, Toast.LENGTH_LONG).show();
    }
}
