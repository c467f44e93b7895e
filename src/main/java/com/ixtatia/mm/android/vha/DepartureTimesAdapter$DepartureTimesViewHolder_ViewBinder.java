/*
 * Binds the view fields of a departure-times row holder to views found in a layout source, then
 * clears them again. bind creates an InnerUnbinder whose constructor does every lookup at once and
 * keeps the holder. unbind nulls the same nine fields and the holder reference, so it works once
 * per bind.
 */
package com.ixtatia.mm.android.vha;

import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class DepartureTimesAdapter$DepartureTimesViewHolder_ViewBinder<T extends DepartureTimesAdapter.DepartureTimesViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these views, so callers keep it until
    // they call unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepartureTimesAdapter.DepartureTimesViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is missing from source or the view is not of the given
      // class. The quoted field name is what the failure message shows.
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
      target.baseItem = finder.findRequiredViewAsType(source, R.id.base_item,
              "field 'baseItem'", ViewGroup.class);
      target.timePickerLayout = finder.findRequiredViewAsType(source, R.id.time_picker_layout,
              "field 'timePickerLayout'", RelativeLayout.class);
      // The two delete controls are bound with different types: the left one as an ImageView and
      // the right one as a TextView.
      target.deleteButtonLeft = finder.findRequiredViewAsType(source,
              R.id.delete_button_left, "field 'deleteButtonLeft'", ImageView.class);
      target.deleteButtonRight = finder.findRequiredViewAsType(source,
              R.id.delete_button_right, "field 'deleteButtonRight'", TextView.class);
      target.selectionSwitch = finder.findRequiredViewAsType(source, R.id.selection_switch,
              "field 'selectionSwitch'", SwitchCompat.class);
      target.statusText = finder.findRequiredViewAsType(source, R.id.status_textview,
              "field 'statusText'", TextView.class);
      target.timeText = finder.findRequiredViewAsType(source, R.id.time_textview,
              "field 'timeText'", TextView.class);
      // The picker id comes from com.ixtatia.mmchina.android.R, matching the @BindView on the
      // holder field.
      target.timePicker = finder.findRequiredViewAsType(source,
              com.ixtatia.mmchina.android.R.id.timepicker, "field " +
              "'timePicker'", TimePicker.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.root = null;
      target.baseItem = null;
      target.timePickerLayout = null;
      target.deleteButtonLeft = null;
      target.deleteButtonRight = null;
      target.selectionSwitch = null;
      target.statusText = null;
      target.timeText = null;
      target.timePicker = null;

      // Dropping the holder reference marks these bindings as cleared for the check above.
      target = null;
    }
  }
}
