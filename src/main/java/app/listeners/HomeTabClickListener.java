/*
 * Drawer handler that marks item 0, closes the drawer and switches the main screen to tab 0, the
 * same selectTab path a pager swipe uses.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class HomeTabClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 0 );
        activity.mainBinding.drawerLayout.closeDrawers();
        activity.selectTab( 0 );
    }

    public HomeTabClickListener( MainActivity mainActivity )
    {
        activity = mainActivity;
    }
}
