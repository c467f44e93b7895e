/*
 * Binds a RomInfoBannerView to its layout: the banner layout and three text views go into the
 * target's fields, and a click on the close button calls the target's hideDialog. bind only
 * creates an InnerUnbinder, whose constructor does every lookup and wiring at once. Its unbind
 * reverses that work by nulling the fields, removing the click listener and dropping the target,
 * so the same unbinder can be unbound only once.
 */
package com.ixtatia.mm.android.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class RomInfoBannerView_ViewBinder<T extends RomInfoBannerView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RomInfoBannerView> implements Unbinder {
    protected T target;

    /**
     * The target has no field for the close button, so this is the only reference unbind has for
     * removing its listener.
     */
    private View closeButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.infoBanner = finder.findRequiredViewAsType(source, R.id.rom_info_banner, "field 'infoBanner'", RelativeLayout.class);
      target.eightyPercentTextView = finder.findRequiredViewAsType(source, R.id.rom_info_popup_80_text, "field 'eightyPercentTextView'", TextView.class);
      target.hundredPercentTextView = finder.findRequiredViewAsType(source, R.id.rom_info_popup_100_text, "field 'hundredPercentTextView'", TextView.class);
      target.rangeElectricTextView = finder.findRequiredViewAsType(source, R.id.rom_info_popup_range, "field 'rangeElectricTextView'", TextView.class);
      // The description text is what the lookup reports if the close button id is absent from the
      // layout.
      closeButtonView = finder.findRequiredView(source, R.id.rom_info_banner_button_close, "method 'hideDialog'");
      closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.hideDialog();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: it is nulled last, so a second unbind throws
      // here instead of touching views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.infoBanner = null;
      target.eightyPercentTextView = null;
      target.hundredPercentTextView = null;
      target.rangeElectricTextView = null;

      // Removing the listener drops the anonymous listener that holds the target, so the view no
      // longer keeps the banner alive.
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;

      this.target = null;
    }
  }
}
