/*
 * Drawer handler that marks item 1, closes the drawer and opens the language screen. It passes an
 * isSetting extra of true, which the language screen can read to tell this entry point from
 * others.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;

public final class LanguageSettingsClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public LanguageSettingsClickListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 1 );
        activity.mainBinding.drawerLayout.closeDrawers();
        Intent intent = new Intent( activity, LanguageActivity.class );
        intent.putExtra( "isSetting", true );
        activity.startActivity( intent );
    }
}
