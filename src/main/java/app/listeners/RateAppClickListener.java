/*
 * Drawer handler that marks item 3, closes the drawer and opens the app's store listing through a
 * VIEW intent on a web link, which a store app or a browser can handle. If no app can,
 * ActivityNotFoundException is ignored and the tap has no visible effect.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class RateAppClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public RateAppClickListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 3 );
        activity.mainBinding.drawerLayout.closeDrawers();
        try
        {
            activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=com.savestatus.downloadstatus.videosaver.directchat" ) ) );
        }
        catch ( ActivityNotFoundException exception )
        {
        }
    }
}
