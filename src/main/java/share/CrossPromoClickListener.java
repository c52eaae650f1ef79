/*
 * Dialog click listener that sends the user to the store page of
 * CustomAdsManager.UpdateChecker.targetPackage and then resumes the app's start through
 * CustomAdsManager.callback.
 */
package share;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** The cross-promo dialog's OK: opens the promoted app's store page, then the start goes on. */
public final class CrossPromoClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public CrossPromoClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package is read at click time, so it must be set before the dialog is clicked.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CustomAdsManager.UpdateChecker.targetPackage);
        // Without an app able to view the link the page cannot open, and a toast says so instead
        // of crashing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Runs after either branch, so the start goes on whether or not the store page opened.
        CustomAdsManager.callback.onFinish();
    }
}
