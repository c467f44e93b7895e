/*
 * Draws a ring chart with two arcs: a track in strokeColor from startAngle across sweepAngle, and
 * a foreground arc whose length follows currentValue. The constructor applies the XML attributes
 * through the setters, then derives degreesPerValue and builds the paint. setValue either jumps
 * straight to setCurrentValue or starts a DoughnutChartAnimation that calls setCurrentValue on
 * every frame. Each setCurrentValue clamps the value to 0..100, recomputes endAngle, picks the
 * normal or critical colour and triggers a redraw.
 */
package com.ixtatia.mm.android.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.mm.android.R;

public class DoughnutChart extends View {
    private static final int DEFAULT_START_ANGLE = 135;
    private static final int DEFAULT_ANIMATION_TIME = 1500;
    /**
     * Values are clamped to 0..MAX_VALUE, and the per-step animation time divides the full
     * duration by this.
     */
    private static final int MAX_VALUE = 100;

    private Paint paint;
    private RectF arcBounds;

    private int defaultColor;
    private int criticalColor;
    private int startAngle;
    private int startValue;
    private int endAngle = DEFAULT_START_ANGLE;
    private int currentValue = 0;
    private int sweepAngle;
    private int currentColor;
    private int strokeColor;
    private boolean criticalState;
    private boolean animationEnabled;

    private float strokeWidth;

    private double degreesPerValue;
    /**
     * Boxed, so it stays null until a positive duration is stored.
     */
    private Integer animationMaxDuration;

    public DoughnutChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDoughnutChart, 0, 0);

        // The numeric indices are positions in the styleable array.
        setStrokeWidth(typedArray.getDimension(7, 10));
        setStrokeColor(typedArray.getColor(6,
                ContextCompat.getColor(context, android.R.color.darker_gray)));
        setCriticalChartColor(typedArray.getColor(2,
                ContextCompat.getColor(context, R.color.mainRed)));
        setStartAngle(typedArray.getInt(4, DEFAULT_START_ANGLE));
        setSweepAngle(typedArray.getInt(8, 360));
        setStartValue(typedArray.getInt(5, 0));
        setDefaultChartColor(typedArray.getColor(1,
                ContextCompat.getColor(context, android.R.color.white)));
        setisAnimation(typedArray.getBoolean(3, false));
        setAnimationMaxDuration(typedArray.getInt(0, DEFAULT_ANIMATION_TIME));

        // Computed once here, so later calls to setSweepAngle or setStartValue do not update it.
        // For example, a sweep of 270 with startValue 0 gives 2.7 degrees per unit.
        degreesPerValue = (double) Math.abs(sweepAngle) / (MAX_VALUE - startValue);

        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        arcBounds = new RectF();

        // Starts the foreground arc empty at the start angle.
        currentValue = startValue;
        endAngle = startAngle;
    }

    /**
     * With startAngle 135, startValue 0, a value of 50 and 2.7 degrees per unit, this gives 135 +
     * 135 = 270. Any fraction is truncated.
     */
    private int calculateEndAngle() {
        return (int) (startAngle + (currentValue - startValue) * degreesPerValue);
    }

    /**
     * Returns the time for one unit of value. For example, 1500 / 100 = 15 ms, and setValue
     * multiplies this by the target value.
     */
    public long getAnimationDuration() {
        if (animationMaxDuration == null || animationMaxDuration <= 0) {
            return 0;
        }
        // get duration for each single value
        return Math.round(animationMaxDuration / (float) MAX_VALUE);

    }

    public int getCurrentValue() {
        return currentValue;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float currentStrokeWidth = getStrokeWidth();

        // Uses the shorter side so the arc stays a circle.
        int chartRectangleDiameter = getWidth() < getHeight() ? getWidth() : getHeight();

        float chartRectangleEffectiveDiameter = chartRectangleDiameter - (currentStrokeWidth * 2);
        float halfChartRectangleEffectiveDiameter = chartRectangleEffectiveDiameter / 2;

        // Centres a square inset by the stroke width so the stroke is not clipped. For example,
        // with width 300, height 200 and stroke 10: the diameter is 200, the effective diameter
        // 180 and the half 90, giving left 60, right 240, top 10 and bottom 190.
        float left = currentStrokeWidth - halfChartRectangleEffectiveDiameter
                + (getWidth() - (currentStrokeWidth * 2)) / 2;
        float top = currentStrokeWidth - halfChartRectangleEffectiveDiameter
                + (getHeight() - (currentStrokeWidth * 2)) / 2;

        float right = currentStrokeWidth + halfChartRectangleEffectiveDiameter
                + (getWidth() - (currentStrokeWidth * 2)) / 2;
        float bottom = currentStrokeWidth + halfChartRectangleEffectiveDiameter
                + (getHeight() - (currentStrokeWidth * 2)) / 2;

        arcBounds.set(left, top, right, bottom);

        // Resets the colour and shader before the track, because the paint still holds the
        // previous frame's foreground colour.
        paint.setColor(strokeColor);
        paint.setShader(null);

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        // currentColor is only assigned in setCurrentValue and stays 0 until the value first
        // changes.
        paint.setColor(currentColor);

        if (currentValue == startValue) {
            canvas.drawArc(arcBounds, startAngle, 0, false, paint);
        } else {
            canvas.drawArc(arcBounds, startAngle, endAngle - startAngle, false, paint);
        }

        canvas.drawArc(arcBounds, startAngle, 0, false, paint);
    }

    public void setAnimationMaxDuration(int animationMaxDuration) {
        // A non-positive argument keeps the previous value, which may still be null.
        this.animationMaxDuration = animationMaxDuration > 0 ? animationMaxDuration : this.animationMaxDuration;
    }

    public void setCriticalChartColor(int color) {
        this.criticalColor = color;
    }

    public void setCriticalState(boolean state) {
        this.criticalState = state;
    }

    public void setCurrentValue(int value) {

        // Returning early on an equal value also means a colour change from setCriticalState waits
        // until the value changes. Values outside the range are then clamped, for example 150
        // becomes 100 and -5 becomes 0.
        if (currentValue == value) {
            return;
        }
        if (value > MAX_VALUE) {
            value = MAX_VALUE;
        }

        if (value < 0) {
            value = 0;
        }

        currentValue = value;
        endAngle = calculateEndAngle();

        // The colour is fixed at this moment from criticalState, not at draw time.
        currentColor = criticalState ? criticalColor : defaultColor;

        invalidate();
    }

    public void setDefaultChartColor(int color) {
        this.defaultColor = color;
    }

    public void setStartAngle(int angle) {
        this.startAngle = angle;
    }

    /**
     * Neither degreesPerValue nor currentValue is recomputed here.
     */
    public void setStartValue(int value) {

        this.startValue = value;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setSweepAngle(int angle) {
        this.sweepAngle = angle;
    }


    /**
     * Only negatives are clamped here; setCurrentValue caps the upper end. The duration scales
     * with the target value, not the distance: a target of 40 runs 15 × 40 = 600 ms from any
     * starting point.
     */
    public void setValue(int newValue) {

        if (newValue < 0) {
            newValue = 0;
        }

        if (animationEnabled && getAnimationDuration() > 0) {
            DoughnutChartAnimation animation = new DoughnutChartAnimation(this, newValue);
            animation.setDuration(getAnimationDuration() * newValue);
            startAnimation(animation);
        } else {
            setCurrentValue(newValue);
        }
    }


    /**
     * Read only by setValue, and only when deciding whether to animate.
     */
    public void setisAnimation(boolean isAnimationEnabled) {
        this.animationEnabled = isAnimationEnabled;
    }

}
