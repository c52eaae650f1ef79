/*
 * Hosts a two-page ViewPager under a pair of tab headers. onCreateView builds the binding.
 * onResume attaches a fresh TabsPagerAdapter and a PageChangeListener, then reopens the page
 * stored in the static selectedTab. Header clicks and swipes both end in selectTab, and the
 * listener records each newly selected page, so the choice carries over to later resumes and new
 * instances.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentViewBottomStatusBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;

public class StatusTabsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_bottom_status, container, false);
        // missingId is advanced just before each lookup, so when one fails it holds the ID of the
        // first missing view; for example, with ll_tab present and realtiveTab1 absent, the
        // exception names realtiveTab1.
        int missingId = R.id.ll_tab;
        LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_tab);
        if(llTab != null) {
            missingId = R.id.realtiveTab1;
            RelativeLayout tabLeft = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.realtiveTab1);
            if(tabLeft != null) {
                missingId = R.id.realtiveTab2;
                RelativeLayout tabRight = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.realtiveTab2);
                if(tabRight != null) {
                    missingId = R.id.txtTba1Text;
                    TextView tabLeftText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTba1Text);
                    if(tabLeftText != null) {
                        missingId = R.id.txtTba2Text;
                        TextView tabRightText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTba2Text);
                        if(tabRightText != null) {
                            missingId = R.id.viewpager;
                            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager);
                            if(viewpager != null) {
                                this.binding = new FragmentViewBottomStatusBinding((RelativeLayout) view, tabLeft, tabRight, tabLeftText, tabRightText, viewpager);
                                tabLeft.setOnClickListener(new TabLeftClickListener(this));
                                this.binding.tabRight.setOnClickListener(new TabRightClickListener(this));
                                return this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six looked-up views is absent, so a partly bound view is
        // never returned.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(fragmentManager);
        this.binding.viewPager.setAdapter(adapter);
        this.binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.selectTab(selectedTab);
    }

    /**
     * Resets both headers to the unselected background and colour, then highlights one: tab 1
     * lights the right header, and any other value, including 0, lights the left. Moving the pager
     * to a new page makes PageChangeListener call back here with the same index.
     */
    public final void selectTab(int tab) {
        this.binding.viewPager.setCurrentItem(tab);
        this.binding.tabLeft.setBackgroundResource(R.drawable.bg_rounded_corner_unselect);
        this.binding.tabRight.setBackgroundResource(R.drawable.bg_rounded_corner_unselect);
        this.binding.tabLeftText.setTextColor(this.getResources().getColor(R.color.unSelectTextColor));
        this.binding.tabRightText.setTextColor(this.getResources().getColor(R.color.unSelectTextColor));
        if(tab == 1) {
            this.binding.tabRight.setBackgroundResource(R.drawable.bg_rounded_corner);
            this.binding.tabRightText.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            this.binding.tabLeft.setBackgroundResource(R.drawable.bg_rounded_corner);
            this.binding.tabLeftText.setTextColor(this.getResources().getColor(R.color.white));
        }
    }

    public FragmentViewBottomStatusBinding binding;

    /**
     * Static, so it is shared by every instance and outlives the fragment; it starts at 0, which
     * opens the left page.
     */
    public static int selectedTab;

    /**
     * Maps pager positions to page fragments: 0 gives StatusListFragment and 1 gives
     * DownloadStatusFragment. Any other position gets null, which a pageCount of 2 keeps the pager
     * from requesting.
     */
    public static final class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.pageCount = 2;
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    return new StatusListFragment();
                }
                case 1: {
                    return new DownloadStatusFragment();
                }
                default: {
                    return null;
                }
            }
        }

        public final int pageCount;
    }
}
