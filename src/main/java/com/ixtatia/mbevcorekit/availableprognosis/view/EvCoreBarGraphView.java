/*
 * Paints the availability bar graph from the EvCoreBarGraphPresenter last set, each time onDraw
 * runs. drawBarGraphWithLegends derives slot width and draw height from the current view size. It
 * then draws the three dashed guide lines with their labels, followed by the gradient bars with
 * their bottom labels, so bars cover the lines. Nothing is drawn until a presenter with a non-null
 * value list is set.
 */
package com.ixtatia.mbevcorekit.availableprognosis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.availableprognosis.presenter.EvCoreBarGraphPresenter;
import com.ixtatia.mbevcorekit.availableprognosis.util.EvCoreDisplayUtil;

import java.util.ArrayList;

/**
 * custom view class which extends view and renders the bar graph view based on the graph presenter.
 */
public class EvCoreBarGraphView extends View {

    private static final String TAG = EvCoreBarGraphView.class.getSimpleName();
    private EvCoreBarGraphPresenter barGraphPresenter;

    public EvCoreBarGraphView(Context context) {
        super(context);
    }

    public EvCoreBarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvCoreBarGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawBarGraphWithLegends(Canvas canvas) {
        if (barGraphPresenter == null || barGraphPresenter.getGraphValues() == null) {
            return;
        }

        // Example: a 1000 × 400 px view with 24 values gives start padding 100 and draw height
        // 372. With a 0 dp offset, that leaves an available width of 900, a slot of 37.5, a bar of
        // 22.5 and a gap of 15.
        float barGraphStartPadding = getWidth() * EvCoreBarGraphPresenter.BAR_GRAPH_START_PADDING;
        float drawAreaHeight = getHeight() * EvCoreBarGraphPresenter.BAR_GRAPH_DRAW_HEIGHT;
        float availableWidth = getWidth() - barGraphStartPadding - EvCoreDisplayUtil.convertDpToPixel(EvCoreBarGraphPresenter.GRAPH_TOP_RIGHT_OFFSET, getContext());
        // With an empty list this float division gives Infinity rather than throwing; the bar loop
        // then runs zero times, so only the guide lines appear.
        float totalWidth = availableWidth / barGraphPresenter.getGraphValues().size();
        float barPadding = totalWidth * EvCoreBarGraphPresenter.BAR_GRAPH_PADDING;
        float barWidth =  totalWidth * EvCoreBarGraphPresenter.BAR_GRAPH_WIDTH;
        drawVerticalLegends(canvas, drawAreaHeight, barGraphStartPadding);
        drawShaderRectangleWithBottomLegends(canvas, barWidth, barPadding, barGraphStartPadding, drawAreaHeight);
    }

    private void drawShaderRectangleWithBottomLegends(Canvas canvas, float barWidth, float barGap, float barGraphStartPadding, float drawAreaHeight) {
        if (barGraphPresenter == null || barGraphPresenter.getGraphValues() == null) {
            return;
        }

        if (canvas == null) {
            return;
        }

        float rectangleLeft = barGraphStartPadding;
        float rectangleTop;
        float rectangleRight;
        float rectangleBottom;
        ArrayList<Float> graphValues = barGraphPresenter.getGraphValues();
        RectF barGraphRect = barGraphPresenter.getBarGraphRect();
        Paint rectanglePaint = barGraphPresenter.getRectanglePaint();
        Paint bottomLegendTextPaint = barGraphPresenter.getBottomLegendTextPaint();

        if (barGraphRect == null || rectanglePaint == null || bottomLegendTextPaint == null) {
            return;
        }

        for (int i = 0; i < graphValues.size(); i++) {
            // Bars rise from the baseline at drawAreaHeight. With a draw height of 372, a value of
            // 0.5 gives a top of 372 - 0.5 × 372 × 0.95 = 195.3.
            rectangleTop = drawAreaHeight - graphValues.get(i) * drawAreaHeight * EvCoreBarGraphPresenter.BAR_TOP_PADDING_PERCENT;
            rectangleRight = rectangleLeft + barWidth;
            rectangleBottom = drawAreaHeight;
            barGraphRect.set(rectangleLeft, rectangleTop, rectangleRight, rectangleBottom);
            // Each bar gets a new gradient from its top-left to its bottom-right corner, replacing
            // the shared paint's shader each time.
            Shader shader = new LinearGradient(rectangleLeft, rectangleTop, rectangleRight , rectangleBottom , EvCoreBarGraphPresenter.SHADER_START_COLOR, EvCoreBarGraphPresenter.SHADER_END_COLOR, Shader.TileMode.CLAMP);
            rectanglePaint.setShader(shader);
            canvas.drawRect(barGraphRect, rectanglePaint);
            // bottom legends
            if (i != 0 && (i+1) % 2 == 0) {
                // Only odd indices are labelled, printed as i + 1, so bars 2, 4, 6 and so on are
                // numbered; each label starts at its bar's left edge, 14 dp below the draw area.
                canvas.drawText(String.valueOf(i + 1), rectangleLeft, drawAreaHeight + EvCoreDisplayUtil.convertDpToPixel(EvCoreBarGraphPresenter.GRAPH_LEGEND_TEXT_SIZE, getContext()), bottomLegendTextPaint);
            }
            // Moves right by one full slot, bar plus gap, which is 37.5 px in the example above.
            rectangleLeft += (barWidth + barGap);
        }
    }

