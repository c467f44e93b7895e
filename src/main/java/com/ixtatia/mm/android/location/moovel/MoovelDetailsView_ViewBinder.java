/*
 * Binds the twelve views of the moovel details layout to MoovelDetailsView's fields and clears
 * them again. bind goes through createUnbinder, whose InnerUnbinder assigns every field in its
 * constructor and nulls each one in unbind. The target reference it holds decides whether the
 * bindings are still live.
 */
package com.ixtatia.mm.android.location.moovel;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mbrangeassistkit.routeoverview.view.RouteOverviewDetailsView;
import com.ixtatia.mm.android.R;

public class MoovelDetailsView_ViewBinder<T extends MoovelDetailsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Going through the public createUnbinder lets a subclass replace the unbinder that every bind
    // returns.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoovelDetailsView> implements Unbinder {

    /**
     * Non-null from construction until the first unbind.
     */
    protected T target;

    /**
     * Every field is required: each id must exist in the inflated layout and have the stated type,
     * or binding throws.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // A lookup that throws aborts the constructor, so any fields assigned before it stay set on
      // the target and no unbinder is returned to clear them.
      this.target = target;

      target.tabBar = finder.findRequiredViewAsType(source, R.id.moovel_details_tab_bar, "field 'tabBar'", TabLayout.class);
      // The separator, like spacerBar, is looked up without a type, so any View under that id is
      // accepted.
      target.tabBarSeparator = finder.findRequiredView(source, R.id.moovel_details_tab_bar_separator, "field 'tabBarSeparator'");
      target.buttonCar = finder.findRequiredViewAsType(source, R.id.moovel_details_button_car, "field 'buttonCar'", Button.class);
      target.buttonCarInactive = finder.findRequiredViewAsType(source, R.id.moovel_details_button_car_inactive, "field 'buttonCarInactive'", Button.class);
      target.buttonMoovel = finder.findRequiredViewAsType(source, R.id.moovel_details_button_moovel, "field 'buttonMoovel'", Button.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.moovel_details_scroller, "field 'scrollView'", ScrollView.class);
      target.spacerBar = finder.findRequiredView(source, R.id.spacer_bar_gray, "field 'spacerBar'");
      target.moovelDetailsWrapper = finder.findRequiredViewAsType(source, R.id.moovel_details_wrapper, "field 'moovelDetailsWrapper'", LinearLayout.class);
      target.moovelAppstoreInformation = finder.findRequiredViewAsType(source, R.id.moovel_appstore_information, "field 'moovelAppstoreInformation'", TextView.class);
      // These three content views are custom view classes, and the layout must declare each id
      // with that class or a subclass for the typed lookup to succeed.
      target.carContentView = finder.findRequiredViewAsType(source, R.id.moovel_details_content_car, "field 'carContentView'", CarContentView.class);
      target.routeOverviewDetailsView = finder.findRequiredViewAsType(source, R.id.moovel_details_content_rangeassist, "field 'routeOverviewDetailsView'", RouteOverviewDetailsView.class);
      target.moovelContentView = finder.findRequiredViewAsType(source, R.id.moovel_details_content_moovel, "field 'moovelContentView'", MoovelContentView.class);
    }

    @Override
    public void unbind() {
      // Reading the field into a local lets the check and the assignments below work on one value.
      T target = this.target;
      // A second unbind fails, because the target reference is cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field leaves the target with no references to this layout's views, and a
      // field added to the constructor needs a matching line here.
      target.tabBar = null;
      target.tabBarSeparator = null;
      target.buttonCar = null;
      target.buttonCarInactive = null;
      target.buttonMoovel = null;
      target.scrollView = null;
      target.spacerBar = null;
      target.moovelDetailsWrapper = null;
      target.moovelAppstoreInformation = null;
      target.carContentView = null;
      target.routeOverviewDetailsView = null;
      target.moovelContentView = null;

      // Clearing the target marks these bindings as released for the check above.
      this.target = null;
    }
  }
}
