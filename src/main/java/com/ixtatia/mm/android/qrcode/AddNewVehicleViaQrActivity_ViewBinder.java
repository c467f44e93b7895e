/*
 * Binds the activity's toolbar, badge and QR reader views and its click handlers to the inflated
 * layout, and undoes the binding later. bind creates an InnerUnbinder whose constructor looks up
 * each required view, assigns the activity fields and attaches listeners that forward to the
 * activity's handler methods. The clickable views are kept so unbind can detach those listeners;
 * unbind works once per binding.
 */
package com.ixtatia.mm.android.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class AddNewVehicleViaQrActivity_ViewBinder<T extends AddNewVehicleViaQrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and clicked views between binding and unbinding; target is null once unbound.
   */
  protected static class InnerUnbinder<T extends AddNewVehicleViaQrActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the activity has no field for the info, profile
     * or help views.
     */
    private View backButtonView;

    private View infoView;

    private View profileView;

    private View helpView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
      // text names the member in that error.
      target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // The back button is both a field and a click target, so it is found once and then cast for
      // the field.
      view = finder.findRequiredView(source, R.id.back_button, "field 'toolbarBackButton' and method 'onBackButtonClicked'");
      target.toolbarBackButton = finder.castView(view, R.id.back_button, "field 'toolbarBackButton'", ImageView.class);
      backButtonView = view;
      // The anonymous listener captures target, so the view keeps the activity reachable until
      // unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackButtonClicked();
        }
      });
      target.qrCodeReaderView = finder.findRequiredViewAsType(source, R.id.qr_frame, "field 'qrCodeReaderView'", QRCodeReaderView.class);
      // The info, profile and help views get only a click listener, no activity field.
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onToolbarInfoClicked'");
      infoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToolbarInfoClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onToolbarProfileIconClicked'");
      profileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToolbarProfileIconClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_help, "method 'onHelpClicked'");
      helpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHelpClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the last step nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls the activity's view fields; code touching them after unbind gets a
      // NullPointerException.
      target.toolbarTitle = null;
      target.txtProfileIconCircleBadge = null;
      target.toolbarBackButton = null;
      target.qrCodeReaderView = null;

      // Removing each listener drops the views' references to the activity held through the
      // captured target.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      infoView.setOnClickListener(null);
      infoView = null;
      profileView.setOnClickListener(null);
      profileView = null;
      helpView.setOnClickListener(null);
      helpView = null;

      this.target = null;
    }
  }
}
