/*
 * A ViewPager that ignores all touch input, so pages change only through code such as
 * setCurrentItem. Returning false from both touch methods neither intercepts nor consumes events,
 * which leaves them to the other views.
 */
package com.pelvavex.gbchattools.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false; // Blocks swipe gestures
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false; // Fully disables swipe handling
    }

    public void setPagingEnabled(boolean enabled) {
        // No-op: paging is always disabled
    }
}
