/*
 * Connects the fuel fragment's thirteen view fields to views found in the given source and
 * releases them again. bind builds an InnerUnbinder whose constructor performs every look-up, so
 * the fields are set once bind returns. The returned Unbinder is what clears them, and it may be
 * used once.
 */
package com.ixtatia.mm.android.status.fuel;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.chart.DoughnutChart;
import com.ixtatia.mm.android.view.imageview.OscarImageView;

public class FuelFragment_ViewBinder<T extends FuelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment until unbind; a null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends FuelFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each typed look-up fails when the id is missing from the source or the view found is not
      // of the named class, so a layout lacking any of these ids cannot be bound.
      target.textFuelStatus = finder.findRequiredViewAsType(source, R.id.txt_fuel_status, "field 'textFuelStatus'", TextView.class);
      target.txtDepartureTitle = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.txt_departure_title, "field 'txtDepartureTitle'", TextView.class);
      target.txtDepartureTime = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.txt_departure_time, "field 'txtDepartureTime'", TextView.class);
      target.imgFuel = finder.findRequiredViewAsType(source, R.id.img_fuel, "field 'imgFuel'", OscarImageView.class);
      target.textCurrentStatusPercent = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.txt_current_status_percent, "field 'textCurrentStatusPercent'", TextView.class);
      target.textCurrentStatusDistance = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.text_status_distance, "field 'textCurrentStatusDistance'", TextView.class);
      // The spacer is looked up without a class, so any view type under that id is accepted.
      target.batteryValueSpacer = finder.findRequiredView(source, R.id.battery_value_spacer, "field 'batteryValueSpacer'");
      target.textOverallDistance = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.txt_overall_distance, "field 'textOverallDistance'", TextView.class);
      target.rangeLabel = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.range_label, "field 'rangeLabel'", TextView.class);
      target.doughnutChartCurrentStatus = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.current_status_doughnutChart, "field 'doughnutChartCurrentStatus'", DoughnutChart.class);
      target.doughnutChartOverall = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.doughnut_chart_overall, "field 'doughnutChartOverall'", DoughnutChart.class);
      target.layoutOverall = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.layout_overall, "field 'layoutOverall'", RelativeLayout.class);
      target.txtCurrentStatusLabel = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.txt_current_status_label, "field 'txtCurrentStatusLabel'", TextView.class);
    }

    @Override
    public void unbind() {
      // The null check and the clearing below both use this local copy of the field.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Nulls every view field the constructor set, so the fragment keeps no reference to the
      // bound views; a field added to the constructor needs a matching line here.
      target.textFuelStatus = null;
      target.txtDepartureTitle = null;
      target.txtDepartureTime = null;
      target.imgFuel = null;
      target.textCurrentStatusPercent = null;
      target.textCurrentStatusDistance = null;
      target.batteryValueSpacer = null;
      target.textOverallDistance = null;
      target.rangeLabel = null;
      target.doughnutChartCurrentStatus = null;
      target.doughnutChartOverall = null;
      target.layoutOverall = null;
      target.txtCurrentStatusLabel = null;

      // Clearing target last makes a second unbind throw at the check above.
      this.target = null;
    }
  }
}
