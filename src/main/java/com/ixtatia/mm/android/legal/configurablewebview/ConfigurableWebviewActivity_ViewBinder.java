/*
 * ButterKnife binder for the URL screen. It assigns the required EditText to the activity's field
 * and routes clicks on the open button to openUrlClick. Unbinding clears that field and the
 * button's listener, and throws if it is run twice.
 */
package com.ixtatia.mm.android.legal.configurablewebview;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ConfigurableWebviewActivity_ViewBinder<T extends ConfigurableWebviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfigurableWebviewActivity> implements Unbinder {
    protected T target;

    private View openUrlButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Both lookups fail at bind time if the layout lacks the id, and the first also fails if
      // that view is not an EditText.
      target.urlEditText = finder.findRequiredViewAsType(source, R.id.url_edittext, "field 'urlEditText'", EditText.class);
      view = finder.findRequiredView(source, R.id.open_Url_button, "method 'openUrlClick'");
      openUrlButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.openUrlClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.urlEditText = null;

      openUrlButtonView.setOnClickListener(null);
      openUrlButtonView = null;

      this.target = null;
    }
  }
}
