/*
 * Binds a CarSharingDialog's close button, its link-out button, and its title and subtitle text.
 * Debounced clicks on the link-out button are routed to carSharingButtonClicked. The clicked view
 * is kept in the binder so unbind can remove its listener after it nulls the dialog's fields.
 */
package com.ixtatia.mm.android.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class CarSharingDialog_ViewBinder<T extends com.ixtatia.mm.android.view.dialog.CarSharingDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.ixtatia.mm.android.view.dialog.CarSharingDialog> implements Unbinder {
    protected T target;

    private View openLinkoutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The close button is bound as a RelativeLayout and gets no click listener from this binder.
      target.closeButton = finder.findRequiredViewAsType(source, R.id.buttonCloseDialog, "field 'closeButton'", RelativeLayout.class);
      View view;
      // One lookup serves both the OscarButton field and the click listener; castView throws if
      // the view is not an OscarButton.
      view = finder.findRequiredView(source, R.id.buttonOpenLinkout, "field 'openLinkoutButton'");
      target.openLinkoutButton = finder.castView(view, R.id.buttonOpenLinkout, "field 'openLinkoutButton'", OscarButton.class);
      openLinkoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.carSharingButtonClicked();
        }
      });
      target.linkoutTitleTextView = finder.findRequiredViewAsType(source, R.id.linkout_title_dialog, "field 'linkoutTitleTextView'", OscarTextView.class);
      target.linkoutSubtitleTextView = finder.findRequiredViewAsType(source, R.id.linkout_subtitle_dialog, "field 'linkoutSubtitleTextView'", OscarTextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise dereference the already cleared
      // listener view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.closeButton = null;
      target.openLinkoutButton = null;
      target.linkoutTitleTextView = null;
      target.linkoutSubtitleTextView = null;

	  // Detaching the listener releases the anonymous listener object that captured the dialog as
	  // target.
	  openLinkoutView.setOnClickListener(null);
      openLinkoutView = null;

      this.target = null;
    }
  }
}
