/*
 * Wires ProfileActivity to its layout. bind builds an InnerUnbinder whose constructor looks up
 * each view by id, stores it in the matching activity field, and attaches debounced click
 * listeners that call the activity's handler methods. The unbinder keeps the target and the four
 * clickable views. unbind then nulls every bound field, removes the four listeners and drops the
 * target, in that order, and may run only once. The activity's fields hold views only between bind
 * and unbind.
 */
package com.ixtatia.mm.android.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

/**
 * Parameterized on T, so bind receives the target already typed as a ProfileActivity subtype and
 * needs no cast.
 */
public class ProfileActivity_ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder; the caller must keep it to undo these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * Only views with a click listener are kept here, because unbind must reach them to remove the
     * listeners; views bound only to fields are cleared through target.
     */
    private View backButtonView;

    private View toolbarInfoView;

    private View setSecurityCodeContainerView;

    private View transactionLayoutView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each lookup that needs a listener, whether or not it also fills a field.
      View view;
      // A required lookup throws if the id is missing or the view has the wrong type. The
      // description string names the field in that error.
      target.dataCollectionItem = finder.findRequiredViewAsType(source, R.id.data_collection_switch_container, "field 'dataCollectionItem'", OscarToggleListItem.class);
      // The toggles are typed as OscarToggleListItem, so a layout that puts another class at these
      // ids fails here at bind time rather than at first use.
      target.accessCurrentLocationItem = finder.findRequiredViewAsType(source, R.id.access_current_location_switch_container, "field 'accessCurrentLocationItem'", OscarToggleListItem.class);
      target.newsPushNotificationItem = finder.findRequiredViewAsType(source, R.id.push_notification_switch_container, "field 'newsPushNotificationItem'", OscarToggleListItem.class);
      target.profilePicture = finder.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
      target.textUsername = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'textUsername'", TextView.class);
      target.textLoginId = finder.findRequiredViewAsType(source, R.id.profile_login_id, "field 'textLoginId'", TextView.class);
      target.clearDataButton = finder.findRequiredViewAsType(source, R.id.button_cleardata, "field 'clearDataButton'", Button.class);
      target.logoutButton = finder.findRequiredViewAsType(source, R.id.button_logout, "field 'logoutButton'", Button.class);
      target.profileLinkoutView = finder.findRequiredViewAsType(source, R.id.profile_linkout_view, "field 'profileLinkoutView'", RelativeLayout.class);
      target.editProfileLink = finder.findRequiredViewAsType(source, R.id.profile_edit_link, "field 'editProfileLink'", TextView.class);
      // This view backs both a field and a click method, so it is looked up once, cast for the
      // field, and kept so unbind can remove its listener.
      view = finder.findRequiredView(source, R.id.set_security_code_container, "field 'setSecurityCodeContainer' and method 'onSetSecurityCodeClicked'");
      // The cast's description names only the field, because the click method needs no particular
      // view type.
      target.setSecurityCodeContainer = finder.castView(view, R.id.set_security_code_container, "field 'setSecurityCodeContainer'", RelativeLayout.class);
      setSecurityCodeContainerView = view;
      // The debouncing listener drops a click that arrives before a previous one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This handler takes no argument, unlike the back and info handlers, which get the
          // clicked view.
          target.onSetSecurityCodeClicked();
        }
      });
      target.setSecurityCode = finder.findRequiredViewAsType(source, R.id.set_security_code, "field 'setSecurityCode'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", Toolbar.class);
      target.circleBadgeCounter = finder.findRequiredViewAsType(source, R.id.profile_view_circle_badge, "field 'circleBadgeCounter'", CircleBadgeView.class);
      target.unitSettingsContainer = finder.findRequiredViewAsType(source, R.id.unit_settings_container, "field 'unitSettingsContainer'", OscarTouchListItem.class);
      // Same pattern as the security code container: one lookup, a typed field, a kept view and a
      // debounced call to the handler.
      view = finder.findRequiredView(source, R.id.charging_transaction_container, "field 'transactionLayout' and method 'onMyTransactionClickClicked'");
      target.transactionLayout = finder.castView(view, R.id.charging_transaction_container, "field 'transactionLayout'", RelativeLayout.class);
      transactionLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMyTransactionClickClicked();
        }
      });
      target.successBanner = finder.findRequiredViewAsType(source, R.id.message_banner, "field 'successBanner'", InfoBanner.class);
      // Back and info have click methods but no field, so only the view reference is kept.
      view = finder.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, here the back button itself.
          target.onBackButtonClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onInfoButtonClick'");
      toolbarInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInfoButtonClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared last.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the activity drop its view references. showSuccessBanner checks
      // for null to cope with this.
      target.dataCollectionItem = null;
      target.accessCurrentLocationItem = null;
      target.newsPushNotificationItem = null;
      target.profilePicture = null;
      target.textUsername = null;
      target.textLoginId = null;
      target.clearDataButton = null;
      target.logoutButton = null;
      target.profileLinkoutView = null;
      target.editProfileLink = null;
      target.setSecurityCodeContainer = null;
      target.setSecurityCode = null;
      target.toolbar = null;
      target.circleBadgeCounter = null;
      target.unitSettingsContainer = null;
      target.transactionLayout = null;
      target.successBanner = null;

      // Listeners are removed because each anonymous listener refers to target through its
      // closure.
      setSecurityCodeContainerView.setOnClickListener(null);
      setSecurityCodeContainerView = null;
      // None of the four kept views can be null here: the constructor throws before returning if
      // any lookup fails, so a live unbinder always holds all four.
      transactionLayoutView.setOnClickListener(null);
      transactionLayoutView = null;
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      toolbarInfoView.setOnClickListener(null);
      toolbarInfoView = null;

      this.target = null;
    }
  }
}
