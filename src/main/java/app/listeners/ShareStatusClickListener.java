/*
 * Shares the status shown in the viewer through the system chooser. When AppConfig uses a tree
 * URI, the URI comes from the document file. Otherwise getFileUri builds it from the file path.
 * Read permission on that URI is granted through the intent flag.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.gbchattools.activities.ViewStatusActivity;

import java.io.File;

import share.AppConfig;
import share.WhatsAppShareUtils;

public final class ShareStatusClickListener implements View.OnClickListener
{
    public final ViewStatusActivity activity;

    public ShareStatusClickListener( ViewStatusActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        Uri photoURI;
        if ( AppConfig.usesTreeUri() )
            photoURI = AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getDocumentFile().getUri();
        else
            photoURI = WhatsAppShareUtils.getFileUri( activity, new File( AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getPath() ) );
        Intent intent = new Intent( Intent.ACTION_SEND );
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra( Intent.EXTRA_STREAM, photoURI );
        // Only two MIME types are used: any entry not flagged as video goes out as image/jpg,
        // whatever its real format.
        if ( !AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).isVideo() )
            intent.setType( "image/jpg" );
        else
            intent.setType( "video/mp4" );

        activity.startActivity( Intent.createChooser( intent, "Share File" ) );
    }
}
