package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.listeners.CommonStatusBackListener;
import app.listeners.CommonStatusPageListener;
import app.ui.StatusTabsFragment;

import com.google.android.material.tabs.TabLayout;
import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * The WhatsApp status saver tile (extra "type" 1): the statuses and the downloaded ones under tabs
 * over a pager, with back.
 */
public class CommonStatusActivity extends AppCompatActivity {

    /** Views of activity_common_status. */
    public static final class Binding {
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        public Binding(TabLayout tabLayout, ViewPager viewPager) {
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }
    }

    public static int requestCode;

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_status);
        binding = new Binding(findViewById(R.id.tabLayout), findViewById(R.id.viewPager));

        binding.viewPager.setAdapter(new StatusTabsFragment.TabsPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.status_tab_statuses));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.status_tab_downloaded));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.viewPager.addOnPageChangeListener(new CommonStatusPageListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new CommonStatusBackListener(this));
    }
}
