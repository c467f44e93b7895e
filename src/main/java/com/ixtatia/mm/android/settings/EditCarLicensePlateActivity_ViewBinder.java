/*
 * Connects EditCarLicensePlateActivity to its layout. Each view is looked up by id in the source,
 * cast and stored in the activity's field, and the four clickable ones get listeners that call the
 * matching activity handler. InnerUnbinder keeps those four views so that unbind can later detach
 * their listeners and clear every field it set.
 */
package com.ixtatia.mm.android.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;

public class EditCarLicensePlateActivity_ViewBinder<T extends com.ixtatia.mm.android.settings.EditCarLicensePlateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, and the returned object is the only
    // handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixtatia.mm.android.settings.EditCarLicensePlateActivity> implements Unbinder {
    protected T target;

    private View closeButtonView;

    private View confirmButtonView;

    private View deleteButtonView;

    private View editLicenseView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail at bind time, naming the quoted field, when the id is missing or the
      // view has the wrong type.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage, "field 'toolbar'", Toolbar.class);
      target.leafpageTitleView = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title, "field 'leafpageTitleView'", TextView.class);
      // One lookup serves both the field and the click listener, which is why the description
      // names both.
      view = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button, "field 'cancelButton' and method 'onToolbarLeafPageCloseButtonClicked'");
      target.cancelButton = finder.castView(view, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button, "field 'cancelButton'", ImageView.class);
      closeButtonView = view;
      // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
      // handled, so a quick double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarLeafPageCloseButtonClicked();
        }
      });
      view = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'confirmButton' and method 'onToolbarLeafPageConfirmButtonClicked'");
      target.confirmButton = finder.castView(view, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'confirmButton'", ImageView.class);
      confirmButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onToolbarLeafPageConfirmButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.vehicle_license_delete, "field 'licenseDeleteButton' and method 'onVehicleLicensePlateDeleteButtonClicked'");
      target.licenseDeleteButton = finder.castView(view, R.id.vehicle_license_delete, "field 'licenseDeleteButton'", ImageView.class);
      deleteButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onVehicleLicensePlateDeleteButtonClicked();
        }
      });
      // The EditText also gets a click handler, which the activity uses to bring the cursor back.
      view = finder.findRequiredView(source, R.id.vehicle_edit_license, "field 'editVehicleLicense' and method 'onVehicleLicenseEditClick'");
      target.editVehicleLicense = finder.castView(view, R.id.vehicle_edit_license, "field 'editVehicleLicense'", EditText.class);
      editLicenseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onVehicleLicenseEditClick();
        }
      });
      target.transparentLoadingSpinner = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.spinner_container, "field 'transparentLoadingSpinner'", LoadingSpinnerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks the bindings as already released, so a second unbind throws instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.leafpageTitleView = null;
      target.cancelButton = null;
      target.confirmButton = null;
      target.licenseDeleteButton = null;
      target.editVehicleLicense = null;
      target.transparentLoadingSpinner = null;

      // Removing the listeners drops the views' references back to the activity, which the
      // anonymous listeners hold.
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
      confirmButtonView.setOnClickListener(null);
      confirmButtonView = null;
      deleteButtonView.setOnClickListener(null);
      deleteButtonView = null;
      editLicenseView.setOnClickListener(null);
      editLicenseView = null;

      // Cleared last, so the guard above trips only after every field and listener has been reset.
      this.target = null;
    }
  }
}
