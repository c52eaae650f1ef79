package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.listeners.CommonStatusBackListener;
import app.listeners.CommonStatusPageListener;
import app.ui.StatusTabsFragment;

/**
 * The Home tile's WhatsApp status saver (extra "type" 1): WhatsApp's statuses and the downloaded ones
 * under two tabs.
 */
public class CommonStatusActivity extends AppCompatActivity {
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
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new CommonStatusPageListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new CommonStatusBackListener(this));
    }

    /** The views of activity_common_status that the listeners read. */
    public static final class Binding {
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        public Binding(TabLayout tabLayout, ViewPager viewPager) {
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }
    }
}
