package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class OpenDrawerClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View v )
    {
        DrawerLayout drawerLayout = activity.mainBinding.drawerLayout;
        // 0x800003 is Gravity.START
        View drawerView = drawerLayout.e( 0x800003 );
        if ( drawerView != null )
            drawerLayout.o( drawerView );
        else
            throw new IllegalArgumentException( "No drawer view found with gravity " + DrawerLayout.j( 0x800003 ) );
    }

    public OpenDrawerClickListener( MainActivity activity )
    {
        this.activity = activity;
    }
}
