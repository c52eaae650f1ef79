/*
 * Click handler that forwards a tap to the send-file screen's onBackPressed, acting the same as
 * system back.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.SendFileActivity;

public final class SendFileBackListener implements View.OnClickListener
{
    public final SendFileActivity activity;

    public SendFileBackListener( SendFileActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.onBackPressed();
    }
}
