/*
 * Carries the sharing screen as a trim adapter listener; it overrides no OnTrimListener methods,
 * so it holds only that reference.
 */
package app.listeners;

import app.ui2.TrimSaverAdapter;

import com.pelvavex.gbchattools.activities.ShareVideoActivity;

public final class ShareVideoCallbackImpl implements TrimSaverAdapter.OnTrimListener
{
    public final ShareVideoActivity activity;

    public ShareVideoCallbackImpl( ShareVideoActivity activity )
    {
        this.activity = activity;
    }
}
