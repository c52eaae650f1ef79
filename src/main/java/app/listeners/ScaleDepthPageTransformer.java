/*
 * Page transformer that scales pages vertically by distance from centre. Position 0 gives 1.0 and
 * ±1 gives 0.95; beyond that it keeps shrinking, for example 0.90 at ±2.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScaleDepthPageTransformer implements ViewPager2.PageTransformer
{
    @Override
    public final void transformPage( View page, float position )
    {
        page.setScaleY( ( 1f - Math.abs( position ) ) * 0.05f + 0.95f );
    }
}
