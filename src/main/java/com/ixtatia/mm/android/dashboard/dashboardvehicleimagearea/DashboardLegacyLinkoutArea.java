/*
 * A linear layout that inflates its own layout, takes its preferences from the application's
 * injection component and offers two tap targets: a linkout item that opens a dialog, and a
 * vehicle data row that starts a detail screen.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.State3VehicleDetailDataActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import javax.inject.Inject;

/**
 * Legacy linkout view. Contains the MMA in USA link.
 */
public class DashboardLegacyLinkoutArea extends LinearLayout {
  /**
   * Filled by the inject call in initView, so it is null until that call has run.
   */
  @Inject AppPreferences appPreferences;
  @BindView(R.id.mma_usa_item) OscarTouchListItem mmaUsaItem;

  private Activity activity;

  /**
   * The view must be inflated with an Activity context, as the cast requires, because both click
   * handlers pass that activity on.
   */
  public DashboardLegacyLinkoutArea(Context context, final AttributeSet attrs) {
    super(context, attrs);
    activity = (Activity) context;
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.dashboard_legacy_linkout_area, this);
    // Binding must follow inflate, since the bound item lives in the inflated layout. Both steps
    // and the injection must come before the visibility line, which reads the bound item and the
    // injected preferences.
    ButterKnife.bind(this);
    OscarApplication.getInstance().getOscarComponent().inject(this);

    // Show the MMA in USA button only when the legal country code contains "US"
    mmaUsaItem.setVisibility(appPreferences.getCpdLegalCountryCode().contains("US") ? VISIBLE : GONE);
  }

  @OnClick(R.id.mma_usa_item)
  public void onMmaUsaButtonClick() {
    // A new dialog is built on every tap and receives the activity and a fixed app-scheme address.
    UsaLinkoutDialog usaLinkoutDialog = new UsaLinkoutDialog(activity, "MercedesMe://home");
    usaLinkoutDialog.show();
  }

  @OnClick(R.id.dashboard_state3_vehicle_data)
  public void onVehicleDataClicked() {
    State3VehicleDetailDataActivity.start(activity, State3VehicleDetailDataActivity.class);
  }
}
