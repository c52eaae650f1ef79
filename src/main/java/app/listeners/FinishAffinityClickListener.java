/*
 * Drawer handler that marks item 7 and closes the drawer. finishAffinity then finishes this
 * activity and the activities below it in the task that share its affinity.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class FinishAffinityClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public FinishAffinityClickListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 7 );
        activity.mainBinding.drawerLayout.closeDrawers();
        activity.finishAffinity();
    }
}
