/*
 * Looks up every bound view of an EditFavoriteActivity in one pass, fills the activity's view
 * fields and attaches click listeners that call four of its methods. bind hands the work to
 * createUnbinder, and the InnerUnbinder constructor does all lookups, casts and listener setup
 * before returning. That unbinder keeps the activity and the four clicked views, so unbind can
 * null the fields and detach the listeners. bind must run before the activity touches its views,
 * and unbind may run only once per bind.
 */
package com.ixtatia.mm.android.location;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.edittext.OscarEdittext;
import com.ixtatia.mmchina.android.R;

/**
 * Binds the views and click handlers of EditFavoriteActivity. IDs come from two R classes and must
 * match the layout.
 */
public class EditFavoriteActivity_ViewBinder<T extends EditFavoriteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returns only after every lookup has succeeded, because all the work happens in the
    // InnerUnbinder constructor.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditFavoriteActivity> implements Unbinder {
    /**
     * The listeners capture the constructor parameter rather than this field, so clearing this
     * field does not stop them; unbind has to detach them.
     */
    protected T target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private android.view.View confirmButtonView;

    private android.view.View useCurrentLocationView;

    private android.view.View enableLocationView;

    private android.view.View closeButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // If a later lookup throws, the constructor aborts and no unbinder is returned, but the
      // target fields already assigned stay set.
      this.target = target;

      // findRequired* throws if a view is missing from the layout, so every field listed here is
      // non-null after construction.
      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_title, "field 'titleView'", TextView.class);
      // Reused for the two views that have both a field and a click method, and for the two
      // click-only views.
      View view;
      // Looked up once as a plain View and then cast, so the same instance fills the field and
      // receives the listener; the description string labels the lookup for Finder's error
      // message.
      view = finder.findRequiredView(source, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton' and method 'confirm'");
      // The cast is checked against ImageView, so swapping the layout widget for another class
      // fails at bind time.
      target.confirmButton = finder.castView(view, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton'", ImageView.class);
      confirmButtonView = view;
      // The debouncing listener swallows rapid repeat taps, so the handler runs once per burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Runs on the activity taken from the constructor argument, so detaching this listener
          // in unbind is what stops the call.
          target.confirm();
        }
      });
      // The address, location, message and button IDs come from the fully qualified R class, while
      // the toolbar and spinner IDs use the imported one.
      target.addressField = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.address_field, "field 'addressField'", OscarEdittext.class);
      view = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.use_current_location, "field 'useCurrentLocation' and method 'onUseCurrentLocationClicked'");
      target.useCurrentLocation = finder.castView(view, com.ixtatia.mm.android.R.id.use_current_location, "field 'useCurrentLocation'", TextView.class);
      useCurrentLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUseCurrentLocationClicked();
        }
      });
      target.removeAddress = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.remove_address, "field 'removeAddress'", TextView.class);
      target.micIcon = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.address_input_mic, "field 'micIcon'", ImageView.class);
      target.clearIcon = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.address_input_clear, "field 'clearIcon'", ImageView.class);
      // The containers are bound as plain View, so no cast is done and any widget type is
      // accepted.
      target.resultsContainer = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.edit_favorite_results_container, "field 'resultsContainer'");
      target.detailsContainer = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.edit_favorite_details_container, "field 'detailsContainer'");
      target.currentLocationNotEnabled = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.current_location_not_enabled, "field 'currentLocationNotEnabled'");
      target.title = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.title, "field 'title'", TextView.class);
      target.message = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.message, "field 'message'", TextView.class);
      target.helpMessage = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.edit_favorite_help_message, "field 'helpMessage'", TextView.class);
      target.sendAddress = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.send_address_button, "field 'sendAddress'", Button.class);
      target.transparentLoadingSpinner = finder.findRequiredViewAsType(source, R.id.spinner_container, "field 'transparentLoadingSpinner'", LoadingSpinnerView.class);
      // This view is bound only for its click handler and has no field on the target.
      view = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.enable_current_location, "method 'onEnableLocationServiceClicked'");
      enableLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEnableLocationServiceClicked();
        }
      });
      // Click-only like the view above, and looked up in the imported R class like the other
      // toolbar IDs.
      view = finder.findRequiredView(source, R.id.toolbar_leafpage_close_button, "method 'close'");
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
    }

    @Override
    public void unbind() {
      // Read once into a local so the null check and all the clearing below use the same
      // reference.
      T target = this.target;
      // A second unbind fails fast instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field lets the activity drop its views. Code that may run after unbind must
      // check these fields for null.
      target.titleView = null;
      target.confirmButton = null;
      target.addressField = null;
      target.useCurrentLocation = null;
      target.removeAddress = null;
      target.micIcon = null;
      target.clearIcon = null;
      target.resultsContainer = null;
      target.detailsContainer = null;
      target.currentLocationNotEnabled = null;
      target.title = null;
      target.message = null;
      target.helpMessage = null;
      target.sendAddress = null;
      target.transparentLoadingSpinner = null;

      // Each saved view was set in the constructor, so none of them is null on the first unbind.
      confirmButtonView.setOnClickListener(null);
      confirmButtonView = null;
      useCurrentLocationView.setOnClickListener(null);
      useCurrentLocationView = null;
      enableLocationView.setOnClickListener(null);
      enableLocationView = null;
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;

      // A null target marks the bindings as cleared for the check above.
      this.target = null;
    }
  }
}
