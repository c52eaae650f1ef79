/*
 * Lists the folders of split video parts in a grid. onCreate builds Binding from the empty-state,
 * content and list views, wires back, then starts LoadSavedVideosTask on a new thread with this
 * activity and VideoTrimmerActivity.splitRoot. videoFolders, adapter and binding are public, so
 * the task and listeners given this activity can reach them.
 */
package com.pelvavex.gbchattools.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LoadSavedVideosTask;
import app.listeners.SavedVideoBackListener;
import app.ui2.FolderAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders of split parts, with their counts, in a grid; a folder opens its parts.
 */
public class SavedVideoActivity extends AppCompatActivity {
    /**
     * Created empty with the activity, and onCreate itself never adds to it.
     */
    public final ArrayList<File> videoFolders = new ArrayList<>();
    public FolderAdapter adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_video);
        binding = new Binding(findViewById(R.id.saved_video_empty), findViewById(R.id.saved_video_content), findViewById(R.id.saved_video_list));
        findViewById(R.id.saved_video_back).setOnClickListener(new SavedVideoBackListener(this));
        // The folder scan runs on a plain new thread, so onCreate returns without waiting. binding
        // is assigned before this line because the task receives the whole activity.
        new Thread(new LoadSavedVideosTask(this, VideoTrimmerActivity.splitRoot(this))).start();
    }

    /** The views the folder list uses. */
    public static final class Binding {
        public final View emptyState;
        public final View contentLayout;
        public final RecyclerView recyclerView;

        public Binding(View emptyState, View contentLayout, RecyclerView recyclerView) {
            this.emptyState = emptyState;
            this.contentLayout = contentLayout;
            this.recyclerView = recyclerView;
        }
    }
}
