/*
 * Reads a list of files and a start index from the intent and shows the files in a
 * SlidingImagePagerAdapter pager opened at that index. The back, share and page-change listeners
 * each receive this activity. The static downloadedFiles and the currentPosition field are the
 * state those listeners read.
 */
package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ViewPagerLayoutBinding;
import app.listeners.DownloadedBackListener;
import app.listeners.DownloadedPageChangeListener;
import app.listeners.ShareFileClickListener;
import app.ui2.SlidingImagePagerAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager over the saved statuses ("ImageDataFile") from "position", with Share and back.
 */
public class DownloadedActivity extends AppCompatActivity {

    /**
     * Static, so the list stays reachable outside this instance; each new launch replaces it.
     */
    public static ArrayList<File> downloadedFiles;

    /** The page on screen; ShareFileClickListener shares this file. */
    public int currentPosition;

    public ViewPagerLayoutBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        binding = new ViewPagerLayoutBinding(findViewById(R.id.rl_root), findViewById(R.id.iv_back),
                findViewById(R.id.viewPager), findViewById(R.id.ll_share));
        // This is an unchecked cast, so the extra must be a serialized ArrayList<File>; if the
        // extra is missing, the list is null.
        downloadedFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        // Defaults to 0 when "position" is missing; ViewPager clamps an index past the end to the
        // last page.
        currentPosition = getIntent().getIntExtra("position", 0);

        binding.viewPager.setAdapter(new SlidingImagePagerAdapter(this, downloadedFiles));
        binding.viewPager.setCurrentItem(currentPosition);
        binding.viewPager.addOnPageChangeListener(new DownloadedPageChangeListener(this));
        binding.ivBack.setOnClickListener(new DownloadedBackListener(this));
        binding.llShare.setOnClickListener(new ShareFileClickListener(this));
    }
}
