/*
 * Animates a DoughnutChart from the value it holds when this animation is created to a target
 * value. Each frame pushes a rounded intermediate value through setCurrentValue.
 */
package com.ixtatia.mm.android.view.chart;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DoughnutChartAnimation extends Animation {

    private int startValue;
    private int endValue;

    private DoughnutChart chart;

    public DoughnutChartAnimation(DoughnutChart chart, int endValue) {
        super();
        // The start value is captured at construction, not when the animation begins.
        this.startValue = chart.getCurrentValue();
        this.endValue = endValue;
        this.chart = chart;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, starting at 20 with a target of 60, an interpolatedTime of 0.5 gives 40.
        int value = Math.round(startValue + (endValue - startValue) * interpolatedTime);
        chart.setCurrentValue(value);
        chart.requestLayout();
    }
}
