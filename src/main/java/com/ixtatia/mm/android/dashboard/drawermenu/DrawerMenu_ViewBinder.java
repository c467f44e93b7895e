/*
 * Connects a DrawerMenu to the views of its inflated layout. The InnerUnbinder constructor looks
 * up each child view by id in the source and stores it in the matching DrawerMenu field. For the
 * five page entries and the list toggle, it also attaches a click listener that calls the matching
 * handler. It keeps its own references to those six clickable views, so unbind can detach their
 * listeners after the DrawerMenu fields are cleared. An instance can be unbound only once.
 */
package com.ixtatia.mm.android.dashboard.drawermenu;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

/**
 * Generic over DrawerMenu subclasses, so the same lookups serve them; bind does all its work by
 * constructing the unbinder.
 */
public class DrawerMenu_ViewBinder<T extends DrawerMenu> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DrawerMenu> implements Unbinder {
    protected T target;

    /**
     * Only views with click handlers are remembered here; the other views need no cleanup beyond
     * nulling their fields.
     */
    private View assistanceMenuItemView;

    private View dashboardMenuItemView;

    private View locationMenuItemView;

    private View newsFeedMenuItemView;

    private View productsMenuItemView;

    private View showVehicleListToggleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent from the source or the view is not of
      // the given class; the quoted text names the field in that error.
      target.selectedVehicle = finder.findRequiredViewAsType(source, R.id.selected_vehicle, "field 'selectedVehicle'", ImageView.class);
      target.drawerVehicleTitle = finder.findRequiredViewAsType(source, R.id.drawer_vehicle_title, "field 'drawerVehicleTitle'", TextView.class);
      target.drawerLicense = finder.findRequiredViewAsType(source, R.id.drawer_license, "field 'drawerLicense'", TextView.class);
      target.menuItems = finder.findRequiredViewAsType(source, R.id.menu_items, "field 'menuItems'", LinearLayout.class);
      // Clickable entries are looked up as plain View, and the description names both the field
      // and the handler for the error message.
      view = finder.findRequiredView(source, R.id.menu_item_dashboard, "field 'dashboardMenuItem' and method 'onDashboardMenuItemClicked'");
      target.dashboardMenuItem = view;
      dashboardMenuItemView = view;
      // The debouncing listener ignores further clicks until it re-enables itself, so a fast
      // double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDashboardMenuItemClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.menu_item_discover, "field 'newsFeedMenuItem' and method 'onNewsMenuItemClicked'");
      target.newsFeedMenuItem = view;
      newsFeedMenuItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onNewsMenuItemClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.menu_item_location, "field 'locationMenuItem' and method 'onLocationMenuItemClicked'");
      target.locationMenuItem = view;
      locationMenuItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onLocationMenuItemClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.menu_item_products, "field 'productsMenuItem' and method 'onProductsMenuItemClicked'");
      target.productsMenuItem = view;
      productsMenuItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onProductsMenuItemClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.menu_item_assistance, "field 'assistanceMenuItem' and method 'onAssistanceMenuItemClicked'");
      target.assistanceMenuItem = view;
      assistanceMenuItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onAssistanceMenuItemClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.show_vehicle_list_toggle, "field 'showVehicleListToggle' and method 'onShowVehicleListToggleClick'");
      // The toggle is looked up once as a View for the listener, then cast to ImageButton for the
      // field, with the same id reported if the cast fails.
      target.showVehicleListToggle = finder.castView(view, R.id.show_vehicle_list_toggle, "field 'showVehicleListToggle'", ImageButton.class);
      showVehicleListToggleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onShowVehicleListToggleClick();
        }
      });
      // The group and the list have no click handlers, so no view is kept for them.
      target.vehicleListGroup = finder.findRequiredViewAsType(source, R.id.vehicle_list_group, "field 'vehicleListGroup'", Group.class);
      target.vehicleListView = finder.findRequiredViewAsType(source, R.id.vehicle_list, "field 'vehicleListView'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.selectedVehicle = null;
      target.drawerVehicleTitle = null;
      target.drawerLicense = null;
      target.menuItems = null;
      target.dashboardMenuItem = null;
      target.newsFeedMenuItem = null;
      target.locationMenuItem = null;
      target.productsMenuItem = null;
      target.assistanceMenuItem = null;
      target.showVehicleListToggle = null;
      target.vehicleListGroup = null;
      target.vehicleListView = null;

      // Listeners are removed through the stored views because the target fields above are already
      // null; this drops each listener's reference to the target.
      dashboardMenuItemView.setOnClickListener(null);
      dashboardMenuItemView = null;
      newsFeedMenuItemView.setOnClickListener(null);
      newsFeedMenuItemView = null;
      locationMenuItemView.setOnClickListener(null);
      locationMenuItemView = null;
      productsMenuItemView.setOnClickListener(null);
      productsMenuItemView = null;
      assistanceMenuItemView.setOnClickListener(null);
      assistanceMenuItemView = null;
      showVehicleListToggleView.setOnClickListener(null);
      showVehicleListToggleView = null;

      // Clearing the target makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
