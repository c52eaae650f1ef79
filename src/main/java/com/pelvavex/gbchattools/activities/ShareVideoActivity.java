/*
 * Player screen for the parts of a split. The "file" extra supplies an ordered list of part URIs,
 * shown as a horizontal strip through TrimSaverAdapter, and the first part starts playing at once.
 * ShareVideoCallbackImpl and ShareVideoDelayedClickListener both receive this activity;
 * currentPosition holds the index of the part to share. Back, on screen or system, shows the back
 * ad before AdCompletionAction runs, and continueAfterAd is the step that closes the screen.
 */
package com.pelvavex.gbchattools.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AdCompletionAction;
import app.listeners.ShareVideoCallbackImpl;
import app.listeners.ShareVideoDelayedClickListener;
import app.ui2.TrimSaverAdapter;

import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

/**
 * The parts of a split (extra "file"): a strip of them, the tapped one playing; Share opens the share
 * sheet for it.
 */
public class ShareVideoActivity extends AppCompatActivity {
    public Binding binding;
    /** The part shown and shared. */
    public int currentPosition;
    /**
     * The part URIs in their written order; currentPosition is an index into this list.
     */
    public ArrayList<Uri> parts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        binding = new Binding(findViewById(R.id.share_video_view), findViewById(R.id.share_video_button), findViewById(R.id.share_video_parts));
        // The order in the extra is the strip's order, and index 0 is the part played when the
        // screen opens.
        parts = getIntent().getParcelableArrayListExtra("file");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new TrimSaverAdapter(parts, this, new ShareVideoCallbackImpl(this)));
        binding.shareButton.setOnClickListener(new ShareVideoDelayedClickListener(this));
        findViewById(R.id.share_video_back).setOnClickListener(v -> onBackPressed());
        // An empty list leaves the player idle. Otherwise part 0 plays, and currentPosition's
        // default of 0 already points at it.
        if (!parts.isEmpty()) {
            binding.videoView.setVideoURI(parts.get(0));
            binding.videoView.start();
        }
    }

    /** After the back ad: leaves the screen. */
    public static void continueAfterAd(ShareVideoActivity activity) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // The on-screen back arrow calls this too, so both paths show the ad before
        // AdCompletionAction with code 0 runs.
        CustomAdsManager.showBackAd(this, new AdCompletionAction(0, this));
    }

    /** The views the strip and the share button use. */
    public static final class Binding {
        public final VideoView videoView;
        public final View shareButton;
        public final RecyclerView recyclerView;

        public Binding(VideoView videoView, View shareButton, RecyclerView recyclerView) {
            this.videoView = videoView;
            this.shareButton = shareButton;
            this.recyclerView = recyclerView;
        }
    }
}
