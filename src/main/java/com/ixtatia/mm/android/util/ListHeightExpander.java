/*
 * Computes the pixel height a ListView needs to show every adapter row without scrolling: it
 * measures each row view and adds the dividers between rows. A list with no adapter yields 0.
 */
package com.ixtatia.mm.android.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListHeightExpander {

    public int calculateListHeight(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        View itemView = null;
        int rowsTotalHeight = 0;
        final int measuredWidth = listView.getWidth();
        // Uses EXACTLY the list width once the list has been laid out; before that, when the width
        // is 0, rows are measured with an unspecified width.
        final int unspecified = View.MeasureSpec.makeMeasureSpec(measuredWidth,
                measuredWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            itemView = listAdapter.getView(i, itemView, listView);
            if (i == 0) {
                final ViewGroup.LayoutParams layoutParams
                        = new ViewGroup.LayoutParams(unspecified, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
            itemView.measure(unspecified, View.MeasureSpec.UNSPECIFIED);
            rowsTotalHeight += itemView.getMeasuredHeight();
        }

        // Example: three rows of 50 px with 2 px dividers give 150 + 2 × 2 = 154.
        return rowsTotalHeight + listView.getDividerHeight() * Math.max(0, listView.getCount() - 1);
    }
}
