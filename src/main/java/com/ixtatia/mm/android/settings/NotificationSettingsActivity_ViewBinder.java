/*
 * Connects a NotificationSettingsActivity's view fields to views looked up by id through the
 * caller's Finder, and wires three clickable views to the activity's handler methods. bind only
 * creates an InnerUnbinder, whose constructor does every lookup and listener setup at once, so the
 * fields are usable as soon as bind returns. The InnerUnbinder then holds the target and the three
 * clicked views until unbind nulls the target's seventeen view fields, detaches the listeners and
 * drops its own references.
 */
package com.ixtatia.mm.android.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.listview.OscarSeekBarListItem;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

/**
 * Typed on T so a subclass of the activity can be bound with the same lookups; the fields and
 * handlers it touches are accessed directly, so they cannot be private.
 */
public class NotificationSettingsActivity_ViewBinder<T extends NotificationSettingsActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings, so the caller has to
    // keep it until it calls unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NotificationSettingsActivity>
      implements Unbinder {
    /**
     * Set once in the constructor and read by unbind without a null check, so it is non-null for
     * the whole bound period.
     */
    private View toolbarInfoView;

    private View toolbarProfileView;

    private View backButtonView;

    /**
     * Non-null from construction until unbind; null afterwards means the bindings are cleared.
     */
    protected T target;

    /**
     * Each findRequired call throws if the view id is missing from the layout, so every bound view
     * must exist in notification_settings_activity.
     */
    protected InnerUnbinder(@NonNull final T target, @NonNull Finder finder, Object source) {
      // The listeners below capture the final parameter, not this field, so clearing this field
      // alone would not stop them calling the activity; unbind removes them for that reason.
      this.target = target;

      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
      View view;
      // Fetched as a plain View first so the one reference can both be cast into the typed field
      // and carry the click listener; the message names the field and the method because both
      // depend on this id.
      view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClicked'");
      target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
      // The clickable views are kept here so unbind can detach their listeners. toolbar_info and
      // toolbar_profile have no field on the target.
      backButtonView = view;
      // The debouncing listener collapses rapid repeated clicks, so one double tap does not call
      // finish twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackButtonClicked();
        }
      });
      // findRequiredViewAsType also throws when the view exists but is not of the given class, so
      // changing a widget type in the layout needs a matching change here and on the field.
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // Looked up without a type, so any View subclass at this id is accepted.
      target.carSettingsContainer = finder.findRequiredView(source, R.id.car_settings_container, "field 'carSettingsContainer'");
      target.commuteAlertContainer = finder.findRequiredViewAsType(source, R.id.commute_alerts_container, "field 'commuteAlertContainer'", OscarTouchListItem.class);
      target.carAndParkingAlarmNotificationItem = finder.findRequiredViewAsType(source, R.id.car_and_parking_alarm_container, "field 'carAndParkingAlarmNotificationItem'", OscarToggleListItem.class);
      target.vehicleUnlockNotificationItem = finder.findRequiredViewAsType(source, R.id.vehicle_unlock_notification_container, "field 'vehicleUnlockNotificationItem'", OscarToggleListItem.class);
      target.lastMileNotificationItem = finder.findRequiredViewAsType(source, R.id.last_mile_notification_switch_container, "field 'lastMileNotificationItem'", OscarToggleListItem.class);
      target.chargingNotificationItem = finder.findRequiredViewAsType(source, R.id.charging_notification_switch_container, "field 'chargingNotificationItem'", OscarToggleListItem.class);
      target.eqOptimizedNotificationItem = finder.findRequiredViewAsType(source, R.id.eq_optimized_notification_switch_container, "field 'eqOptimizedNotificationItem'", OscarToggleListItem.class);
      target.preconditionNotificationItem = finder.findRequiredViewAsType(source, R.id.precondition_notification_switch_container, "field 'preconditionNotificationItem'", OscarToggleListItem.class);
      target.speedFencingNotificationItem = finder.findRequiredViewAsType(source, R.id.speed_fencing_notification_container, "field 'speedFencingNotificationItem'", OscarToggleListItem.class);
      target.valetProtectionContainer = finder.findRequiredViewAsType(source, R.id.valet_protection_container, "field 'valetProtectionContainer'", OscarTouchListItem.class);
      target.leaNotificationItem = finder.findRequiredViewAsType(source, R.id.lea_notification_switch_container, "field 'leaNotificationItem'", OscarToggleListItem.class);
      target.socNotificationItem = finder.findRequiredViewAsType(source, R.id.soc_notification_switch_container, "field 'socNotificationItem'", OscarSeekBarListItem.class);
      target.trafficViolationNotificationContainer = finder.findRequiredViewAsType(source, R.id.traffic_violation_notification_container, "field 'trafficViolationNotificationContainer'", OscarToggleListItem.class);
      target.trafficRestrictionNotificationContainer = finder.findRequiredViewAsType(source, R.id.traffic_restriction_notification_container, "field 'trafficRestrictionNotificationContainer'", OscarToggleListItem.class);
      // The local view is reused; the back button reference is already saved in backButtonView, so
      // overwriting it here loses nothing unbind needs.
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onToolbarInfoClicked'");
      toolbarInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarInfoClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onToolbarProfileIconCliked'");
      toolbarProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarProfileIconCliked();
        }
      });
    }

    /**
     * This may run only once. target is cleared last, so a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the activity's view fields read null, so any activity code running after unbind
      // must not touch them.
      target.titleView = null;
      target.backButton = null;
      target.txtProfileIconCircleBadge = null;
      target.carSettingsContainer = null;
      target.commuteAlertContainer = null;
      target.carAndParkingAlarmNotificationItem = null;
      target.vehicleUnlockNotificationItem = null;
      target.lastMileNotificationItem = null;
      target.chargingNotificationItem = null;
      target.eqOptimizedNotificationItem = null;
      target.preconditionNotificationItem = null;
      target.speedFencingNotificationItem = null;
      target.valetProtectionContainer = null;
      target.leaNotificationItem = null;
      target.socNotificationItem = null;
      target.trafficViolationNotificationContainer = null;
      target.trafficRestrictionNotificationContainer = null;

      // The click listeners are removed so the views no longer hold references that call back into
      // the target.
      backButtonView.setOnClickListener(null);
      // Nulling each saved view drops this object's own reference to it once its listener is gone.
      backButtonView = null;
      toolbarInfoView.setOnClickListener(null);
      toolbarInfoView = null;
      toolbarProfileView.setOnClickListener(null);
      toolbarProfileView = null;

      this.target = null;
    }
  }
}
