/*
 * Connects six view fields of a UserAgreementActivity to views in its layout and clears them
 * again. bind builds an InnerUnbinder whose constructor looks up each view by id, checks its class
 * and writes it straight into the activity's fields. The returned Unbinder may be called once,
 * after which all six fields are null.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class UserAgreementActivity_ViewBinder<T extends UserAgreementActivity>
  implements ViewBinder<T> {
  public UserAgreementActivity_ViewBinder() {
  }

  /**
   * Binding runs inside the constructor, so a failed lookup throws before any Unbinder is
   * returned, and fields assigned before that lookup keep their views.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new UserAgreementActivity_ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity until unbind so the fields can be cleared once.
   */
  protected static class InnerUnbinder<T extends UserAgreementActivity> implements Unbinder {
    protected T target;

    /**
     * Each view is required, and a missing id fails binding with the quoted field name.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // The lookup also checks the class, so a view under this id that is not a CheckBox fails
      // binding even though the id exists.
      target.acceptTOSBox = finder.<CheckBox>findRequiredViewAsType(source, R.id.accept_tos_checkbox, "field \'acceptTOSBox\'", CheckBox.class);
      target.continueButton = finder.<Button>findRequiredViewAsType(source, R.id.continue_button, "field \'continueButton\'", Button.class);
      target.acceptTOSText = finder.<TextView>findRequiredViewAsType(source, R.id.accept_tos_text, "field \'acceptTOSText\'", TextView.class);
      target.termsUpdatedMessage = finder.<TextView>findRequiredViewAsType(source, R.id.terms_updated_message, "field \'termsUpdatedMessage\'", TextView.class);
      target.countrySelectionField = finder.<LinearLayout>findRequiredViewAsType(source, R.id.countryselection_clickablefield, "field \'countrySelectionField\'", LinearLayout.class);
      // Typed as the app's own OscarTextView, so a plain TextView under this id fails here.
      target.countrySelectionTextField = finder.<OscarTextView>findRequiredViewAsType(source, R.id.countryselection_text, "field \'countrySelectionTextField\'", OscarTextView.class);
    }

    /**
     * A second unbind throws because target is already null.
     */
    public void unbind() {
      T target = this.target;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        target.acceptTOSBox = null;
        target.continueButton = null;
        target.acceptTOSText = null;
        target.termsUpdatedMessage = null;
        target.countrySelectionField = null;
        target.countrySelectionTextField = null;
        // Dropping this reference means a held Unbinder no longer keeps the activity reachable.
        this.target = null;
      }
    }
  }
}
