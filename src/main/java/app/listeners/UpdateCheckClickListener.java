/*
 * Drawer handler that marks item 5, closes the drawer and reads the version code stored under
 * key_app_version_code_454. A value above 1 opens a dialog that cannot be cancelled. Its Update
 * button hands off to the store redirect listener and its Exit button to the exit listener.
 * Otherwise a long toast says no update was found.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PlayStoreRedirectListener;

import share.ExitAppClickListener;

public final class UpdateCheckClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View view )
    {
        activity.selectDrawerItem( 5 );
        activity.mainBinding.drawerLayout.closeDrawers();
        // For example, a stored 2 opens the dialog, while a stored 1 shows the toast.
        if ( CustomAdsManager.PrefsHelper.readInt( 1, activity, "key_app_version_code_454" ) > 1 )
            new AlertDialog.Builder( activity, android.R.style.Theme_DeviceDefault_Dialog )
                    .setTitle( "Update Your App" ).setMessage( "New App Version is Available on Play Store, Please Update to access this app." ).setCancelable( false )
                    .setPositiveButton( "Update", new PlayStoreRedirectListener( activity ) )
                    .setNegativeButton( "Exit", new ExitAppClickListener( activity ) )
                    .setIcon( android.R.drawable.ic_dialog_alert ).show();
        else
            Toast.makeText( activity, "No App Update Found", Toast.LENGTH_LONG ).show();
    }

    public UpdateCheckClickListener( MainActivity mainActivity )
    {
        activity = mainActivity;
    }
}
