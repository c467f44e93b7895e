/*
 * Stand-in for the page indicator library's PageIndicatorView (the library is not served): a
 * small working view that draws one dot a page, the selected one in the selected colour, with
 * the members the parking kit calls.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

/**
 * Count, selection, colours, radius and padding are stored and fed to onMeasure, which sizes one
 * row of dots (3 dots of radius 6 px with 8 px gaps give 36 + 16 = 52 px plus view padding), and
 * to onDraw, which paints them left to right; a chosen animation type is only kept, so a selection
 * change is redrawn at once, where the library's view animates it.
 */
public class PageIndicatorView extends View {

    private static final int DEFAULT_RADIUS_DP = 6;
    private static final int DEFAULT_PADDING_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = Color.DKGRAY;
    private int unselectedColor = Color.LTGRAY;
    private float radiusPx;
    private float paddingPx;
    private boolean autoVisibility;
    private AnimationType animationType = AnimationType.NONE;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusPx = dpToPx(DEFAULT_RADIUS_DP);
        paddingPx = dpToPx(DEFAULT_PADDING_DP);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        if (autoVisibility) {
            setVisibility(this.count > 1 ? VISIBLE : GONE);
        }
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType == null ? AnimationType.NONE : animationType;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    /** Space between dots, in pixels. */
    public void setPadding(float paddingPx) {
        this.paddingPx = paddingPx;
        requestLayout();
    }

    /** Space between dots, in dp. */
    public void setPadding(int paddingDp) {
        setPadding(dpToPx(paddingDp));
    }

    public void setRadius(float radiusPx) {
        this.radiusPx = radiusPx;
        requestLayout();
    }

    public void setRadius(int radiusDp) {
        setRadius(dpToPx(radiusDp));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radiusPx + Math.max(0, count - 1) * paddingPx)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radiusPx) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radiusPx + i * (2 * radiusPx + paddingPx);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radiusPx, paint);
        }
    }

    private float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
