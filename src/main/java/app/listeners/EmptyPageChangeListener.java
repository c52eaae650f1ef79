package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 callback that overrides all three page events with empty bodies, so registering it
 * changes nothing about paging.
 */
public final class EmptyPageChangeListener extends ViewPager2.OnPageChangeCallback
{
    @Override
    public final void onPageScrollStateChanged( int state )
    {
    }

    @Override
    public final void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
    {
    }

    @Override
    public final void onPageSelected( int position )
    {
    }
}
