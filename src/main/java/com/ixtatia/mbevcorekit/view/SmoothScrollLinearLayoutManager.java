/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it
 * ignores vertical scrolling.
 */
package com.ixtatia.mbevcorekit.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager with vertical scrolling disabled.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {


    public SmoothScrollLinearLayoutManager(final Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
