/*
 * Wires a dashboard item holder to its layout. bind looks up each view by id inside source and
 * stores it in the holder's fields, and the returned unbinder later clears those same fields.
 * Binding must happen before the holder touches its views, and each binding can be undone only
 * once.
 */
package com.ixtatia.mm.android.status;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.custom.view.DashboardItemBatteryProgressBar;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class DashboardItemViewHolder_ViewBinder<T extends DashboardItemViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, final Object source) {
		// Each call makes a new unbinder, so the caller must keep the returned one to undo exactly
		// this binding.
		return new InnerUnbinder<>(target, finder, source);
	}

	protected  static class InnerUnbinder<T extends DashboardItemViewHolder> implements Unbinder {

		protected T target;

		protected InnerUnbinder(final T target, final Finder finder, final Object source) {
			this.target = target;

			// A required lookup throws if the id is missing from source or the view has another
			// type; the quoted text names the field in that error.
			target.topLabel = finder.findRequiredViewAsType(source, R.id.topLabel, "field 'topLabel'", TextView.class);
			target.bottomLabel = finder.findRequiredViewAsType(source, R.id.bottomLabel, "field 'bottomLabel'", TextView.class);
			target.image = finder.findRequiredViewAsType(source, R.id.status_image, "field 'image'", ImageView.class);
			target.batteryProgress = finder.findRequiredViewAsType(source, R.id.battery_progress, "field 'batteryProgress'", DashboardItemBatteryProgressBar.class);
			target.numOfWarnings = finder.findRequiredViewAsType(source, R.id.num_of_warnings, "field 'numOfWarnings'", OscarTextView.class);
			target.iconText = finder.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", TextView.class);
			// statusContainer and statusInProcess are kept as plain views, with no type cast.
			target.statusContainer = finder.findRequiredView(source, R.id.status_container, "field 'statusContainer'");
			target.statusInProcess = finder.findRequiredView(source, R.id.status_in_process, "field 'statusInProcess'");
		}

		@Override
		public void unbind() {
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			target.topLabel = null;
			target.bottomLabel = null;
			target.image = null;
			target.batteryProgress = null;
			target.numOfWarnings = null;
			target.iconText = null;
			target.statusContainer = null;
			target.statusInProcess = null;

			target = null;
		}
	}
}
