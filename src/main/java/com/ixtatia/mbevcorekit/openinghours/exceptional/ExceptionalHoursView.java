/*
 * Android LinearLayout that shows the exceptional opening hours and acts as the presenter's
 * listener. Every constructor calls initView, which inflates the exceptional_opening layout into
 * this view and keeps references to its title, detail text and divider. Hiding sets all three to
 * GONE. An update first makes them visible and then puts the formatted text into the detail view,
 * so a block hidden earlier reappears with new content.
 */
package com.ixtatia.mbevcorekit.openinghours.exceptional;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class ExceptionalHoursView extends LinearLayout implements
        IEvCoreExceptionalOpeningHoursListener {
    private OscarTextView title;
    private OscarTextView detail;
    private View divider;

    public ExceptionalHoursView(Context context) {
        super(context);
        initView();
    }

    public ExceptionalHoursView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExceptionalHoursView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Existing children are removed before inflating so repeated initialization does not stack
     * layouts. Inflating with this view as root returns this view, so the lookups search the newly
     * added children.
     */
    private void initView() {
        if (this.getRootView() != null) {
            this.removeAllViewsInLayout();
        }
        View view = inflate(getContext(), R.layout.exceptional_opening, this);
        title = view.findViewById(R.id.txv_opening_hrs_exceptional_opening_title);
        detail = view.findViewById(R.id.txv_opening_hrs_exceptional_opening_info);
        divider = view.findViewById(R.id.ev_opening_hrs_exceptional_opening_divider);
    }

    /**
     * GONE takes the views out of the layout entirely, so the block uses no space while hidden.
     */
    @Override
    public void hideExceptionalOpeningOpeningHours() {
        this.title.setVisibility(View.GONE);
        this.divider.setVisibility(View.GONE);
        this.detail.setVisibility(View.GONE);
    }

    /**
     * Showing before setting the text makes a block that was hidden by an earlier update visible
     * again.
     */
    @Override
    public void onExceptionalOpeningOpeningHoursUpdated(String exceptionalOpeningInfo) {
        showExceptionalOpeningOpeningHours();
        this.detail.setText(exceptionalOpeningInfo);
    }

    @Override
    public void showExceptionalOpeningOpeningHours() {
        this.title.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.detail.setVisibility(View.VISIBLE);
    }
}
