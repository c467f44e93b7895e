/*
 * Wires the ChargingFragment's @BindView fields to views in an inflated layout. bind creates a
 * FieldBinder, whose constructor looks up each view by its resource id, checks its type and
 * assigns it to the matching fragment field. The returned Unbinder's unbind later sets those same
 * fields to null. It also drops its own reference to the fragment, so it can be used once only.
 */
package com.ixtatia.mm.android.status.charging;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.view.chart.DoughnutChart;
import com.ixtatia.mm.android.view.imageview.OscarImageView;
import com.ixtatia.mmchina.android.R;

public class ChargingFragment_ViewBinder<T extends ChargingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned FieldBinder is the handle the caller keeps in order to clear these bindings
    // later.
    return new FieldBinder<>(target, finder, source);
  }

  protected static class FieldBinder<T extends ChargingFragment> implements Unbinder {
    protected T target;

    protected FieldBinder(T target, Finder finder, Object source) {
      // The fragment is kept so that unbind can reach the same fields later.
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from the layout or has another view
      // type. The quoted field name identifies which binding failed in that error.
      target.txtBatteryCharging = finder.findRequiredViewAsType(source, R.id.txt_battery_charging, "field 'txtBatteryCharging'", TextView.class);
      target.txtDepartureTitle = finder.findRequiredViewAsType(source, R.id.txt_departure_title, "field 'txtDepartureTitle'", TextView.class);
      target.txtDepartureTime = finder.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txtDepartureTime'", TextView.class);
      target.imgBattery = finder.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", OscarImageView.class);
      target.txtCurrentStatusPercent = finder.findRequiredViewAsType(source, R.id.txt_current_status_percent, "field 'txtCurrentStatusPercent'", TextView.class);
      target.txtCurrentStatusDistance = finder.findRequiredViewAsType(source, R.id.text_status_distance, "field 'txtCurrentStatusDistance'", TextView.class);
      target.txtDepartureStatusLabel = finder.findRequiredViewAsType(source, R.id.txt_departure_status_label, "field 'txtDepartureStatusLabel'", TextView.class);
      target.layoutDepartureStatus = finder.findRequiredViewAsType(source, R.id.layout_departure_status, "field 'layoutDepartureStatus'", RelativeLayout.class);
      target.txtDepartureStatusPercent = finder.findRequiredViewAsType(source, R.id.txt_departure_status_percent, "field 'txtDepartureStatusPercent'", TextView.class);
      target.txtDepartureStatusDistance = finder.findRequiredViewAsType(source, R.id.txt_departure_status_distance, "field 'txtDepartureStatusDistance'", TextView.class);
      target.txtCurrentStatusLabel = finder.findRequiredViewAsType(source, R.id.txt_current_status_label, "field 'txtCurrentStatusLabel'", TextView.class);
      target.doughnutChartCurrentStatus = finder.findRequiredViewAsType(source, R.id.current_status_doughnutChart, "field 'doughnutChartCurrentStatus'", DoughnutChart.class);
      target.doughnutChartDepartureStatus = finder.findRequiredViewAsType(source, R.id.departure_status_background, "field 'doughnutChartDepartureStatus'", DoughnutChart.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binding is cleared at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each view field releases the fragment's references to the old view hierarchy once
      // it is torn down.
      target.txtBatteryCharging = null;
      target.txtDepartureTitle = null;
      target.txtDepartureTime = null;
      target.imgBattery = null;
      target.txtCurrentStatusPercent = null;
      target.txtCurrentStatusDistance = null;
      target.txtDepartureStatusLabel = null;
      target.layoutDepartureStatus = null;
      target.txtDepartureStatusPercent = null;
      target.txtDepartureStatusDistance = null;
      target.txtCurrentStatusLabel = null;
      target.doughnutChartCurrentStatus = null;
      target.doughnutChartDepartureStatus = null;

      // Clearing target marks this binder as spent, which the check at the top of unbind relies
      // on.
      this.target = null;
    }
  }
}
