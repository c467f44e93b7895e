/*
 * SwipeRefreshLayout that stops intercepting a gesture once it drifts sideways past the system
 * touch slop, so that horizontal drags reach its children.
 */
package com.ixtatia.mm.android.dashboard;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    private int touchSlop;
    private float lastTouchX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The X position of the down event is the reference for the move checks below.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            MotionEvent obtain = MotionEvent.obtain(ev);

            lastTouchX = obtain.getX();
            obtain.recycle();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // With a 16 px slop, a move 20 px from the down X returns false. Vertical movement
            // alone still goes to the parent logic.
            if (Math.abs(ev.getX() - lastTouchX) > touchSlop) {
                return false;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
