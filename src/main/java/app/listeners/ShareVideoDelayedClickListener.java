/*
 * Share button handler that waits 1200 ms, then shows the share chooser. postDelayed queues the
 * runnable on the UI thread, and each tap queues another one.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.ShareVideoActivity;

public final class ShareVideoDelayedClickListener implements View.OnClickListener
{
    public final ShareVideoActivity activity;

    public ShareVideoDelayedClickListener( ShareVideoActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.binding.shareButton.postDelayed( new ShareChooserRunnable( activity ), 1200 );
    }
}
