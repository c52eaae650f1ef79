/*
 * Click handler that asks the captions pager screen to show page 3; the sibling tab listeners
 * differ only in the number they pass.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

public final class CaptionsTab3Listener implements View.OnClickListener
{
    public final CaptionsViewPagerActivity activity;

    public CaptionsTab3Listener( CaptionsViewPagerActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.showCaptionPage( 3 );
    }
}
