/*
 * Keeps the status screen's tab strip in step with its ViewPager. When a page becomes selected,
 * for example by swiping, the tab at the same index is selected. Scroll and scroll-state events
 * are ignored, so the tab changes only once the page is settled.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.CommonStatusActivity;

public final class CommonStatusPageListener implements ViewPager.OnPageChangeListener
{
    public final CommonStatusActivity activity;

    @Override
    public final void onPageScrollStateChanged( int state )
    {
    }

    @Override
    public final void onPageSelected( int position )
    {
        activity.binding.tabLayout.selectTab( activity.binding.tabLayout.getTabAt( position ) );
    }

    @Override
    public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
    {
    }

    public CommonStatusPageListener( CommonStatusActivity activity )
    {
        this.activity = activity;
    }
}
