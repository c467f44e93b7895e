/*
 * Links the layout views of DashboardFragmentProductionTracker to its @BindView fields. bind
 * creates an InnerUnbinder, whose constructor finds each view by id in the source and assigns it
 * to the matching field. unbind later sets those same seven fields back to null. Each lookup
 * passes the field description, which findRequiredViewAsType uses in its error when a view is
 * missing or of the wrong type.
 */
package com.ixtatia.mm.android.dashboard;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class DashboardFragmentProductionTracker_ViewBinder<T extends DashboardFragmentProductionTracker> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can clear its fields; the reference becomes null after the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends DashboardFragmentProductionTracker> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.statusScroller = finder.findRequiredViewAsType(source, R.id.status_scroller, "field 'statusScroller'", RecyclerView.class);
      target.carImageView = finder.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", ImageView.class);
      target.vehicleName = finder.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleName'", TextView.class);
      target.deliveryDate = finder.findRequiredViewAsType(source, R.id.date_of_delivery_date, "field 'deliveryDate'", TextView.class);
      target.deliveryDateTitle = finder.findRequiredViewAsType(source, R.id.date_of_delivery_label, "field 'deliveryDateTitle'", TextView.class);
      target.teaserText = finder.findRequiredViewAsType(source, R.id.production_tracker_teaser_text, "field 'teaserText'", TextView.class);
      target.teaserTitle = finder.findRequiredViewAsType(source, R.id.production_tracker_teaser_title, "field 'teaserTitle'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.statusScroller = null;
      target.carImageView = null;
      target.vehicleName = null;
      target.deliveryDate = null;
      target.deliveryDateTitle = null;
      target.teaserText = null;
      target.teaserTitle = null;

      // Dropping the reference lets the fragment be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
