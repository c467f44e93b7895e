package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that first tells a listener of each touch it sees (for example to close the
 * keyboard when the list is scrolled); the listener may take the touch by returning true.
 */
public class CustomScrollView extends ScrollView {

    private OnTouchListener onInterceptTouchEvent;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInterceptTouchEvent(OnTouchListener listener) {
        onInterceptTouchEvent = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (onInterceptTouchEvent != null && onInterceptTouchEvent.onTouch(this, event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
