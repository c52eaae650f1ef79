/*
 * Template browser with four pages (MessageTemplateFragment, GreetingsFragment, FestivalFragment,
 * OfferFragment) in a ViewPager under a header of four text-and-icon tabs. The constructor writes
 * the static AppConfig.mode. onCreateView then reads it to decide between a banner ad and hiding
 * the control row, creates the four pages and installs them through the inner
 * TemplatePagerAdapter. selectTab is the single place that moves the pager and repaints the
 * header. Header clicks call it directly, and page swipes reach it through TabPageChangeListener.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.ContainerBannerBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.binding.TemplateBinding;
import share.AppConfig;

import java.util.ArrayList;

public final class TemplateFragment extends Fragment implements TabSelector {
    /**
     * Kept for the four pages; null when the framework rebuilds the fragment through the
     * no-argument constructor.
     */
    public final Activity activity;
    public TemplateBinding binding;

    /**
     * The four pages are created anew on each onCreateView and held in these fields.
     */
    public MessageTemplateFragment allFragment;
    public GreetingsFragment greetingsFragment;
    public FestivalFragment festivalsFragment;
    public OfferFragment salesFragment;
    /**
     * Pager adapter over two parallel lists: position i maps to fragments[i] and titles[i].
     * addFragment keeps the lists the same length by appending to both.
     */
    public final class TemplatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public final ArrayList fragments;
        public final ArrayList titles;

        public TemplatePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList();
        }

        @Override
        public int getCount() {
            // The count follows fragments; titles has the same size because addFragment is the
            // only writer.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position throws IndexOutOfBoundsException from ArrayList.get.
            return (CharSequence) this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child fragment manager holds no
            // fragment for the position yet. A page restored after recreation is reused in place
            // of the list entry.
            return (Fragment) this.fragments.get(position);
        }

        /**
         * The order of calls sets the page order, so the adds in onCreateView must match tab
         * positions 0 to 3 as selectTab colours them.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated unattached so the fragment manager can attach the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_template, viewGroup, false);
        // missingId tracks the ID under lookup, so the final exception names the first missing view.
        int missingId = R.id.container_banner;
        View banner = ViewBindings.findChildViewById(inflate, R.id.container_banner);
        if (banner != null) {
            FrameLayout frameLayout = (FrameLayout) banner;
            // The banner FrameLayout serves as both the root and the bannerFrame of its binding.
            ContainerBannerBinding bannerBinding = new ContainerBannerBinding(frameLayout, frameLayout);
            missingId = R.id.ivAll;
            ImageView ivAll = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAll);
            if (ivAll != null) {
                missingId = R.id.ivFestivals;
                ImageView ivFestivals = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFestivals);
                if (ivFestivals != null) {
                    missingId = R.id.ivGreetings;
                    ImageView ivGreetings = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivGreetings);
                    if (ivGreetings != null) {
                        missingId = R.id.ivSales;
                        ImageView ivSales = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSales);
                        if (ivSales != null) {
                            missingId = R.id.llAll;
                            LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llAll);
                            if (llAll != null) {
                                missingId = R.id.llFestival;
                                LinearLayout llFestival = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llFestival);
                                if (llFestival != null) {
                                    missingId = R.id.llGreetings;
                                    LinearLayout llGreetings = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llGreetings);
                                    if (llGreetings != null) {
                                        missingId = R.id.llSales;
                                        LinearLayout llSales = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSales);
                                        if (llSales != null) {
                                            missingId = R.id.rl_control;
                                            RelativeLayout rlControl = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_control);
                                            if (rlControl != null) {
                                                missingId = R.id.tvAll;
                                                TextView tvAll = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAll);
                                                if (tvAll != null) {
                                                    missingId = R.id.tvFestival;
                                                    TextView tvFestival = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFestival);
                                                    if (tvFestival != null) {
                                                        missingId = R.id.tvGreetings;
                                                        TextView tvGreetings = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvGreetings);
                                                        if (tvGreetings != null) {
                                                            missingId = R.id.tvSales;
                                                            TextView tvSales = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSales);
                                                            if (tvSales != null) {
                                                                missingId = R.id.viewpager;
                                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.viewpager);
                                                                if (viewPager != null) {
                                                                    // The root is cast to LinearLayout, so the layout's
                                                                    // top element must be one.
                                                                    this.binding = new TemplateBinding((LinearLayout) inflate, bannerBinding, ivAll, ivFestivals, ivGreetings, ivSales, llAll, llFestival, llGreetings, llSales, rlControl, tvAll, tvFestival, tvGreetings, tvSales, viewPager);
                                                                    // mode is static and set by the constructor, so
                                                                    // the most recently constructed TemplateFragment
                                                                    // decides for every reader. Only mode 2 loads the
                                                                    // banner; any other mode hides rl_control.
                                                                    if (AppConfig.mode == 2) {
                                                                        Activity activity = getActivity();
                                                                        // The cast requires an AppCompatActivity host; the
                                                                        // banner is loaded into bannerFrame.
                                                                        CustomAdsManager.loadBannerAdInto((AppCompatActivity) activity, (FrameLayout) binding.banner.bannerFrame);
                                                                    } else {
                                                                        rlControl.setVisibility(View.GONE);
                                                                    }

                                                                    // Pages receive the Activity passed to the
                                                                    // constructor (the field; null when recreated), but
                                                                    // their lists take the activity they are attached to.
                                                                    allFragment = new MessageTemplateFragment(activity);
                                                                    greetingsFragment = new GreetingsFragment(activity);
                                                                    festivalsFragment = new FestivalFragment(activity);
                                                                    salesFragment = new OfferFragment(activity);
                                                                    // The child fragment manager is used because the
                                                                    // pages are nested inside this fragment.
                                                                    TemplatePagerAdapter templatePagerAdapter = new TemplatePagerAdapter(getChildFragmentManager());
                                                                    templatePagerAdapter.addFragment(allFragment, "AllFragment");
                                                                    templatePagerAdapter.addFragment(greetingsFragment, "GreetingsFragment");
                                                                    templatePagerAdapter.addFragment(festivalsFragment, "FestivalsFragment");
                                                                    templatePagerAdapter.addFragment(salesFragment, "SalesFragment");
                                                                    binding.viewPager.setAdapter(templatePagerAdapter);
                                                                    // With four pages, a limit of 4 keeps every page
                                                                    // alive once created, so switching tabs never
                                                                    // rebuilds one.
                                                                    binding.viewPager.setOffscreenPageLimit(4);
                                                                    // Replaces any earlier page listener; swipes then
                                                                    // reach selectTab.
                                                                    binding.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
                                                                    // Runs after setAdapter so the pager has pages to
                                                                    // move to and the header starts on tab 0.
                                                                    selectTab(0);
                                                                    // The header uses one listener class per tab; the
                                                                    // sales tab's is SalesTabClickListener.
                                                                    binding.llAll.setOnClickListener(new TabZeroClickListener(this));
                                                                    binding.llGreetings.setOnClickListener(new TabOneClickListener(this));
                                                                    binding.llFestival.setOnClickListener(new TabTwoClickListener(this));
                                                                    binding.llSales.setOnClickListener(new SalesTabClickListener(this));
                                                                    return binding.getRoot();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the view that was missing.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Construction writes the shared AppConfig.mode as a side effect.
     */
    public TemplateFragment(Activity activity,int mode) {
        this.activity = activity;
        // A static write, so it decides the banner for every TemplateFragment that builds its view
        // afterwards.
        AppConfig.mode = mode;
    }

    /** For the framework's recreation: the mode stays what the host last set. */
    public TemplateFragment() {
        // Passes the current AppConfig.mode back in, so the write in the other constructor leaves
        // it unchanged.
        this(null, AppConfig.mode);
    }

    /**
     * Resets all four tabs to app_main_color with their icons hidden, then highlights the tab at position
     * in appColor. Any position outside 0 to 3 is still passed to the pager, but leaves every tab
     * unhighlighted.
     */
    public final void selectTab(int position) {
        // On a real page change, setCurrentItem fires onPageSelected, and TabPageChangeListener
        // calls selectTab again with the same position. That nested call finds the page already
        // current, repaints once more, and the loop ends.
        this.binding.viewPager.setCurrentItem(position);
        binding.ivAll.setVisibility(View.GONE);
        this.binding.ivGreetings.setVisibility(View.GONE);
        this.binding.ivFestivals.setVisibility(View.GONE);
        this.binding.ivSales.setVisibility(View.GONE);
        this.binding.tvAll.setTextColor(getContext().getResources().getColor(R.color.app_main_color));
        this.binding.tvGreetings.setTextColor(getContext().getResources().getColor(R.color.app_main_color));
        this.binding.tvFestival.setTextColor(getContext().getResources().getColor(R.color.app_main_color));
        this.binding.tvSales.setTextColor(getContext().getResources().getColor(R.color.app_main_color));
        this.binding.ivAll.setVisibility(View.GONE);
        this.binding.ivGreetings.setVisibility(View.GONE);
        this.binding.ivFestivals.setVisibility(View.GONE);
        this.binding.ivSales.setVisibility(View.GONE);
        // For example, position 2 leaves tvFestival in appColor with ivFestivals the only visible
        // icon, and the other three tabs in app_main_color.
        if (position == 0) {
            this.binding.tvAll.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivAll.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            this.binding.tvGreetings.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivGreetings.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            this.binding.tvFestival.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivFestivals.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            this.binding.tvSales.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivSales.setVisibility(View.VISIBLE);
        }
    }
}
