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
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate.inflate(R.layout.fragment_view_bottom_status, container, false);
        int i = R.id.ll_tab;
        LinearLayout linLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_tab);
        if(linLayout != null) {
            i = R.id.realtiveTab1;
            RelativeLayout rel1 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.realtiveTab1);
            if(rel1 != null) {
                i = R.id.realtiveTab2;
                RelativeLayout rel2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.realtiveTab2);
                if(rel2 != null) {
                    i = R.id.txtTba1Text;
                    TextView txtOne = (TextView) ViewBindings.findChildViewById(view, R.id.txtTba1Text);
                    if(txtOne != null) {
                        i = R.id.txtTba2Text;
                        TextView txtTwo = (TextView) ViewBindings.findChildViewById(view, R.id.txtTba2Text);
                        if(txtTwo != null) {
                            i = R.id.viewpager;
                            ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager);
                            if(viewpager != null) {
                                this.binding = new FragmentViewBottomStatusBinding((RelativeLayout) view, rel1, rel2, txtOne, txtTwo, viewpager);
                                rel1.setOnClickListener(new TabLeftClickListener(this));
                                this.binding.tabRight.setOnClickListener(new TabRightClickListener(this));
                                return this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getContext();
        FragmentManager supp = this.getChildFragmentManager();
        final TabsPagerAdapter pad = new TabsPagerAdapter(supp);
        this.binding.viewPager.setAdapter(pad);
        this.binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.selectTab(selectedTab);
    }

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

    public static int selectedTab;

    public static final class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fragmentmanager) {
            super(fragmentmanager);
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
