/*
 * Shrinks each pager page's height by its offset: scale 1.0 when centred, 0.975 half a page away,
 * and 0.95 one page away.
 */
package com.pelvavex.gbchattools.activities;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        view.setScaleY((1 - Math.abs(position)) * 0.05f + 0.95f);
    }
}
