/*
 * Click handler that opens the main screen's navigation drawer. GravityCompat.START resolves by
 * layout direction, so in right-to-left layouts the drawer opens from the right edge.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class OpenDrawerClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View v )
    {
        DrawerLayout drawerLayout = activity.mainBinding.drawerLayout;
        drawerLayout.openDrawer( GravityCompat.START );
    }

    public OpenDrawerClickListener( MainActivity activity )
    {
        this.activity = activity;
    }
}
