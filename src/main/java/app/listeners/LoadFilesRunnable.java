/*
 * Fills the split-video screen's shared videoFiles list with the entries of one folder. It then
 * switches to the UI thread to show them in a three-column grid, or to show the empty layout.
 * Filling happens on whatever thread runs this runnable. The UI half reads the same list object
 * afterwards.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui2.StatusSaverAdapter;

import com.pelvavex.gbchattools.activities.SplitVideoListActivity;

import java.io.File;
import java.util.ArrayList;

public final class LoadFilesRunnable implements Runnable
{
    public final File folder;
    public final SplitVideoListActivity activity;

    public LoadFilesRunnable( SplitVideoListActivity activity, File folder )
    {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public final void run()
    {
        ArrayList<File> filesList = activity.videoFiles;
        filesList.clear();
        // listFiles returns null when the folder is missing, is not a directory or cannot be read.
        // The list then stays empty and the empty layout is shown. Every entry is added,
        // directories included.
        File[] listFile = folder.listFiles();
        if ( listFile != null )
            for ( File file : listFile )
                filesList.add( file );
        activity.runOnUiThread( new Runnable()
        {
            @Override
            public final void run()
            {
                ArrayList<File> filesList = activity.videoFiles;
                if ( filesList.size() > 0 )
                {
                    boolean isWAFragment = folder.getAbsolutePath().equalsIgnoreCase( folder.getAbsolutePath() );
                    // A new adapter is built on each load around the same list object, replacing
                    // the activity's previous one.
                    activity.adapter = new StatusSaverAdapter( filesList, activity, isWAFragment, 1, new VideoListVisibilityListener( activity ) );
                    activity.binding.emptyLayout.setVisibility( View.GONE );
                    activity.binding.contentLayout.setVisibility( View.VISIBLE );
                    // Three columns; the grid and content layout become visible only when at least
                    // one entry was found.
                    GridLayoutManager layoutManager = new GridLayoutManager( activity, 3 );
                    activity.binding.recyclerView.setVisibility( View.VISIBLE );
                    activity.binding.recyclerView.setLayoutManager( layoutManager );
                    activity.binding.recyclerView.setAdapter( activity.adapter );
                }
                else
                {
                    activity.binding.emptyLayout.setVisibility( View.VISIBLE );
                    activity.binding.contentLayout.setVisibility( View.GONE );
                }
            }
        } );
    }
}
