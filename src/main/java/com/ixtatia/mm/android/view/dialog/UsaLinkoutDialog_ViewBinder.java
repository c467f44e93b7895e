/*
 * Binds a UsaLinkoutDialog to its layout: the close layout, the linkout button and the title and
 * subtitle text views go into the target's fields, and a click on the linkout button calls
 * mmaUsaButtonClicked. The close layout gets no listener here. bind creates an InnerUnbinder whose
 * constructor does all lookups. Its unbind nulls the fields and removes the one listener, and it
 * works only once.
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

public class UsaLinkoutDialog_ViewBinder<T extends UsaLinkoutDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UsaLinkoutDialog> implements Unbinder {
    protected T target;

    private View openLinkoutButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.closeButton = finder.findRequiredViewAsType(source, R.id.buttonCloseDialog, "field 'closeButton'", RelativeLayout.class);
      // The linkout button is looked up once as a plain View and then cast, so one instance serves
      // both the target's typed field and the listener kept in openLinkoutButtonView.
      View view = finder.findRequiredView(source, R.id.buttonOpenLinkout, "field 'openLinkoutButton'");
      // The cast fails with the given description if the view is not an OscarButton.
      target.openLinkoutButton = finder.castView(view, R.id.buttonOpenLinkout, "field 'openLinkoutButton'", OscarButton.class);
      openLinkoutButtonView = view;
      // Clicks go through butterknife's debouncing listener, which drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.mmaUsaButtonClicked();
        }
      });
      target.linkoutTitleTextView = finder.findRequiredViewAsType(source, R.id.linkout_title_dialog, "field 'linkoutTitleTextView'", OscarTextView.class);
      target.linkoutSubtitleTextView = finder.findRequiredViewAsType(source, R.id.linkout_subtitle_dialog, "field 'linkoutSubtitleTextView'", OscarTextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the target is cleared last.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.closeButton = null;
      target.openLinkoutButton = null;
      target.linkoutTitleTextView = null;
      target.linkoutSubtitleTextView = null;

      // Uses the unbinder's own reference, since the target's openLinkoutButton was nulled just
      // above.
      openLinkoutButtonView.setOnClickListener(null);
      openLinkoutButtonView = null;

      this.target = null;
    }
  }
}
