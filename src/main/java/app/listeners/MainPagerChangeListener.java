/*
 * Forwards page selection on the main ViewPager to the activity's selectTab. A swipe therefore
 * goes through the same path as the home drawer item; scroll and scroll-state events are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.MainActivity;

public final class MainPagerChangeListener implements ViewPager.OnPageChangeListener
{
    public final MainActivity activity;

    public MainPagerChangeListener( MainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged( int state )
    {
    }

    @Override
    public final void onPageSelected( int position )
    {
        activity.selectTab( position );
    }

    @Override
    public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
    {
    }
}
