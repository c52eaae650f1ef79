/*
 * Dialog listener that closes the app from its host activity, ignoring which button fired.
 */
package share;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/** The update dialog's Exit button: closes the app. */
public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public ExitAppClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Also finishes the activities below this one in the task that share its affinity.
        activity.finishAffinity();
    }
}