    private void drawVerticalLegends(Canvas canvas, float drawAreaHeight, float barGraphStartPadding) {
        if (barGraphPresenter == null) {
            return;
        }

        if (canvas == null) {
            return;
        }

        float verticalLegendX;
        float verticalLegendY;
        Path dottedPath = barGraphPresenter.getDottedPath();
        Paint dottedLinePaint = barGraphPresenter.getDottedLinePaint();
        Paint verticalLegendTextPaint = barGraphPresenter.getVerticalLegendTextPaint();

        if (dottedLinePaint == null || dottedPath == null || verticalLegendTextPaint == null) {
            return;
        }

        for (float percent : EvCoreBarGraphPresenter.PERCENT_VALUES) {
            verticalLegendX = barGraphStartPadding;
            // Uses the same scale as the bar tops, so the 0.6 line is level with a bar of value
            // 0.6.
            verticalLegendY = drawAreaHeight - (drawAreaHeight * percent * EvCoreBarGraphPresenter.BAR_TOP_PADDING_PERCENT);
            // The shared path is reset on each pass so it holds only the current line.
            dottedPath.reset();
            dottedPath.moveTo(verticalLegendX, verticalLegendY);
            // Because the control point equals the start point, the curve is a straight horizontal
            // line out to the right edge.
            dottedPath.quadTo(verticalLegendX, verticalLegendY, (float) getWidth(), verticalLegendY);
            canvas.drawPath(dottedPath, dottedLinePaint);
            TextView textView = getVerticalLegendTextView(verticalLegendX);
            textView.setText(barGraphPresenter.getVerticalLegendValue((int)(percent * EvCoreBarGraphPresenter.HUNDRED)));
            // Lifts the label 6 dp above its line; the bitmap is drawn at x 0, inside the start
            // padding.
            verticalLegendY -= EvCoreDisplayUtil.convertDpToPixel(6, getContext());
            canvas.drawBitmap(textView.getDrawingCache(), EvCoreBarGraphPresenter.ZERO, verticalLegendY, new Paint());
            // Turns the cache off once its bitmap has been drawn; each pass builds a new TextView.
            textView.setDrawingCacheEnabled(false);
        }
    }

    private TextView getVerticalLegendTextView(float verticalLegendX) {
        // Builds a detached TextView whose drawing cache serves as the label bitmap. Its exact
        // width is the start padding minus 2 dp, so right-aligned text ends just left of the
        // lines. It allows two lines, with longer text ellipsized.
        TextView textView = new TextView(getContext());
        textView.setDrawingCacheEnabled(true);
        textView.measure(
                View.MeasureSpec.makeMeasureSpec((int) (verticalLegendX - EvCoreDisplayUtil.convertDpToPixel(2, getContext())), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) verticalLegendX, View.MeasureSpec.EXACTLY)
        );

        textView.layout(EvCoreBarGraphPresenter.ZERO, EvCoreBarGraphPresenter.ZERO, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.END);
        textView.setTextSize(8.0f);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return  textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBarGraphWithLegends(canvas);
    }

    /**
     * set method for BarGraphPresenter
     * @param evCoreBarGraphPresenter
     */
    public void setEvCoreBarGraphPresenter(EvCoreBarGraphPresenter evCoreBarGraphPresenter) {
        // Only stores the presenter; painting waits for the next onDraw.
        this.barGraphPresenter = evCoreBarGraphPresenter;
    }
}
