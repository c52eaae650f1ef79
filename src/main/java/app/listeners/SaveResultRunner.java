package app.listeners;

import android.widget.Toast;

import com.pelvavex.gbchattools.activities.MainFilterActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class SaveResultRunner implements CustomAdsManager.AdContinueCallback {
    public final MainFilterActivity activity;
    public final boolean saved;

    public SaveResultRunner(MainFilterActivity mainFilterActivity, boolean saved) {
        this.activity = mainFilterActivity;
        this.saved = saved;
    }

    @Override
    public void onProceed() {
        // The screen closes only on success, so after a failure the user
        // stays and can try again.
        if (this.saved) {
            Toast.makeText(this.activity, "Saved Files", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }
    }
}
