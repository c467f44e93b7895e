/*
 * Binds twelve views of a DepartureTimesActivity layout into the activity's fields and clears them
 * again. bind builds an InnerUnbinder whose constructor does every lookup. unbind nulls the same
 * twelve fields and then target. No listeners are attached, so releasing the fields is all unbind
 * has to do.
 */
package com.ixtatia.mm.android.vha;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

public class DepartureTimesActivity_ViewBinder<T extends DepartureTimesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returns a new unbinder per call. If any lookup throws, no unbinder is returned, and the
    // fields assigned before the failure remain set on the activity.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepartureTimesActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; this is the only record of whether the binding is
     * live.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails if a view is absent or of another type. The quoted text names the field in that
      // error.
      target.editModeToolbar = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage, "field 'editModeToolbar'", Toolbar.class);
      target.defaultToolbar = finder.findRequiredViewAsType(source, R.id.toolbar_departure_times, "field 'defaultToolbar'", Toolbar.class);
      target.titleActivity = finder.findRequiredViewAsType(source, R.id.toolbar_departure_times_title, "field 'titleActivity'", TextView.class);
      // titleDefault, cancelButton, saveButton and loadingSpinnerView take their ids from
      // com.ixtatia.mmchina.android.R. All other ids come from the imported R.
      target.titleDefault = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title, "field 'titleDefault'", TextView.class);
      target.cancelButton = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button, "field 'cancelButton'", ImageView.class);
      target.saveButton = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'saveButton'", ImageView.class);
      target.addEditButton = finder.findRequiredViewAsType(source, R.id.toolbar_add_edit, "field 'addEditButton'", ImageView.class);
      target.backButton = finder.findRequiredViewAsType(source, R.id.toolbar_back_button, "field 'backButton'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.departure_times_recyclerview, "field 'recyclerView'", RecyclerView.class);
      target.timesCounter = finder.findRequiredViewAsType(source, R.id.departure_times_counter, "field 'timesCounter'", TextView.class);
      target.loadingSpinnerView = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.loading_spinner_view, "field 'loadingSpinnerView'", LoadingSpinnerView.class);
      target.infoBanner = finder.findRequiredViewAsType(source, R.id.info_banner, "field 'infoBanner'", InfoBanner.class);
    }

    @Override
    public void unbind() {
      // Copied into a local so the check and the clearing below use one reference.
      T target = this.target;
      // unbind is single-use. A second call throws because target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The view references are released so the activity no longer holds its views after
      // unbinding.
      target.editModeToolbar = null;
      target.defaultToolbar = null;
      target.titleActivity = null;
      target.titleDefault = null;
      target.cancelButton = null;
      target.saveButton = null;
      target.addEditButton = null;
      target.backButton = null;
      target.recyclerView = null;
      target.timesCounter = null;
      target.loadingSpinnerView = null;
      // Every field set in the constructor is cleared above, one line each, so a field added in
      // one place needs a line in the other.
      target.infoBanner = null;

      // Nulling target marks the bindings as cleared for the check above.
      this.target = null;
    }
  }
}
