package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

public final class EmptyPageChangeListener extends ViewPager2.OnPageChangeCallback
{
    @Override
    public final void a( int state )
    {
    }

    @Override
    public final void b( float positionOffset, int positionOffsetPixels, int position )
    {
    }

    @Override
    public final void c( int position )
    {
    }
}
