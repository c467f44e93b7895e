/*
 * Fills the fragment's alarm-time and alarm-source text fields with views found in the given
 * source, and empties them again on unbind; bind performs every look-up at once, and unbind may
 * run only once afterwards.
 */
package com.ixtatia.mm.android.status.caralarm;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class LastCarAlarmFragment_ViewBinder<T extends LastCarAlarmFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LastCarAlarmFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each look-up fails if the id is missing from the source or the view found there is not an
      // OscarTextView.
      target.timeOfAlarmView = finder.findRequiredViewAsType(source, R.id.time_of_alarm, "field 'timeOfAlarmView'", OscarTextView.class);
      target.sourceOfAlarmView = finder.findRequiredViewAsType(source, R.id.source_of_alarm, "field 'sourceOfAlarmView'", OscarTextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.timeOfAlarmView = null;
      target.sourceOfAlarmView = null;

      target = null;
    }
  }
}
