/*
 * Binds the scroll view and the vehicle image area of DashboardFragmentState3 by ID, failing when
 * either is missing, and unbind nulls both fields.
 */
package com.ixtatia.mm.android.dashboard;

import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;

public class DashboardFragmentState3_ViewBinder<T extends DashboardFragmentState3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardFragmentState3> implements Unbinder {
    protected T target;
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
      target.dashboardVehicleImageArea = finder.findRequiredViewAsType(source, R.id.dashboard_vehicle_image_area, "field 'dashboardVehicleImageArea'", DashboardVehicleImageArea.class);
    }
    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once; a second call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.scrollView = null;
      target.dashboardVehicleImageArea = null;
      this.target = null;
    }
  }
}
