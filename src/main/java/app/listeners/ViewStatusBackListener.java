/*
 * Click handler that makes the attached view act like the system back button by calling the status
 * viewer activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.ViewStatusActivity;

public final class ViewStatusBackListener implements View.OnClickListener {
    public final ViewStatusActivity activity;

    @Override
    public final void onClick(View view) {

        this.activity.onBackPressed();

    }

    public ViewStatusBackListener(ViewStatusActivity viewStatusActivity) {
        this.activity = viewStatusActivity;
    }
}
