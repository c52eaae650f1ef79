package com.pelvavex.gbchattools.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.DownloadStatusClickListener;
import app.listeners.ShareStatusClickListener;
import app.listeners.ViewStatusBackListener;
import app.ui2.PhotoAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * Full-screen pager over AppConfig.statuses, opened at the tapped "position", with Download, Share and back.
 */
public class ViewStatusActivity extends AppCompatActivity {

    /** Views of activity_view_status. */
    public static final class Binding {
        public final ViewPager2 viewPager;

        public Binding(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }
    }

    public Binding binding;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_status);
        binding = new Binding(findViewById(R.id.viewPager));
        binding.viewPager.setAdapter(new PhotoAdapter(this));
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.status_downloading));
        dialog.setCancelable(false);
        progressDialog = dialog;

        findViewById(R.id.iv_back).setOnClickListener(new ViewStatusBackListener(this));
        findViewById(R.id.ll_download).setOnClickListener(new DownloadStatusClickListener(this));
        findViewById(R.id.ll_share).setOnClickListener(new ShareStatusClickListener(this));
    }
}
