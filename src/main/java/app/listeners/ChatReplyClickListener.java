/*
 * Handles a chat dialog button by starting a plain-text ACTION_SEND from the activity, aimed at
 * WhatsApp or Messenger by activity.appName; a missing target app shows a toast instead of
 * crashing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.pelvavex.gbchattools.activities.ChatActivity;

public final class ChatReplyClickListener implements DialogInterface.OnClickListener
{
    public final ChatActivity activity;

    public ChatReplyClickListener( ChatActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        Intent intent = new Intent( Intent.ACTION_SEND );
        intent.setType( "text/plain" );
        // Any other appName leaves the package unset, so the system offers every app that accepts
        // plain text.
        if ( activity.appName.equals( "WhatsApp" ) )
            intent.setPackage( "com.whatsapp" );
        else if ( activity.appName.equals( "Messenger" ) )
            intent.setPackage( "com.facebook.orca" );
        // The shared text is a fixed placeholder prompt, not anything typed on the chat screen.
        intent.putExtra( Intent.EXTRA_TEXT, "Enter Your Message" );
        try
        { activity.startActivity( intent ); }
        catch ( ActivityNotFoundException e )
        { Toast.makeText( activity, "no application installed", Toast.LENGTH_SHORT ).show(); }
    }
}
