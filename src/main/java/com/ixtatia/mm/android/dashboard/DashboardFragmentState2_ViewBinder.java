/*
 * Connects DashboardFragmentState2's annotated fields and click methods to views in the inflated
 * layout, and disconnects them again. The constructor looks up each view by ID and fails if a
 * required view is missing. The three buttons get debouncing listeners that call the fragment's
 * handlers. unbind nulls every field, detaches those listeners, and can run only once per binding.
 */
package com.ixtatia.mm.android.dashboard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;

/**
 * Returns a new InnerUnbinder that holds the bindings until unbind is called.
 */
public class DashboardFragmentState2_ViewBinder<T extends DashboardFragmentState2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardFragmentState2> implements Unbinder {
    protected T target;
    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View addVehicleView;
    private View fromToView;
    private View exploreView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      View view;
      // A missing ID or wrong view type throws here and names the field in the message.
      target.viewPagerWrapper = finder.findRequiredViewAsType(source, R.id.fl_dash2_view_pager_wrapper, "field 'viewPagerWrapper'", FrameLayout.class);
      target.welcomeView = finder.findRequiredViewAsType(source, R.id.vpi_dash2_welcome_view, "field 'welcomeView'", LinearLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.vp_dash2_view_pager, "field 'pager'", ViewPager.class);
      target.pagerIndicator = finder.findRequiredViewAsType(source, R.id.vpi_dash2_view_pager_indicator, "field 'pagerIndicator'", ViewPagerIndicator.class);
      target.fallbackImage = finder.findRequiredViewAsType(source, R.id.fallback_image, "field 'fallbackImage'", ImageView.class);
      target.tvSalutation = finder.findRequiredViewAsType(source, R.id.tv_dash2_hello, "field 'tvSalutation'", TextView.class);
      target.addVehicleButton = finder.findRequiredViewAsType(source, R.id.ll_add_vehicle, "field 'addVehicleButton'", LinearLayout.class);
      target.fromToButton = finder.findRequiredViewAsType(source, R.id.ll_from_to, "field 'fromToButton'", LinearLayout.class);
      target.productsButton = finder.findRequiredViewAsType(source, R.id.ll_products, "field 'productsButton'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_dash2_add_vehicle, "method 'onButtonAddVehicleClicked'");
      addVehicleView = view;
      // The debouncing listener drops taps that arrive too quickly after the previous one, so a
      // double tap starts the add-vehicle activity only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonAddVehicleClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_dash2_from_to, "method 'onBtnFromToClicked'");
      fromToView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnFromToClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_dash2_explore_products, "method 'onBtnExploreClicked'");
      exploreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnExploreClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.viewPagerWrapper = null;
      target.welcomeView = null;
      target.pager = null;
      target.pagerIndicator = null;
      target.fallbackImage = null;
      target.tvSalutation = null;
      target.addVehicleButton = null;
      target.fromToButton = null;
      target.productsButton = null;

      // Listeners are removed before the references are dropped, so the views no longer call into
      // the fragment.
      addVehicleView.setOnClickListener(null);
      addVehicleView = null;
      fromToView.setOnClickListener(null);
      fromToView = null;
      exploreView.setOnClickListener(null);
      exploreView = null;

      this.target = null;
    }
  }
}
