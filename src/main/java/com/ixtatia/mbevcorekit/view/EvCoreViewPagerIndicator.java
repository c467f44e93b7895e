/*
 * Row of dot indicators kept in step with a ViewPager. setViewPager builds one 8 dp dot per
 * adapter page, with a 10 dp start margin on every dot but the first. It also marks the current
 * page's dot as selected and registers this view as the page-change listener. onPageSelected then
 * moves the selected state between dots. The pager's adapter must be set before setViewPager, and
 * dots are built only at that call, so later page-count changes are not reflected.
 */
package com.ixtatia.mbevcorekit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;

public class EvCoreViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private boolean isIndicatorStyleGray=false;

    public EvCoreViewPagerIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private void rebuildIndicators() {
        removeAllViews();
        final int count = viewPager.getAdapter().getCount();
        final int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ev_core_page_indicator_gray));
            indicator.setSelected(i == current);
            final LayoutParams params = new LayoutParams(toPx(8), toPx(8));
            params.setMarginStart(i > 0 ? toPx(10) : 0);
            addView(indicator, params);
        }
    }

    /**
     * Converts density-independent pixels to rounded pixels; for example, 8 dp at density 2.0
     * gives 16 px.
     */
    private int toPx(final int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }

    @Override
    public void onPageScrollStateChanged(final int state) {}

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

    @Override
    public void onPageSelected(final int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setIndicatorStyleGray(boolean isGray) {
        this.isIndicatorStyleGray = isGray;
    }

    public void setViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        rebuildIndicators();
        viewPager.setOnPageChangeListener(this);
    }
}
