/*
 * Binds a DeparturetimeView: its temperature and departure layouts, each with a title, a value
 * text and a spinner image, plus the centre rule layout. unbind nulls every one of these fields,
 * and a second unbind throws.
 */
package com.ixtatia.mm.android.view.departuretime;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView;
import com.ixtatia.mmchina.android.R;

public class DeparturetimeView_ViewBinder<T extends com.ixtatia.mm.android.view.departuretime.DeparturetimeView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixtatia.mm.android.view.departuretime.DeparturetimeView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The three layout fields are bound as plain views; the rest use checked casts, so a changed
      // view type fails at bind time with the field name in the message.
      target.temperatureView = finder.findRequiredView(source, R.id.temperature_layout, "field 'temperatureView'");
      target.departureView = finder.findRequiredView(source, R.id.departure_layout, "field 'departureView'");
      // This id and temperature_title are read from com.ixtatia.mm.android.R, while the other ids
      // come from the imported com.ixtatia.mmchina.android.R.
      target.centerView = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.rule_layout, "field 'centerView'");
      target.temperatureValue = finder.findRequiredViewAsType(source, R.id.temperature_value, "field 'temperatureValue'", TextView.class);
      target.departureValue = finder.findRequiredViewAsType(source, R.id.departure_value, "field 'departureValue'", TextView.class);
      target.temperatureTitle = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.temperature_title, "field 'temperatureTitle'", TextView.class);
      target.departureTitle = finder.findRequiredViewAsType(source, R.id.departure_title, "field 'departureTitle'", TextView.class);
      target.spinnerTemperature = finder.findRequiredViewAsType(source, R.id.img_spinner_temperature, "field 'spinnerTemperature'", MmSpinnerImageView.class);
      target.spinnerDeparture = finder.findRequiredViewAsType(source, R.id.img_spinner_departure, "field 'spinnerDeparture'", MmSpinnerImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are cleared in the order they were bound, and the target reference is dropped
      // last so the guard above catches a repeated call.
      target.temperatureView = null;
      target.departureView = null;
      target.centerView = null;
      target.temperatureValue = null;
      target.departureValue = null;
      target.temperatureTitle = null;
      target.departureTitle = null;
      target.spinnerTemperature = null;
      target.spinnerDeparture = null;

      this.target = null;
    }
  }
}
