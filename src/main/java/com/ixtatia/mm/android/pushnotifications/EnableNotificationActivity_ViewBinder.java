/*
 * Binds EnableNotificationActivity's views with ButterKnife. bind creates an InnerUnbinder. Its
 * constructor finds both buttons in the source, stores the not-now button in the activity field,
 * and attaches debounced listeners that call the activity's click handlers. unbind undoes this and
 * may be called only once.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mmchina.android.R;

public class EnableNotificationActivity_ViewBinder<T extends EnableNotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EnableNotificationActivity> implements Unbinder {
    protected T target;

    private View notNowButtonView;

    private View enableNotificationsButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout; the text names the field and
      // method that needed it, for the error message.
      view = finder.findRequiredView(source, R.id.not_now_button, "field 'notNowButton' and method 'onNotNowButtonClick'");
      target.notNowButton = finder.castView(view, R.id.not_now_button, "field 'notNowButton'", Button.class);
      notNowButtonView = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // handled, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNotNowButtonClick(p0);
        }
      });
      // This button has no field in the activity; its view is kept only so unbind can remove its
      // listener.
      view = finder.findRequiredView(source, R.id.enable_notifications_button, "method 'onEnableNotificationButtonClick'");
      enableNotificationsButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEnableNotificationButtonClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end of unbind, a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.notNowButton = null;

      // Clearing the listeners means the views no longer hold the anonymous classes that reference
      // the activity.
      notNowButtonView.setOnClickListener(null);
      notNowButtonView = null;
      enableNotificationsButtonView.setOnClickListener(null);
      enableNotificationsButtonView = null;

      this.target = null;
    }
  }
}
