/*
 * ButterKnife binder for the logging screen. On bind it looks up the switch and the send and clear
 * buttons in the source, stores the switch in the activity's field, and forwards checked changes
 * and clicks to the activity's handlers. The returned unbinder keeps the views, so unbind can
 * detach every listener and clear the field; a second unbind throws.
 */
package com.ixtatia.mm.android.legal.configurablelogging;

import android.view.View;
import android.widget.Switch;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ConfigurableLoggingActivity_ViewBinder<T extends ConfigurableLoggingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfigurableLoggingActivity> implements Unbinder {
    protected T target;

    private View loggingSwitchView;

    private View loggingSendView;

    private View loggingClearView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails at bind time if the id is missing from the layout; the description
      // string names what needed the view in that error.
      view = finder.findRequiredView(source, R.id.logging_switch, "field 'loggingSwitch' and method 'switchLogClicked'");
      target.loggingSwitch = finder.castView(view, R.id.logging_switch, "field 'loggingSwitch'", Switch.class);
      loggingSwitchView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.switchLogClicked(isChecked);
        }
      });
      view = finder.findRequiredView(source, R.id.logging_send, "method 'sendLogClicked'");
      loggingSendView = view;
      // The debouncing listener ignores taps that arrive in quick succession, so a burst triggers
      // the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.sendLogClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.logging_clear, "method 'clearLogClicked'");
      loggingClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clearLogClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is nulled last, so any later unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the field and the listeners removes the references between the activity and its
      // views that bind set up.
      target.loggingSwitch = null;

      ((CompoundButton) loggingSwitchView).setOnCheckedChangeListener(null);
      loggingSwitchView = null;
      loggingSendView.setOnClickListener(null);
      loggingSendView = null;
      loggingClearView.setOnClickListener(null);
      loggingClearView = null;

      this.target = null;
    }
  }
}
