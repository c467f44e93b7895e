/*
 * Row layout that sizes its dash image while drawing. When the dash container is visible, the dash
 * width becomes a third of the screen width left after three status containers, then a new layout
 * is posted to the UI thread.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mm.android.R;

public class ProductionTrackerStatusItem extends LinearLayout {

    public ProductionTrackerStatusItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout without a background otherwise skips onDraw, and the dash resize would
        // never run.
        setWillNotDraw(false);
    }

    private static void relayout(ImageView view) {
        view.requestLayout();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // check for dash and adjust width to fit screen when needed
        if (this.findViewById(R.id.dash_container).getVisibility() == View.VISIBLE) {
            // Uses the layout-param width, so the status container needs a fixed pixel width; e.g.
            // 100 px containers on a 1080 px screen give (1080 - 300) / 3 = 260 px of dash.
            double statusContainerWidth = 3.0 * this.findViewById(R.id.status_container).getLayoutParams().width;
            final ImageView dashImage = (ImageView) this.findViewById(R.id.dash_image);
            dashImage.getLayoutParams().width = (int) ((this.getResources().getDisplayMetrics().widthPixels - statusContainerWidth) / 3);
            ((Activity)getContext()).runOnUiThread(() -> relayout(dashImage));
        }
    }
}
