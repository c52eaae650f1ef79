/*
 * Builds the captions screen from three parts: a pager of caption pages, a row of tabs created at
 * run time from TabConstants.TITLES, and a search list whose source captions follow the page on
 * screen. Tab clicks, page changes, the back button and typing in the search field each go to a
 * listener class that is given this activity. showCaptionPage keeps four things in step: the
 * static pageIndex, the pager position, the tab highlight and the search adapter's captions. The
 * GIVE_RESULT_BACK flag is passed to both adapters.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.listeners.CaptionSearchTextWatcher;
import app.listeners.CaptionsTab0Listener;
import app.listeners.CaptionsTab1Listener;
import app.listeners.CaptionsTab10Listener;
import app.listeners.CaptionsTab11Listener;
import app.listeners.CaptionsTab12Listener;
import app.listeners.CaptionsBackListener;
import app.listeners.CaptionsTab8Listener;
import app.listeners.CaptionsTab9Listener;
import app.listeners.CaptionsPageChangeListener;
import app.listeners.CaptionsTab7Listener;
import app.listeners.CaptionsTab2Listener;
import app.listeners.CaptionsTab3Listener;
import app.listeners.CaptionsTab4Listener;
import app.listeners.CaptionsTab5Listener;
import app.listeners.CaptionsTab6Listener;
import app.ui2.TabPagerAdapter;
import app.ui2.TextListAdapter;
import binding.ActivityCaptionsBinding;
import share.TabConstants;

/**
 * Captions: one page of captions per tab, and a search over the page shown. A tap returns the
 * caption as "result" when started with GIVE_RESULT_BACK, else shares it to WhatsApp.
 */
public class CaptionsViewPagerActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it and it outlives the activity; it holds the index last
     * passed to showCaptionPage.
     */
    public static int pageIndex;
    public ActivityCaptionsBinding binding;
    /** The search results: the shown page's captions that hold the typed text. */
    public TextListAdapter textAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        boolean giveResult = getIntent().getBooleanExtra("GIVE_RESULT_BACK", false);
        textAdapter = new TextListAdapter(this, giveResult);
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecycler.setAdapter(textAdapter);
        binding.pagerView.setAdapter(new TabPagerAdapter(this, giveResult));
        binding.pagerView.addOnPageChangeListener(new CaptionsPageChangeListener(this));
        // There is one listener per tab, in the same order as TabConstants.TITLES. The loop below
        // reads tabListeners[i] for each title, so TITLES may hold at most these 13 entries; with
        // more, the loop throws ArrayIndexOutOfBoundsException.
        View.OnClickListener[] tabListeners = {new CaptionsTab0Listener(this), new CaptionsTab1Listener(this),
                new CaptionsTab2Listener(this), new CaptionsTab3Listener(this), new CaptionsTab4Listener(this),
                new CaptionsTab5Listener(this), new CaptionsTab6Listener(this), new CaptionsTab7Listener(this),
                new CaptionsTab8Listener(this), new CaptionsTab9Listener(this), new CaptionsTab10Listener(this),
                new CaptionsTab11Listener(this), new CaptionsTab12Listener(this)};
        for (int i = 0; i < TabConstants.TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TabConstants.TITLES[i]);
            // These values are raw pixels, not dp, so the tabs look smaller on dense screens.
            tab.setPadding(32, 24, 32, 24);
            tab.setOnClickListener(tabListeners[i]);
            binding.tabStrip.addView(tab);
        }
        binding.backButton.setOnClickListener(new CaptionsBackListener(this));
        binding.searchField.addTextChangedListener(new CaptionSearchTextWatcher(this));
        // Setting empty text also fires CaptionSearchTextWatcher, just as typing does.
        binding.clearSearchButton.setOnClickListener(v -> binding.searchField.setText(""));
        // Opens page 0, which also fills the search source; this call must come after textAdapter
        // and the tabs exist, because showCaptionPage uses both.
        showCaptionPage(0);
    }

    /** Shows page index and marks its tab; the search then runs over that page. */
    public void showCaptionPage(int index) {
        pageIndex = index;
        binding.pagerView.setCurrentItem(index);
        // Only the tab at index gets appColor and bold; every other tab is reset to
        // unSelectTextColor and normal weight.
        for (int i = 0; i < binding.tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) binding.tabStrip.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(this, i == index ? R.color.appColor : R.color.unSelectTextColor));
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Page 0 takes its captions from TabConstants.getTitles, and page n takes them from
        // TITLE_ARRAY_IDS[n - 1]; for example, page 3 reads the string array at
        // TITLE_ARRAY_IDS[2].
        textAdapter.subtitles = index == 0 ? TabConstants.getTitles(getResources())
                : getResources().getStringArray(TabConstants.TITLE_ARRAY_IDS[index - 1]);
    }
}
