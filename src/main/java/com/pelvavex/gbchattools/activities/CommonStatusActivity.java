/*
 * Sets up two tabs over a ViewPager filled by StatusTabsFragment.TabsPagerAdapter. Selecting a tab
 * moves the pager through TabLayout's ViewPagerOnTabSelectedListener, and page swipes are reported
 * to CommonStatusPageListener. The Binding holder gives those listeners, and the back listener,
 * access to the tab layout and the pager.
 */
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
 * The WhatsApp status saver (Home tile, extra "type" 1): the statuses and the downloaded ones in
 * two tabs over a pager, and back.
 */
public class CommonStatusActivity extends AppCompatActivity {

    public static int requestCode;

    public Binding binding;

    /** The views of activity_common_status that the listeners read. */
    public static final class Binding {
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        public Binding(TabLayout tabLayout, ViewPager viewPager) {
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_status);
        // findViewById's generic result is cast to TabLayout and ViewPager through the Binding
        // constructor; if the layout holds a view of another type under either id, this throws
        // ClassCastException.
        binding = new Binding(findViewById(R.id.tabLayout), findViewById(R.id.viewPager));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.status_tab_statuses));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.status_tab_downloaded));
        binding.viewPager.setAdapter(new StatusTabsFragment.TabsPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new CommonStatusPageListener(this));
        // Only tab-to-pager syncing is set up here; no TabLayoutOnPageChangeListener is added, so
        // swiping a page can update the tabs only through CommonStatusPageListener.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        findViewById(R.id.iv_back).setOnClickListener(new CommonStatusBackListener(this));
    }
}
