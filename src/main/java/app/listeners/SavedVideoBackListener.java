/*
 * Click handler that forwards a tap to the saved video screen's onBackPressed, acting the same as
 * system back.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.SavedVideoActivity;

public final class SavedVideoBackListener implements View.OnClickListener
{
    public final SavedVideoActivity activity;

    public SavedVideoBackListener( SavedVideoActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.onBackPressed();
    }
}
