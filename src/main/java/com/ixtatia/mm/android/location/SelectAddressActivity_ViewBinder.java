/*
 * Connects the address-selection activity to its layout. The InnerUnbinder constructor finds each
 * view by id, casts it where a type is given and stores it in the activity's field. It also wires
 * the toolbar confirm and close buttons to the activity's confirm and close methods. The returned
 * unbinder reverses this: it nulls those fields and detaches both click listeners. The binder
 * class holds no state. Each bind call creates a new InnerUnbinder that owns one binding, and that
 * binding can be unbound only once.
 */
package com.ixtatia.mm.android.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.location.util.CustomScrollView;
import com.ixtatia.mmchina.android.R;

public class SelectAddressActivity_ViewBinder<T extends SelectAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the constructor. If a required view is missing, the exception
    // comes out of bind, and any fields assigned before that lookup stay set on the target.
    return new InnerUnbinder<>(target, finder, source);
  }

   /**
    * Holds the target and the two clickable views for one binding. target stays non-null until
    * unbind, which uses it to tell whether the binding was already cleared.
    */
   protected static class InnerUnbinder<T extends SelectAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Both views are kept so unbind can detach their click listeners.
     */
    private View confirmButtonView;

    private View closeButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for the two views that need listeners. Each is copied into its own member
      // before the next lookup overwrites view.
      View view;
      // The toolbar ids (title, confirm, close) come from the imported R class, while every other
      // id below is qualified with the com.ixtatia.mm.android R. The layout must contain ids from
      // both, or the required lookups throw.
      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_title, "field 'titleView'", TextView.class);
      // The confirm button is found untyped first, so the same View object can get both the field
      // and the listener.
      view = finder.findRequiredView(source, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton' and method 'confirm'");
      // castView throws, naming the field, if the view found above is not an ImageView, so a wrong
      // view type in the layout fails at bind time rather than later.
      target.confirmButton = finder.castView(view, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton'", ImageView.class);
      confirmButtonView = view;
      // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
      // handled, so confirm does not start two searches.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.confirm();
        }
      });
      // The fields from here to the close button have no listeners, so unbind only has to null
      // them.
      target.scrollView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
      target.homeFavoriteView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.home_favorite, "field 'homeFavoriteView'", FavoriteLocationView.class);
      target.workFavoriteView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.work_favorite, "field 'workFavoriteView'", FavoriteLocationView.class);
      target.favorite1View = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.custom_favorite_1, "field 'favorite1View'", FavoriteLocationView.class);
      target.favorite2View = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.custom_favorite_2, "field 'favorite2View'", FavoriteLocationView.class);
      target.favorite3View = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.custom_favorite_3, "field 'favorite3View'", FavoriteLocationView.class);
      target.addFavoriteButton = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.add_favorite, "field 'addFavoriteButton'", FavoriteLocationView.class);
      target.addressField = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.address_input, "field 'addressField'", EditText.class);
      // These lookups keep the plain View type, so the layout may use any view kind for these ids.
      target.micIcon = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.address_input_mic, "field 'micIcon'");
      target.moovelIcon = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.address_input_moovel, "field 'moovelIcon'");
      target.clearIcon = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.address_input_clear, "field 'clearIcon'");
      target.addressContainer = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.address_container, "field 'addressContainer'");
      target.recentlySentList = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.recently_sent_list, "field 'recentlySentList'", ListView.class);
      target.recentlySentHeader = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.recently_sent_sub_header, "field 'recentlySentHeader'");
      target.shareTutorialButton = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.share_tutorial_button, "field 'shareTutorialButton'");
      target.shareButtonText = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.share_button_text, "field 'shareButtonText'", TextView.class);
      target.helpMessage = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.help_message, "field 'helpMessage'");
      target.addressListView = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.address_list_container, "field 'addressListView'");
      target.outerLayout = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.favorite_layout_outer, "field 'outerLayout'");
      target.parkingTransactionListLayout = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.parking_transaction_list_layout, "field 'parkingTransactionListLayout'", RelativeLayout.class);
      target.evRangeAssistSettingsLayout = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.ev_range_assist_settings_layout, "field 'evRangeAssistSettingsLayout'", RelativeLayout.class);
      // The activity gets no field for the close button. Its only job here is to forward clicks to
      // close.
      view = finder.findRequiredView(source, R.id.toolbar_leafpage_close_button, "method 'close'");
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.close();
        }
      });
    }

    /**
     * Calling unbind a second time throws because target is already null. Clearing every field and
     * listener stops the activity and views from keeping each other referenced after unbinding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is cleared here in the same order. A field added
      // to the constructor must be added here too, or the activity keeps holding that view after
      // unbinding.
      target.titleView = null;
      target.confirmButton = null;
      target.scrollView = null;
      target.homeFavoriteView = null;
      target.workFavoriteView = null;
      target.favorite1View = null;
      target.favorite2View = null;
      target.favorite3View = null;
      target.addFavoriteButton = null;
      target.addressField = null;
      target.micIcon = null;
      target.moovelIcon = null;
      target.clearIcon = null;
      target.addressContainer = null;
      target.recentlySentList = null;
      target.recentlySentHeader = null;
      target.shareTutorialButton = null;
      target.shareButtonText = null;
      target.helpMessage = null;
      target.addressListView = null;
      target.outerLayout = null;
      target.parkingTransactionListLayout = null;
      target.evRangeAssistSettingsLayout = null;

      // Listeners are removed so the views no longer hold the anonymous listeners, which capture
      // the activity.
      confirmButtonView.setOnClickListener(null);
      // Dropping the view reference after detaching leaves the unbinder holding no views once
      // unbinding finishes.
      confirmButtonView = null;
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;

      // Cleared last, so any later unbind call fails the check at the top.
      this.target = null;
    }
  }
}
