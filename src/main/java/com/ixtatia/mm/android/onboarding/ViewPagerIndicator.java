/*
 * Draws one small dot per ViewPager page in a horizontal row, highlights the current page's dot
 * and lets a tap on a dot jump to that page. setViewPager builds the dots from the adapter's
 * count, then listens for page changes to move the highlight.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mm.android.R;

public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

  private ViewPager viewPager;
  /**
   * Read only while the dots are built, so it must be set before setViewPager to have any effect.
   */
  private boolean grayIndicators = false;

  public ViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(HORIZONTAL);
  }

  /**
   * Converts dp to whole pixels for the screen density; 7 dp at density 2.0 gives 14 px.
   */
  private int dpToPx(int dp) {
    Resources r = getContext().getResources();
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    return Math.round(px);
  }

  /**
   * Needs a pager with an adapter set; the page count is read only here.
   */
  private void rebuildIndicators() {
    removeAllViews();

    int pageCount = viewPager.getAdapter().getCount();
    int currentPage = viewPager.getCurrentItem();

    for (int i = 0; i < pageCount; i++) {
      ImageView imageView = new ImageView(getContext());
      imageView.setImageDrawable(
          grayIndicators
              ? getContext().getResources().getDrawable(R.drawable.page_indicator_gray)
              : getContext().getResources().getDrawable(R.drawable.page_indicator));
      imageView.setSelected(i == currentPage);

      // A final copy, so each dot's listener keeps its own page index.
      final int currentIndex = i;
      imageView.setOnClickListener(view -> onIndicatorClicked(currentIndex, view));

      LayoutParams layoutParams = new LayoutParams(dpToPx(7), dpToPx(7));
      // Spacing goes only before the second and later dots, so the row has no leading gap.
      layoutParams.setMarginStart(i > 0 ? dpToPx(10) : 0);
      addView(imageView, layoutParams);
    }
  }

  private void onIndicatorClicked(int index, View view) {
    viewPager.setCurrentItem(index);
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  /**
   * Moves the highlight by comparing each child's index with the new page.
   */
  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == position);
    }
  }

  public void setIndicatorStyleGray(boolean grayIndicators) {
    this.grayIndicators = grayIndicators;
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    rebuildIndicators();

    viewPager.addOnPageChangeListener(this);
  }
}
