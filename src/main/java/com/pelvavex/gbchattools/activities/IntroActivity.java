/*
 * Runs a three-page onboarding pager with a row of dot indicators, a next button and, when
 * enabled, a native ad card. onCreate returns early if the update check reports true. Otherwise it
 * sets the layout, confirms that the required views exist in a separate inflated copy, and throws
 * if any is missing. It then reads the page texts from string resources, builds the adapter and
 * draws the dots for the first page. images, titles and descriptions are parallel arrays indexed
 * by page position. Each later page change redraws the dots and relabels the button, which reads
 * get-started on the last page.
 */
package com.pelvavex.gbchattools.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.binding.ContainerNativeItemBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import share.AppPreferences;

import java.util.Objects;

import app.listeners.IntroOrSettingsClickListener;

import androidx.viewpager.widget.PagerAdapter;

public class IntroActivity extends AppCompatActivity {

    /**
     * Used for the first dot state, which matches the page ViewPager shows before any swipe.
     */
    public static final int FIRST_PAGE_INDEX = 0;
    public ViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;
    public ImageView[] dotViews;
    public RelativeLayout rl_next;
    public LinearLayout linear_dots;
    public AppPreferences prefs;
    public TextView tv_next;
    public FrameLayout adCard;
    public String[] titles,descriptions;
    /**
     * Fixes the page count at three, since the adapter's getCount returns images.length; titles
     * and descriptions must have at least as many entries.
     */
    public final int[] images = {R.drawable.ic_intro_img_01,R.drawable.ic_intro_img_02,R.drawable.ic_intro_img_03};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_main_color));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // When the update checker returns true, nothing below runs, so no content view is set and
        // every field stays null.
        if(CustomAdsManager.UpdateChecker.checkForUpdate(IntroActivity.this))
        {
            return;
        }
        setContentView(R.layout.activity_intro);

        // Inflate a separate copy of the layout only to verify that every required view is present
        View introRoot = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // missingId holds the first id not yet confirmed, and each passing lookup advances it to
        // the next id in the chain; 0 means all were found. Example: if card and
        // container_native_item exist but linear_dots does not, the chain stops with missingId
        // equal to R.id.linear_dots.
        int missingId = R.id.card;
        if (ViewBindings.findChildViewById(introRoot, R.id.card) != null) {
            missingId = R.id.container_native_item;
            View nativeItem = ViewBindings.findChildViewById(introRoot, R.id.container_native_item);
            if (nativeItem != null) {
                // The return value of bind is not kept.
                ContainerNativeItemBinding.bind(nativeItem);
                missingId = R.id.linear_dots;
                if (ViewBindings.findChildViewById(introRoot, R.id.linear_dots) != null) {
                    missingId = R.id.rl_control;
                    if (ViewBindings.findChildViewById(introRoot, R.id.rl_control) != null) {
                        missingId = R.id.rl_next;
                        if (ViewBindings.findChildViewById(introRoot, R.id.rl_next) != null) {
                            missingId = R.id.tv_next;
                            if (ViewBindings.findChildViewById(introRoot, R.id.tv_next) != null) {
                                missingId = R.id.viewpager2;
                                if (ViewBindings.findChildViewById(introRoot, R.id.viewpager2) != null) {
                                    missingId = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (missingId != 0) {
            // getResourceName turns the id into its package:type/name form, so the message names
            // the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(introRoot.getResources().getResourceName(missingId)));
        }
        ScrollView introScroll = (ScrollView) introRoot;

            // These lookups search the content view set by setContentView, not introRoot, so the
            // inflated copy is used only for the presence checks.
            tv_next = findViewById(R.id.tv_next);
            linear_dots = findViewById(R.id.linear_dots);
            rl_next = findViewById(R.id.rl_next);
            adCard = findViewById(R.id.card);

        viewPager = findViewById(R.id.viewpager2);

            titles = new String[]{getResources().getString(R.string.info_1), getResources().getString(R.string.info_2), getResources().getString(R.string.info_3)};
            descriptions = new String[]{getResources().getString(R.string.info_11), getResources().getString(R.string.info_22), getResources().getString(R.string.info_33)};

            // The ad card stays visible only when the stored flag is true; if the flag is absent
            // it defaults to false, and the card is hidden.
            if (CustomAdsManager.PrefsHelper.readBoolean(IntroActivity.this, "key_show_intro_native_454", false)) {
                CustomAdsManager.loadNativeItemAd(this);
            } else {
                adCard.setVisibility(View.GONE);
            }

            prefs=new AppPreferences(this);
            pagerAdapter = new IntroPagerAdapter(IntroActivity.this, images,titles,descriptions);
            // The dots are drawn here for the first page because the page-change listener added
            // below is only called on later selections.
            updateDots(FIRST_PAGE_INDEX);

            viewPager.setAdapter(pagerAdapter);

            rl_next.setOnClickListener(new IntroOrSettingsClickListener(this, 0));

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {

                    // Positions 0 and 1 keep the next label, and position 2, the last page,
                    // switches it to the get-started text. Any other position matches no case and
                    // leaves the dots and label unchanged.
                    switch (position){
                        case 0:
                            updateDots(0);
                            tv_next.setText(getResources().getString(R.string.next));
                            break;

                        case 1:
                            updateDots(1);
                            tv_next.setText(getResources().getString(R.string.next));
                            break;

                        case 2:
                            updateDots(2);
                            tv_next.setText(getResources().getString(R.string.get_started));
                            break;
                    }
                }
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });

    }

    /**
     * Rebuilds the dot row from scratch on each call: it clears linear_dots and adds three new
     * ImageViews, giving only the one at itemPosition the selected drawable. Example: itemPosition
     * 1 gives default, selected, default. A position outside 0 to 2 leaves every dot in the
     * default state. The count 3 is fixed here and must match the page count.
     */
    public final void updateDots(int itemPosition){
        if(linear_dots != null)
        {
            linear_dots.removeAllViews();
        }
        dotViews = new ImageView[3];
        for(int i =0; i< 3; i++){
            dotViews[i] = new ImageView(this);
            if(i == itemPosition) {
                dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_select));
            } else {
                dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_default));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 8-unit gap between dots is not scaled by screen
            // density.
            layoutParams.setMargins(8,0,8,0);
            linear_dots.addView(dotViews[i],layoutParams);
        }
    }

    /**
     * Serves one inflated page view per position from the parallel arrays it is given. The page
     * count comes from images alone, so titles and descriptions must be at least that long.
     */
    public final class IntroPagerAdapter extends PagerAdapter {
        public final String[] titles, descriptions;
        public final int[] images;
        public final LayoutInflater inflater;

        public IntroPagerAdapter(Context context, int[] images, String[] titles, String[] descriptions) {
            this.images = images;
            this.titles = titles;
            this.descriptions = descriptions;
            // The activity passes itself as context, so pages inflate with the activity's theme.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public final int getCount() {
            return images.length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The object that instantiateItem returns for a page is the page view itself, so an identity check
            // is enough. The root of info_img_item must be a LinearLayout for this cast.
            return view == (LinearLayout) object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position){
            // The view is inflated unattached and then added to the container explicitly. The same
            // object is returned, so isViewFromObject and destroyItem receive this exact view.
            View itemView = inflater.inflate(R.layout.info_img_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageViewMain);
            TextView title = itemView.findViewById(R.id.tv_des1);
            TextView description = itemView.findViewById(R.id.tv_des);
            imageView.setImageResource(images[position]);
            title.setText(titles[position]);
            description.setText(descriptions[position]);
            // requireNonNull throws at once if container is null, before the view is returned.
            Objects.requireNonNull(container).addView(itemView);
            return itemView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object){
            // Removes the same view that instantiateItem added. This relies on the LinearLayout root as well.
            container.removeView((LinearLayout) object);
        }
    }
}
