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

/**
 * Hosts four template pages in a ViewPager, with a tab row whose indices follow the adapter's add
 * order.
 */
public final class TemplateFragment extends Fragment implements TabSelector {
    public final Activity activity;
    public TemplateBinding binding;

    public MessageTemplateFragment allFragment;
    public GreetingsFragment greetingsFragment;
    public FestivalFragment festivalsFragment;
    public OfferFragment salesFragment;
    /**
     * fragments and titles are parallel lists that share indices, so pages must be added through
     * addFragment.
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
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }

        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_template, viewGroup, false);
        // i tracks the ID under lookup, so the final exception names the first missing view.
        int i = R.id.container_banner;
        View banner = ViewBindings.findChildViewById(inflate, R.id.container_banner);
        if (banner != null) {
            FrameLayout frameLayout = (FrameLayout) banner;
            ContainerBannerBinding bannerBinding = new ContainerBannerBinding(frameLayout, frameLayout);
            i = R.id.ivAll;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAll);
            if (imageView != null) {
                i = R.id.ivFestivals;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFestivals);
                if (imageView2 != null) {
                    i = R.id.ivGreetings;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivGreetings);
                    if (imageView3 != null) {
                        i = R.id.ivSales;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSales);
                        if (imageView4 != null) {
                            i = R.id.llAll;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llAll);
                            if (linearLayout != null) {
                                i = R.id.llFestival;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llFestival);
                                if (linearLayout2 != null) {
                                    i = R.id.llGreetings;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llGreetings);
                                    if (linearLayout3 != null) {
                                        i = R.id.llSales;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSales);
                                        if (linearLayout4 != null) {
                                            i = R.id.rl_control;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_control);
                                            if (relativeLayout != null) {
                                                i = R.id.tvAll;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAll);
                                                if (textView != null) {
                                                    i = R.id.tvFestival;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFestival);
                                                    if (textView2 != null) {
                                                        i = R.id.tvGreetings;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvGreetings);
                                                        if (textView3 != null) {
                                                            i = R.id.tvSales;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSales);
                                                            if (textView4 != null) {
                                                                i = R.id.viewpager;
                                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.viewpager);
                                                                if (viewPager != null) {
                                                                    this.binding = new TemplateBinding((LinearLayout) inflate, bannerBinding, (ImageView) imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, textView, textView2, textView3, textView4, viewPager);
                                                                    // mode is static and set by the constructor, so
                                                                    // the most recently constructed TemplateFragment
                                                                    // decides for every reader. Only mode 2 loads the
                                                                    // banner; any other mode hides rl_control.
                                                                    if (AppConfig.mode == 2) {
                                                                        Activity activity = getActivity();
                                                                        CustomAdsManager.loadBannerAdInto((AppCompatActivity) activity, (FrameLayout) binding.banner.bannerFrame);
                                                                    } else {
                                                                        relativeLayout.setVisibility(View.GONE);
                                                                    }

                                                                    // Pages receive the Activity passed to the
                                                                    // constructor (the field; null when recreated), but
                                                                    // their lists take the activity they are attached to.
                                                                    allFragment = new MessageTemplateFragment(activity);
                                                                    greetingsFragment = new GreetingsFragment(activity);
                                                                    festivalsFragment = new FestivalFragment(activity);
                                                                    salesFragment = new OfferFragment(activity);
                                                                    TemplatePagerAdapter templatePagerAdapter = new TemplatePagerAdapter(getChildFragmentManager());
                                                                    // Add order fixes page indices 0 to 3: all,
                                                                    // greetings, festivals, sales. selectTab,
                                                                    // TabPageChangeListener and the four click listeners
                                                                    // all rely on this order.
                                                                    templatePagerAdapter.addFragment(allFragment, "AllFragment");
                                                                    templatePagerAdapter.addFragment(greetingsFragment, "GreetingsFragment");
                                                                    templatePagerAdapter.addFragment(festivalsFragment, "FestivalsFragment");
                                                                    templatePagerAdapter.addFragment(salesFragment, "SalesFragment");
                                                                    binding.viewPager.setAdapter(templatePagerAdapter);
                                                                    // A limit of 4 keeps all four pages alive, so
                                                                    // switching tabs does not rebuild them.
                                                                    binding.viewPager.setOffscreenPageLimit(4);
                                                                    binding.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
                                                                    // This has to run after binding and the adapter are
                                                                    // set, since selectTab dereferences binding and
                                                                    // passes the index to the pager.
                                                                    selectTab(0);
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Construction writes the shared AppConfig.mode as a side effect.
     */
    public TemplateFragment(Activity activity,int i) {
        this.activity = activity;
        AppConfig.mode = i;
    }

    /** For the framework's recreation: the mode stays what the host last set. */
    public TemplateFragment() {
        this(null, AppConfig.mode);
    }

    /**
     * Resets all four tabs to app_main_color with their icons hidden, then highlights the tab at i
     * in appColor. Any i outside 0 to 3 is still passed to the pager, but leaves every tab
     * unhighlighted.
     */
    public final void selectTab(int i) {
        this.binding.viewPager.setCurrentItem(i);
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
        if (i == 0) {
            this.binding.tvAll.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivAll.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            this.binding.tvGreetings.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivGreetings.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.binding.tvFestival.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivFestivals.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            this.binding.tvSales.setTextColor(getContext().getResources().getColor(R.color.appColor));
            this.binding.ivSales.setVisibility(View.VISIBLE);
        }
    }
}
