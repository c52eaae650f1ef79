/*
 * Click handler that forwards a tap to the downloaded screen's onBackPressed, so the view acts the
 * same as system back.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.DownloadedActivity;

public final class DownloadedBackListener implements View.OnClickListener
{
    public final DownloadedActivity activity;

    public DownloadedBackListener( DownloadedActivity downloadedActivity )
    {
        activity = downloadedActivity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.onBackPressed();
    }
}
