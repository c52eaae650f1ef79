/*
 * Confirms the send-file screen: it sets RESULT_OK with an empty intent and finishes, so the
 * caller's result handler sees success but receives no extras.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.activities.SendFileActivity;

public final class SendFileOkClickListener implements View.OnClickListener
{
    public final SendFileActivity activity;

    public SendFileOkClickListener( SendFileActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        Intent resultIntent = new Intent();
        activity.setResult( Activity.RESULT_OK, resultIntent );
        activity.finish();
    }
}
