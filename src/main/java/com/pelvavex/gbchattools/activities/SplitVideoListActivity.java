/*
 * Lists the part files of one split folder. The "name" extra becomes the title, and the "path"
 * extra is the folder LoadFilesRunnable reads on a background thread. The views go into Binding,
 * and videoFiles and adapter are public, so the runnable and the back and share listeners, each
 * given this activity, can reach them.
 */
package com.pelvavex.gbchattools.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LoadFilesRunnable;
import app.listeners.ShareAllVideosClickListener;
import app.listeners.SplitVideoBackListener;
import app.ui2.StatusSaverAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The parts of one split folder (extras "name", "path"); Share sends them all.
 */
public class SplitVideoListActivity extends AppCompatActivity {
    /**
     * Created empty with the activity, and onCreate itself never adds to it.
     */
    public final ArrayList<File> videoFiles = new ArrayList<>();
    public StatusSaverAdapter adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_video_list);
        // Binding is built before the loader thread starts, so it already exists when anything
        // reaches it through the activity.
        binding = new Binding(findViewById(R.id.split_list_empty), findViewById(R.id.split_list_content), findViewById(R.id.split_list));
        ((TextView) findViewById(R.id.split_list_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.split_list_back).setOnClickListener(new SplitVideoBackListener(this));
        findViewById(R.id.split_list_share).setOnClickListener(new ShareAllVideosClickListener(this));
        // new File throws NullPointerException if the "path" extra is absent, so callers must pass
        // it.
        new Thread(new LoadFilesRunnable(this, new File(getIntent().getStringExtra("path")))).start();
    }

    /** The views the list uses. */
    public static final class Binding {
        public final View emptyLayout;
        public final View contentLayout;
        public final RecyclerView recyclerView;

        public Binding(View emptyLayout, View contentLayout, RecyclerView recyclerView) {
            this.emptyLayout = emptyLayout;
            this.contentLayout = contentLayout;
            this.recyclerView = recyclerView;
        }
    }
}
