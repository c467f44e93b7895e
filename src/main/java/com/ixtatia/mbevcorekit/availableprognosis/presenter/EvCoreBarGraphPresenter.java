/*
 * Holds the drawing state and layout constants that EvCoreBarGraphView reads when it paints:
 * reusable Paint, RectF and Path objects, the bar values, and localized labels for the three guide
 * lines. The view fetches these through the getters on each draw and changes them in place,
 * resetting the path and setting the rect and the paint shader. A null context leaves every object
 * null, and the view's null checks then draw nothing.
 */
package com.ixtatia.mbevcorekit.availableprognosis.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.availableprognosis.util.EvCoreDisplayUtil;

import java.util.ArrayList;

public class EvCoreBarGraphPresenter {

    /* START : Bottom Legend Constants */
    public static final int ZERO = 0;
    /**
     * Each bar slot is split into BAR_GRAPH_WIDTH of bar plus BAR_GRAPH_PADDING of gap. Since 0.6
     * + 0.4 = 1, the slots fill the width after the start padding.
     */
    public static final float BAR_GRAPH_PADDING = 0.4f;
    /**
     * Fraction of the view width kept free on the left, where the vertical legend labels are
     * drawn.
     */
    public static final float BAR_GRAPH_START_PADDING = 0.1f;
    public static final float BAR_GRAPH_WIDTH = 0.6f;
    public static final float GRAPH_TOP_RIGHT_OFFSET = 0.0f;
    /**
     * The view uses this as the dp offset below the draw area at which the bottom labels sit.
     */
    public static final float GRAPH_LEGEND_TEXT_SIZE = 14.0f;
    /* END : Bottom Legend Constants */

    /* START : Vertical Legend Constants */
    public static final int HUNDRED = 100;
    /**
     * Bars and guide lines stay in the top 93% of the view height, and the strip below holds the
     * bottom labels.
     */
    public static final float BAR_GRAPH_DRAW_HEIGHT = 0.93f;
    /**
     * A value of 1.0 reaches 95% of the draw height, leaving space above the tallest bar.
     */
    public static final float BAR_TOP_PADDING_PERCENT = 0.95f;
    /**
     * Guide-line heights on the bar scale; multiplied by HUNDRED they give the 30, 60 and 90 keys
     * of getVerticalLegendValue.
     */
    public static final float[] PERCENT_VALUES = {0.3f, 0.6f, 0.9f};
    /* END : Vertical Legend Constants */

    /* START : Shader painting constants */
    public static final int SHADER_START_COLOR = 0xFF57A794;
    public static final int SHADER_END_COLOR = 0xFF2E705C;
    /* END : Shader painting constants */

    private Resources resources;
    private Paint rectanglePaint;
    private Paint bottomLegendTextPaint;
    private RectF barGraphRect;
    private Paint dottedLinePaint;
    private Paint verticalLegendTextPaint;
    private Path dottedPath;
    private ArrayList<Float> graphValues = null;

    public EvCoreBarGraphPresenter(Context context) {
        if (context == null) {
            return;
        }

        rectanglePaint = new Paint();
        bottomLegendTextPaint = new Paint();
        barGraphRect = new RectF();
        dottedLinePaint = new Paint();
        verticalLegendTextPaint = new Paint();
        dottedPath = new Path();
        bottomLegendTextPaint.setColor(Color.GRAY);
        bottomLegendTextPaint.setTextSize(EvCoreDisplayUtil.convertDpToPixel(9, context));
        verticalLegendTextPaint.setColor(Color.GRAY);
        verticalLegendTextPaint.setTextSize(EvCoreDisplayUtil.convertDpToPixel(9, context));
        verticalLegendTextPaint.setTextAlign(Paint.Align.RIGHT);
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 px drawn, then 10 px skipped.
        dottedLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        dottedLinePaint.setColor(Color.BLACK);
        dottedLinePaint.setStrokeWidth(2.0f);
        resources = context.getResources();
    }

    public RectF getBarGraphRect() {
        return barGraphRect;
    }

    public Paint getBottomLegendTextPaint() {
        return bottomLegendTextPaint;
    }

    public Paint getDottedLinePaint() {
        return dottedLinePaint;
    }

    public Path getDottedPath() {
        return dottedPath;
    }

    public ArrayList<Float> getGraphValues() {
        return graphValues;
    }

    public Paint getRectanglePaint() {
        return rectanglePaint;
    }

    public Paint getVerticalLegendTextPaint() {
        return verticalLegendTextPaint;
    }

    /**
     * Any percent other than 90, 60 or 30 yields an empty string, as does a presenter built
     * without a context.
     */
    public String getVerticalLegendValue(int percent) {
        StringBuilder verticalLegendText = new StringBuilder();
        if (resources == null) {
            return "";
        }

        switch (percent) {
            case 90:
                verticalLegendText.append(resources.getString(R.string.Ev_Emsp_Busy));
                break;
            case 60:
                verticalLegendText.append(resources.getString(R.string.Ev_Emsp_Normal));
                break;
            case 30:
                verticalLegendText.append(resources.getString(R.string.Ev_Emsp_Idle));
                break;
        }

        return verticalLegendText.toString();
    }

    public void setGraphValues(ArrayList<Float> graphValues) {
        this.graphValues = graphValues;
    }
}
