/*
 * Binds a status list row holder to its views: createUnbinder looks each view up in source by id
 * and stores it, and unbind sets the same eight fields back to null. bind takes an untyped target
 * and casts it to T before delegating, so the target passed in must be a StatusViewHolder.
 */
package com.ixtatia.mm.android.status.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.custom.view.DashboardItemBatteryProgressBar;

public class StatusViewHolder_ViewBinder<T extends StatusViewHolder> implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is needed because bind receives the target as Object; the target must be a
    // StatusViewHolder.
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends StatusViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
      target.subHeader = finder.findRequiredViewAsType(source, R.id.subHeader, "field 'subHeader'", TextView.class);
      target.image = finder.findRequiredViewAsType(source, R.id.status_image, "field 'image'", ImageView.class);
      target.batteryProgress = finder.findRequiredViewAsType(source, R.id.battery_progress, "field 'batteryProgress'", DashboardItemBatteryProgressBar.class);
      target.statusListItemRippleLayer = finder.findRequiredViewAsType(source, R.id.status_list_item_ripple_layer, "field 'statusListItemRippleLayer'", LinearLayout.class);
      target.decorationIcon = finder.findRequiredViewAsType(source, R.id.decoration_icon, "field 'decorationIcon'", ImageView.class);
      // The two in-process views are kept as plain views, without a type cast.
      target.statusInProcess = finder.findRequiredView(source, R.id.status_in_process, "field 'statusInProcess'");
      target.statusInProcessClickable = finder.findRequiredView(source, R.id.status_in_process_clickable, "field 'statusInProcessClickable'");
    }

    public void unbind() {
      T target = this.target;
      // Copying target into a local lets the check and the field clearing use one read; null means
      // unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.header = null;
      target.subHeader = null;
      target.image = null;
      target.batteryProgress = null;
      target.statusListItemRippleLayer = null;
      target.decorationIcon = null;
      target.statusInProcess = null;
      target.statusInProcessClickable = null;

      this.target = null;
    }
  }
}
