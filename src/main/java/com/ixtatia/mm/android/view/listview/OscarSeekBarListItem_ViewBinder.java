/*
 * Extends the toggle item binding for a seek bar item. The parent binders first fill the title,
 * subtitle, toggle and spinner fields; this binder then looks up the seek bar, its value and title
 * labels and their container. It also routes clicks on the switch container to onSwitchClick. Each
 * createUnbinder overload and bind cast the target to T and reach the overload that builds this
 * InnerUnbinder, so every entry point binds the full set of views.
 */
package com.ixtatia.mm.android.view.listview;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class OscarSeekBarListItem_ViewBinder<T extends OscarSeekBarListItem> extends OscarToggleListItem_ViewBinder {
  /**
   * Overriding the OscarListItem-typed overload keeps a call made through the base binder from
   * building only a base InnerUnbinder.
   */
  @Override
  public Unbinder createUnbinder(final Finder finder, final OscarListItem target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder createUnbinder(final Finder finder, final OscarToggleListItem target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends OscarSeekBarListItem> extends OscarToggleListItem_ViewBinder.InnerUnbinder<T> {
    private View switchContainer;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.seekBarContainer = finder.findRequiredView(source, R.id.seekBar_container, "field 'seekBarContainer'");
      target.seekBarValue = finder.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekBarValue'", OscarTextView.class);
      target.seekBarTitle = finder.findRequiredViewAsType(source, R.id.seekbar_title, "field 'seekBarTitle'", OscarTextView.class);
      target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
      switchContainer = finder.findRequiredView(source, R.id.switch_container, "method 'onSwitchClick'");
      // Clicks go through Butter Knife's debouncing wrapper and are then forwarded to
      // onSwitchClick on the target.
      switchContainer.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onSwitchClick(view);
        }
      });
    }

    @Override public void unbind() {
      // The target is read before super.unbind, which sets this.target to null; reading it
      // afterwards would give null here.
      OscarSeekBarListItem target = (OscarSeekBarListItem)this.target;

      super.unbind();

      target.seekBarContainer = null;
      target.seekBarValue = null;
      target.seekBarTitle = null;
      target.seekBar = null;

      // Removing the listener stops the container's anonymous listener from still referring back
      // to the unbound item.
      switchContainer.setOnClickListener(null);
      switchContainer = null;

    }
  }
}
