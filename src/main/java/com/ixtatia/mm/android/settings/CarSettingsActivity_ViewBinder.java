/*
 * Connects CarSettingsActivity's view fields and @OnClick methods to the inflated layout for
 * ButterKnife, and undoes that on unbind. bind creates an InnerUnbinder. Its constructor looks up
 * each required id in source, casts the view into the matching target field, and attaches
 * debouncing click listeners for five views. unbind may run only once: it nulls the fields,
 * detaches those listeners and drops the target.
 */
package com.ixtatia.mm.android.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

public class CarSettingsActivity_ViewBinder<T extends CarSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the five clickable views so that unbind can remove exactly the listeners this
   * constructor added.
   */
  protected static class InnerUnbinder<T extends CarSettingsActivity> implements Unbinder {
    protected T target;

    private View backButtonView;

    private View toolbarInfoView;

    private View toolbarProfileView;

    private View licensePlateEditView;

    private View notificationSettingsView;

    /**
     * The required lookups fail with an exception that includes the description string when an id
     * is missing or the view has the wrong type. Every listed id must therefore be in the layout.
     */
    protected InnerUnbinder(final T target, final Finder finder, final Object source) {
      this.target = target;

      View view;
      // android.widget.TextView
      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", android.widget.TextView.class);

      // The back button is looked up once, then used both as the backButton field and as the
      // source of the onBackButtonClicked click.
      view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClicked'");
      // android.widget.ImageView
      target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", android.widget.ImageView.class);
      backButtonView = view;
      // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
      // itself after handling one. A quick double tap therefore calls finish only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onBackButtonClicked();
        }
      });
      // android.widget.ImageView
      target.vehicleImage = finder.findRequiredViewAsType(source, R.id.vehicle_list_item_image, "field 'vehicleImage'", android.widget.ImageView.class);
      // android.widget.TextView
      target.vehicleTitle = finder.findRequiredViewAsType(source, R.id.vehicle_list_item_title, "field 'vehicleTitle'", android.widget.TextView.class);
      // android.widget.TextView
      target.vehicleLicense = finder.findRequiredViewAsType(source, R.id.vehicle_list_item_license, "field 'vehicleLicense'", android.widget.TextView.class);
      // com.ixtatia.mm.android.view.CircleBadgeView
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // android.view.View
      target.carSettingsContainer = finder.findRequiredView(source, R.id.car_settings_container, "field 'carSettingsContainer'");
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.vehicleIdentificationNumberItem = finder.findRequiredViewAsType(source, R.id.vehicle_idendification_number_container, "field 'vehicleIdentificationNumberItem'", OscarTouchListItem.class);
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.remoteConfigurationItem = finder.findRequiredViewAsType(source, R.id.remote_configuration_container, "field 'remoteConfigurationItem'", OscarTouchListItem.class);
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.carAlarmSensorContainer = finder.findRequiredViewAsType(source, R.id.caralarm_sensor_container, "field 'carAlarmSensorContainer'", OscarTouchListItem.class);
      // android.widget.TextView
      target.departureTimesStatus = finder.findRequiredViewAsType(source, R.id.departure_times_status_label, "field 'departureTimesStatus'", android.widget.TextView.class);
      // android.widget.RelativeLayout
      target.departureTimesContainer = finder.findRequiredViewAsType(source, R.id.departure_times_container, "field 'departureTimesContainer'", android.widget.RelativeLayout.class);
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.speedFencingItem = finder.findRequiredViewAsType(source, R.id.speed_fencing_container, "field 'speedFencingItem'", OscarTouchListItem.class);
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.leaPredictiveEQSettingsItem = finder.findRequiredViewAsType(source, R.id.lea_predictive_eq_settings_container, "field 'leaPredictiveEQSettingsItem'", OscarTouchListItem.class);
      // com.ixtatia.mm.android.view.listview.OscarTouchListItem
      target.chargingSettingsItem = finder.findRequiredViewAsType(source, R.id.charging_settings_container, "field 'chargingSettingsItem'", OscarTouchListItem.class);

      // The remaining clickable views have no target field and are kept only here, for unbind.
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onToolbarInfoClicked'");
      toolbarInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onToolbarInfoClicked();
        }
      });

      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onToolbarProfileIconCliked'");
      toolbarProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onToolbarProfileIconCliked();
        }
      });

      view = finder.findRequiredView(source, R.id.vehicle_license_plate_edit, "method 'editCarLicensePlateClicked'");
      licensePlateEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.editCarLicensePlateClicked();
        }
      });

      view = finder.findRequiredView(source, R.id.notification_settings_container, "method 'onNotificationSettingsContainerClicked'");
      notificationSettingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(final View view) {
          target.onNotificationSettingsContainerClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views held by the activity. Code that uses them after
      // unbind will meet null.
      target.titleView = null;
      target.backButton = null;
      target.vehicleImage = null;
      target.vehicleTitle = null;
      target.vehicleLicense = null;
      target.txtProfileIconCircleBadge = null;
      target.carSettingsContainer = null;
      target.vehicleIdentificationNumberItem = null;
      target.remoteConfigurationItem = null;
      target.carAlarmSensorContainer = null;
      target.departureTimesStatus = null;
      target.departureTimesContainer = null;
      target.speedFencingItem = null;
      target.leaPredictiveEQSettingsItem = null;
      target.chargingSettingsItem = null;

      // Each stored view loses the listener it got in the constructor, then the reference is
      // dropped.
      backButtonView.setOnClickListener(null);
      backButtonView = null;

      toolbarInfoView.setOnClickListener(null);
      toolbarInfoView = null;

      toolbarProfileView.setOnClickListener(null);
      toolbarProfileView = null;

      licensePlateEditView.setOnClickListener(null);
      licensePlateEditView = null;

      notificationSettingsView.setOnClickListener(null);
      notificationSettingsView = null;

      // Clearing the target last marks the bindings as cleared, which is what the guard at the
      // start of unbind checks.
      this.target = null;
    }
  }
}
