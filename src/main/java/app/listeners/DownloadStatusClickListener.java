/*
 * Saves the status shown in the viewer to the status save folder, then has the media scanner index
 * the saved file. The source is the shared status list entry at the pager's current index. It is
 * read as a document file when AppConfig uses a tree URI, and as a plain file otherwise. The
 * progress dialog shown first is dismissed at once on failure, or after the scan on success. The
 * interstitial ad request is reached only on the paths that get to the scan.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.gbchattools.utils.NoOpAdContinueCallback;
import com.pelvavex.gbchattools.activities.ViewStatusActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import share.AppConfig;
import share.WhatsAppShareUtils;

public final class DownloadStatusClickListener implements View.OnClickListener
{
    public final ViewStatusActivity activity;

    public DownloadStatusClickListener( ViewStatusActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( View v )
    {
        activity.progressDialog.show();
        File saveDir = WhatsAppShareUtils.statusSaveDir;
        if ( !saveDir.exists() )
            saveDir.mkdirs();

        File destination;
        if ( AppConfig.usesTreeUri() )
        {
            destination = AppConfig.getSaveFile( AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getTitle() );
            // A destination that already exists under the same title counts as saved, so no copy
            // is made and the flow goes straight to scanning. Only a false result from
            // copyDocumentFile is treated as a failure.
            if ( !destination.exists() && !AppConfig.copyDocumentFile( activity, AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getDocumentFile(), destination ) )
            {
                activity.progressDialog.dismiss();
                Toast.makeText( activity, "Download failed", Toast.LENGTH_SHORT ).show();
                return;
            }
        }
        else
        {
            destination = AppConfig.getSaveFile( AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getTitle() );
            // The plain-file path follows the same rule: an existing name skips the copy. An
            // IOException from the copy ends the flow with the failure toast and no scan.
            if ( !destination.exists() )
                try
                {
                    FileUtils.copyFile( AppConfig.statuses.get( activity.binding.viewPager.getCurrentItem() ).getFile(), destination );
                }
                catch ( IOException e )
                {
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                    Toast.makeText( activity, "Download failed", Toast.LENGTH_SHORT ).show();
                    return;
                }
        }
        //Scan destination file using scanFile function of MediaScannerConnection Class
        MediaScannerConnection.scanFile( activity, new String[]{destination.toString()}, null, new MediaScannerConnection.OnScanCompletedListener()
        {
            @Override
            public final void onScanCompleted( String path, Uri uri )
            {
                // Dismissing the dialog and showing the toast are posted to the UI thread, because
                // the scan callback arrives on another thread. The one-second sleep only delays
                // the success message.
                try
                {
                    Thread.sleep( 1000 );
                }
                catch ( InterruptedException e )
                {
                    e.printStackTrace();
                }
                activity.runOnUiThread( () -> { activity.progressDialog.dismiss();
                Toast.makeText( activity, "Download Successfully", Toast.LENGTH_SHORT ).show(); } );
            }
        } );

        // The no-op callback means nothing more happens when the ad closes; the scan above goes on
        // regardless of the ad.
        CustomAdsManager.AdLoader.showIconInterstitial( activity, new NoOpAdContinueCallback() );
    }
}
