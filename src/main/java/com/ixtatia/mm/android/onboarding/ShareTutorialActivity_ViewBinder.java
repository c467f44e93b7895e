/*
 * Binds the got-it view and two description text views of a ShareTutorialActivity from a view
 * source, and returns an Unbinder that clears them. The lookups use two R classes: one for the
 * got_it id and another for both description ids.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mmchina.android.R;

public class ShareTutorialActivity_ViewBinder<T extends ShareTutorialActivity> implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends ShareTutorialActivity> implements Unbinder {
    protected T activity;

    protected InnerUnbinder(T activity, Finder finder, Object source) {
      this.activity = activity;

      // Fetched as a plain View with no type check, so any view with this id satisfies the
      // binding.
      activity.gotItButton = finder.findRequiredView(source, R.id.got_it, "field 'gotItButton'");
      activity.text1 = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.share_address_share_icon_description, "field 'text1'", TextView.class);
      activity.text2 = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.share_address_mercedes_icon_description, "field 'text2'", TextView.class);
    }

    @Override
    public void unbind() {
      T activity = this.activity;
      // Unbinding twice throws here, because the reference is cleared at the end of the first
      // call.
      if (activity == null) { throw new IllegalStateException("Bindings already cleared."); }

      activity.gotItButton = null;
      activity.text1 = null;
      activity.text2 = null;

      this.activity = null;
    }
  }
}
