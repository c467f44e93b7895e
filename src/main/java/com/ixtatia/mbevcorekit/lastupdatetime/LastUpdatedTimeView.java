/*
 * A LinearLayout that inflates a title, a detail text and a divider, and serves as the last-update
 * listener. updateLastUpdateTime makes all three visible and sets the detail text.
 * hideLastUpdateTime marks all three GONE, so they take no space in the layout.
 */
package com.ixtatia.mbevcorekit.lastupdatetime;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class LastUpdatedTimeView extends LinearLayout implements IEvCoreLastUpdateTimeListener {
    private View view;

    OscarTextView detail;
    OscarTextView title;
    private View divider;

    public LastUpdatedTimeView(Context context) {
        super(context);
        initView();
    }

    public LastUpdatedTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LastUpdatedTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this. Existing children are cleared before inflating, so the content
     * is never added twice.
     */
    private void initView() {
        if (this.getRootView() != null) {
            this.removeAllViewsInLayout();
        }
        // With this view passed as the root, the inflated layout is attached as children and the
        // call returns this view, so the findViewById lookups below search the new children.
        view = inflate(getContext(), R.layout.last_updated_time_layout, this);
        detail = (OscarTextView) view.findViewById(R.id.ev_last_update);
        title = (OscarTextView) view.findViewById(R.id.ev_last_update_title);
        divider = view.findViewById(R.id.ev_final_divider);
    }

    @Override
    public void updateLastUpdateTime(String lastUpdateTime) {
        // Made visible before the text is set, so a view hidden by an earlier hide call appears
        // again when new data arrives.
        showLastUpdateTime();
        detail.setText(lastUpdateTime);
    }

    @Override
    public void showLastUpdateTime() {
        title.setVisibility(VISIBLE);
        detail.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
    }

    @Override
    public void hideLastUpdateTime() {
        title.setVisibility(GONE);
        detail.setVisibility(GONE);
        divider.setVisibility(GONE);
    }
}
