/*
 * Lays out a horizontal row of icons spread evenly across the container. On layout, it recomputes
 * the spacing the first time and whenever the number of visible children changes. The spacing
 * assumes three slots across the width. All children get one shared LayoutParams with equal side
 * margins, and the left and right padding centres the row. The top and bottom padding captured
 * during layout are reapplied at every padding change.
 */
package com.ixtatia.mm.android.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mm.android.R;

import java.util.ArrayList;
import java.util.List;

public class IconContainer extends LinearLayout {
    private boolean initialized = false;
    protected int sideMargin;
    private int paddingTop;
    private int paddingBottom;
    /**
     * Starts at -1 so the first layout always differs from any real count.
     */
    private int cachedVisibleCount = -1;
    protected int itemMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
    protected int itemPadding = getResources().getDimensionPixelSize(R.dimen.dashboard_status_item_container_relative_padding);
    /**
     * A single instance assigned to every child; hasSharedLayoutParams checks by identity, not
     * equality.
     */
    private LayoutParams sharedLayoutParams = null;
    protected int horizontalPadding = -1;
    public IconContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * True when every child holds the same instance, and also true when there are no children.
     */
    private boolean hasSharedLayoutParams() {
        boolean result = true;

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLayoutParams() != sharedLayoutParams) {
                result = false;
            }
        }
        return result;
    }


    private List<View> getVisibleChilds() {
        List<View> list = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                list.add(getChildAt(i));
            }
        }

        return list;
    }

    protected int getVisibleChildCount() {
        return getVisibleChilds().size();
    }

    protected void layoutChildren(int childCount, int containerWidth, int childMaxWidth) {

        // Always divides the width into three slots, whatever childCount is. For example, with
        // width 900, itemPadding 30 and child width 200: (840 / 3 − 200) / 2 = 40.
        sideMargin = (int) (((containerWidth - itemPadding * 2) / 3 - childMaxWidth) / 2f);

        for (int i = 0; i < getChildCount(); i++) {
            // Each pass creates a new instance, so the field ends up holding the last one.
            // onLayout later gives that last instance to any child that holds another.
            sharedLayoutParams = new LayoutParams(childMaxWidth, LayoutParams.WRAP_CONTENT, 1f / childCount);
            sharedLayoutParams.setMargins(sideMargin, itemMargin, sideMargin, itemMargin);
            getChildAt(i).setLayoutParams(sharedLayoutParams);
        }

        // With three children: (900 - (600 + 240)) / 2 = 30. Top padding keeps the value read in onLayout.
        horizontalPadding = (int) (containerWidth - (childMaxWidth * childCount + (childCount * 2  * sideMargin))) / 2;
        // Keeps the top and bottom padding captured in onLayout rather than the current values.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Recomputes only on the first layout or when the visible count has changed.
        if (!initialized || cachedVisibleCount != getVisibleChildCount()) {

            cachedVisibleCount = getVisibleChildCount();

            // Captured before layoutChildren overwrites the left and right padding, so these are
            // the values it reapplies.
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();

            if (cachedVisibleCount != 0) {
                // we assume all children have the same max width
                layoutChildren(cachedVisibleCount, getWidth(), getVisibleChilds().get(0).getWidth());
            }

            initialized = true;
        }

        // Gives the shared params back to any child that holds different params, including
        // children given their own params after the spacing was computed.
        if (!hasSharedLayoutParams()) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setLayoutParams(sharedLayoutParams);
            }
        }

        // Restores the computed side padding if something else changed it.
        if (horizontalPadding != getPaddingLeft()) {
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
        }
    }
}
