/*
 * Drawer handler that marks item 4, closes the drawer and opens a mail chooser. The mail goes to
 * the address stored under key_dev_email_454, with the app name as subject and an empty body. When
 * the stored address is empty, only a toast is shown.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class FeedbackEmailClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View v )
    {
        activity.selectDrawerItem( 4 );
        activity.mainBinding.drawerLayout.closeDrawers();
        String email = CustomAdsManager.PrefsHelper.readString( activity, "key_dev_email_454" );
        if ( email.isEmpty() )
            Toast.makeText( activity, "No email found.", Toast.LENGTH_SHORT).show();
        else
        {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses.
            Intent intent = new Intent( Intent.ACTION_SENDTO, Uri.fromParts( "mailto", email, null ) );
            intent.putExtra( Intent.EXTRA_SUBJECT, activity.getString( R.string.app_name ) );
            intent.putExtra( Intent.EXTRA_TEXT, "" );
            activity.startActivity( Intent.createChooser( intent, "Feedback" ) );
        }
    }

    public FeedbackEmailClickListener( MainActivity activity )
    {
        this.activity = activity;
    }
}
