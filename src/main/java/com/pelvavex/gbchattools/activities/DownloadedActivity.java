package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.listeners.DownloadedBackListener;
import app.listeners.DownloadedPageChangeListener;
import app.listeners.ShareFileClickListener;
import app.ui2.SlidingImagePagerAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the saved statuses (extras "ImageDataFile" and "position"), with Share and back.
 */
public class DownloadedActivity extends AppCompatActivity {

    public static ArrayList<File> downloadedFiles = new ArrayList<>();
    public int currentPosition;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        ArrayList<File> files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        downloadedFiles = files != null ? files : new ArrayList<>();
        currentPosition = getIntent().getIntExtra("position", 0);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SlidingImagePagerAdapter(this, downloadedFiles));
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new DownloadedPageChangeListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new DownloadedBackListener(this));
        findViewById(R.id.ll_share).setOnClickListener(new ShareFileClickListener(this));
    }
}
