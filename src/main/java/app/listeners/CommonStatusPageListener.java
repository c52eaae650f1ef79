package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.CommonStatusActivity;

public final class CommonStatusPageListener implements ViewPager.OnPageChangeListener
{
    public final CommonStatusActivity activity;

    @Override
    public final void a( int arg0 )
    {
    }

    @Override
    public final void b( int position )
    {
        activity.binding.tabLayout.v( position );
    }

    @Override
    public final void c( float arg0, int arg1 )
    {
    }

    public CommonStatusPageListener( CommonStatusActivity activity )
    {
        this.activity = activity;
    }
}
