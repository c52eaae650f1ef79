/*
 * Builds and shows a bottom sheet with three share options and a close button for one split video.
 * The URI is read from the static splitUris list at the sharing screen's currentPosition, at the
 * moment the runnable runs. Each option listener gets that same URI and the dialog, so it can
 * dismiss the sheet after acting.
 */
package app.listeners;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.quickreply.DismissShareSheetListener;
import app.quickreply.ShareVideoOtherAppsListener;
import app.quickreply.ShareVideoWhatsAppBusinessListener;
import app.quickreply.ShareVideoWhatsAppListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;

public final class ShareChooserRunnable implements Runnable
{
    public final ShareVideoActivity activity;

    public ShareChooserRunnable( ShareVideoActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // currentPosition must be a valid index into splitUris, or get throws
        // IndexOutOfBoundsException.
        Uri uri = VideoTrimmerActivity.splitUris.get( activity.currentPosition );

        BottomSheetDialog dialog = new BottomSheetDialog( activity );
        View view = LayoutInflater.from( activity ).inflate( R.layout.box_share_chooser, null );
        dialog.setContentView( view );

        view.findViewById( R.id.ll_whatsapp ).setOnClickListener( new ShareVideoWhatsAppListener( activity, uri, dialog ) );
        view.findViewById( R.id.ll_whatsapp_b ).setOnClickListener( new ShareVideoWhatsAppBusinessListener( activity, uri, dialog ) );
        view.findViewById( R.id.ll_otherapp ).setOnClickListener( new ShareVideoOtherAppsListener( activity, uri, dialog ) );
        view.findViewById( R.id.iv_close ).setOnClickListener( new DismissShareSheetListener( dialog ) );
        // This runs after a delay, so the activity may be closing by now. The state check and the
        // ignored BadTokenException both stop a dialog being shown without a live window.
        if ( !activity.isDestroyed() && !activity.isFinishing() )
            try
            {
                dialog.show();
            }
            catch ( WindowManager.BadTokenException e )
            {
            }
    }
}
