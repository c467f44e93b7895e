/*
 * Compound view that inflates R.layout.regular_opening into itself and serves as the listener
 * RegularOpeningHoursPresenter reports to. The presenter passes the formatted text to
 * onRegularOpeningHoursUpdated when it has openings, and calls hideRegularOpeningHours when the
 * list is null or empty. Each constructor runs initView, so title, detail and divider are set
 * before any listener call.
 */
package com.ixtatia.mbevcorekit.openinghours.regular;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class RegularRegularOpeningHoursView extends LinearLayout implements IEvCoreRegularOpeningHoursListener {

    View divider;
    OscarTextView detail;
    OscarTextView title;

    public RegularRegularOpeningHoursView(Context context) {
        super(context);
        initView();
    }

    public RegularRegularOpeningHoursView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RegularRegularOpeningHoursView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Clears existing children before inflating, so the layout is not added on top of earlier
        // content.
        if (getRootView() != null) {
            removeAllViewsInLayout();
        }
        // With this view as root, the layout is attached here and the lookups below search its new
        // children.
        final View view = inflate(getContext(), R.layout.regular_opening, this);

        title = view.findViewById(R.id.txv_opening_hrs_regular_title);
        detail = view.findViewById(R.id.txv_opening_hrs_regular_info);
        divider = view.findViewById(R.id.ev_opening_hrs_regular_divider);
    }

    @Override
    public void showRegularOpeningHours() {
        title.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        detail.setVisibility(VISIBLE);
    }

    @Override
    public void hideRegularOpeningHours() {
        title.setVisibility(GONE);
        divider.setVisibility(GONE);
        detail.setVisibility(GONE);
    }

    @Override
    public void onRegularOpeningHoursUpdated(String openingHourString) {
        // Shows all three views first, so text set after an earlier hide is visible.
        showRegularOpeningHours();
        detail.setText(openingHourString);
    }
}
