/*
 * Binds the starter battery screen: four text and image fields are filled from source by id, and a
 * tap on the close button calls the screen's onBackPressed. The close button has no field on the
 * screen; only the unbinder holds it, so that unbind can clear its click listener.
 */
package com.ixtatia.mm.android.status;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.imageview.OscarImageView;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class StarterBatteryActivity_ViewBinder<T extends StarterBatteryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds a reference to the target to be unbound. */
  protected static class InnerUnbinder<T extends StarterBatteryActivity> implements Unbinder {
    protected T target;

    /**
     * The only reference to the close button, needed because unbind must reach it after the
     * screen's fields are cleared.
     */
    private View close_buttonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.subtitleView = finder.findRequiredViewAsType(source, R.id.starter_battery_subtitle, "field 'subtitleView'", OscarTextView.class);
      target.iconView = finder.findRequiredViewAsType(source, R.id.starter_battery_icon, "field 'iconView'", OscarImageView.class);
      target.descriptionView = finder.findRequiredViewAsType(source, R.id.starter_battery_description, "field 'descriptionView'", OscarTextView.class);
      // longestDescriptionView is bound to the description_maxsize id, separate from the normal
      // description view.
      target.longestDescriptionView = finder.findRequiredViewAsType(source, R.id.starter_battery_description_maxsize, "field 'longestDescriptionView'", OscarTextView.class);
      View view = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.close_button, "method 'onBackPressed'");
      close_buttonView = view;
      // Rapid repeated taps are debounced, so onBackPressed does not run for every tap in a burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onBackPressed();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.subtitleView = null;
      target.iconView = null;
      target.descriptionView = null;
      target.longestDescriptionView = null;

      // Unbind nulls the four fields, then detaches the click listener so the button no longer
      // refers to the screen.
      close_buttonView.setOnClickListener(null);
      close_buttonView = null;

      this.target = null;
    }
  }
}
