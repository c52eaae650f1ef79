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
    public final void a( int state )
    {
    }

    @Override
    public final void b( int position )
    {
        activity.selectTab( position );
    }

    @Override
    public final void c( float positionOffset, int positionOffsetPixels )
    {
    }
}
