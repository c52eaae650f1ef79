/*
 * Click handler that forwards a tap to the status screen's onBackPressed, so the tapped view acts
 * the same as the system back action.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CommonStatusActivity;

public final class CommonStatusBackListener implements View.OnClickListener
{
    public final CommonStatusActivity activity;

    public CommonStatusBackListener( CommonStatusActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.onBackPressed();
    }
}
