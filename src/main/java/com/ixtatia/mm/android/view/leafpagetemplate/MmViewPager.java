/*
 * A ViewPager that stops handling a gesture once the finger has moved down more than 100 pixels
 * from where the gesture's first move event was recorded, returning false for the rest of that
 * gesture. downX, downY and interceptingVertical hold per-gesture state: the first ACTION_MOVE
 * records the start point, and ACTION_UP or ACTION_CANCEL resets all three.
 */
package com.ixtatia.mm.android.view.leafpagetemplate;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MmViewPager extends ViewPager{

    private boolean interceptingVertical = false;
    private float downX = -1.0f;
    private float downY = -1.0f;

    public MmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:// purpose is to ensure it returns the correct value once up event has been received
            case MotionEvent.ACTION_CANCEL:
                downX = -1.0f;
                downY = -1.0f;
                // The superclass still receives the up or cancel event so it can finish its own
                // gesture handling, but the result is reported as false when the gesture was cut
                // off.
                boolean handled = super.onTouchEvent(event);
                if(interceptingVertical) {
                    interceptingVertical = false;
                    return false;
                }
                return handled;
            case MotionEvent.ACTION_MOVE:
                if (interceptingVertical) {
                    // once we've intercepted for that touch event we dont want pass anymore touch events through, except for the ACTION_UP
                    return false;
                }
                if(downX < 0) {
                    downX = event.getX();
                }
                if(downY < 0) {
                    downY = event.getY();
                }
                // Only downward movement counts. With downY at 200, a move to Y 301 gives 101,
                // which is over 100 and sets the flag; moving upward gives a negative difference
                // and never sets it.
                if (event.getY() - downY > 100) {
                    interceptingVertical = true;
                    return false;
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
