/*
 * Connects the fields and click handlers of an AssistanceFragment to the views of its layout, and
 * undoes that again. bind hands off to createUnbinder, whose InnerUnbinder looks up every view by
 * id in its constructor, stores each one in the fragment, and attaches click listeners to the
 * warning-lamps and how-to rows. The unbinder keeps those two views so that unbind can detach
 * their listeners before it clears every fragment field.
 */
package com.ixtatia.mm.android.assist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

public class AssistanceFragment_ViewBinder<T extends AssistanceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Each call binds anew: a fresh InnerUnbinder does all the lookups in its constructor.
   */
  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssistanceFragment> implements Unbinder {
    /**
     * Kept only so unbind can detach the click listener after the fragment's own field is already
     * null.
     */
    private View warningLampsView;

    private View howToView;

    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.linkoutServiceAppointment = finder.findRequiredViewAsType(source, R.id.fragment_assistance_service_appointment, "field 'linkoutServiceAppointment'", OscarTouchListItem.class);
      target.linkoutDealer = finder.findRequiredViewAsType(source, R.id.fragment_dealer, "field 'linkoutDealer'", OscarTouchListItem.class);
      target.linkoutAppSupport = finder.findRequiredViewAsType(source, R.id.fragment_app_support, "field 'linkoutAppSupport'", OscarTouchListItem.class);
      target.linkoutAssist = finder.findRequiredViewAsType(source, R.id.fragment_assistance_assist, "field 'linkoutAssist'", OscarTouchListItem.class);
      target.linkoutAccidentClaim = finder.findRequiredViewAsType(source, R.id.fragment_accident_claim, "field 'linkoutAccidentClaim'", OscarTouchListItem.class);
      target.linkoutAssistanceApp = finder.findRequiredViewAsType(source, R.id.fragment_assistance_app_family_linkout, "field 'linkoutAssistanceApp'", OscarTouchListItem.class);
      target.llAssistanceButtonWrapper = finder.findRequiredViewAsType(source, R.id.ll_assistance_button_wrapper, "field 'llAssistanceButtonWrapper'", LinearLayout.class);
      // The two clickable rows are first fetched as plain Views, so the same view receives both
      // the typed field and the listener. The lookup description names both the field and the
      // method.
      View view;
      view = finder.findRequiredView(source, R.id.ll_warning_lamps, "field 'warningLampsButton' and method 'warningLampsClicked'");
      target.warningLampsButton = finder.castView(view, R.id.ll_warning_lamps, "field 'warningLampsButton'", RelativeLayout.class);
      warningLampsView = view;
      // A debouncing listener drops repeated clicks that come in quick succession, so a rapid
      // double tap does not call warningLampsClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.warningLampsClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.ll_how_to, "field 'howToButton' and method 'howToVideosClicked'");
      target.howToButton = finder.castView(view, R.id.ll_how_to, "field 'howToButton'", RelativeLayout.class);
      howToView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.howToVideosClicked();
        }
      });
      target.customerServiceButton = finder.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'customerServiceButton'", RelativeLayout.class);
      target.tvButtonCustomerService = finder.findRequiredViewAsType(source, R.id.tv_btn_customer_service, "field 'tvButtonCustomerService'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call on the same binding throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.linkoutServiceAppointment = null;
      target.linkoutDealer = null;
      target.linkoutAppSupport = null;
      target.linkoutAssist = null;
      target.linkoutAccidentClaim = null;
      target.linkoutAssistanceApp = null;
      target.llAssistanceButtonWrapper = null;
      target.warningLampsButton = null;
      target.howToButton = null;
      target.customerServiceButton = null;
      target.tvButtonCustomerService = null;

      // The listeners are removed through the stored views because warningLampsButton and
      // howToButton on the target were set to null above.
      warningLampsView.setOnClickListener(null);
      warningLampsView = null;
      howToView.setOnClickListener(null);
      howToView = null;

      // Clearing target marks this binding as spent, which the null check at the top relies on.
      this.target = null;
    }
  }
}
