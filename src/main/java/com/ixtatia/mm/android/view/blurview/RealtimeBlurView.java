package com.ixtatia.mm.android.view.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A strip that frosts what lies behind it: on each draw it takes the parent's pixels under its
 * bounds, scales them down and back up (a cheap blur), and lays a translucent overlay colour on
 * top so text above it stays readable.
 */
public class RealtimeBlurView extends View {

    private static final int DOWNSAMPLE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int overlayColor = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);
    private boolean capturing;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (capturing) {
            return;
        }
        Bitmap blurred = captureBehind();
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            blurred.recycle();
        }
        canvas.drawColor(overlayColor);
    }

    /** The parent's pixels under this view, at 1/DOWNSAMPLE size; null when not laid out. */
    private Bitmap captureBehind() {
        if (!(getParent() instanceof View) || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        View parent = (View) getParent();
        int width = Math.max(1, getWidth() / DOWNSAMPLE);
        int height = Math.max(1, getHeight() / DOWNSAMPLE);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        smallCanvas.translate(-getLeft(), -getTop());
        capturing = true;
        try {
            parent.draw(smallCanvas);
        } finally {
            capturing = false;
        }
        return small;
    }
}
