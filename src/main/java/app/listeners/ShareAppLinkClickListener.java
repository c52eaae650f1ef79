package app.listeners;

import android.content.Intent;
import android.view.View;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainActivity;

/**
 * The drawer's Share row: highlights it, closes the drawer and shares the app's Play Store link as
 * text through a chooser.
 */
public final class ShareAppLinkClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public ShareAppLinkClickListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 2 );
        activity.mainBinding.drawerLayout.closeDrawers();
        Intent intent = new Intent( Intent.ACTION_SEND );
        intent.setType( "text/plain" );
        intent.putExtra( Intent.EXTRA_SUBJECT, activity.getString( R.string.app_name ) );
        intent.putExtra( Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName() );
        activity.startActivity( Intent.createChooser( intent, "Share" ) );
    }
}
