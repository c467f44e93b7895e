/*
 * Screen for viewing and editing departure times, with a counter out of 3 and two toolbars: a
 * default one with an add/edit button and an edit-mode one with cancel and save. The list data and
 * edit state live in DepartureTimesPresenter, which onCreate builds with this activity as its
 * IDepartureTimesListener. The presenter calls back through that interface to show loading,
 * results, dialogs and the default toolbar. onResume starts the presenter and asks it to reload
 * the times, onPause stops it. Clicks, back presses and dialog buttons are passed on to the
 * presenter rather than changing data here.
 */
package com.ixtatia.mm.android.vha;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.adapter.DividerItemDecoration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.animator.DepartureTimesAnimator;
import com.ixtatia.mm.android.vha.controller.DepartureTimesPresenter;
import com.ixtatia.mm.android.vha.controller.IDepartureTimesListener;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

import java.util.Locale;

import org.pmw.tinylog.Logger;

public class DepartureTimesActivity extends BaseAuthenticatedActivity implements View.OnClickListener, IDepartureTimesListener {

  /**
   * Set in onCreate before anything else uses it; nearly every method dereferences it.
   */
  private DepartureTimesPresenter presenter;

  @BindView(R.id.toolbar_leafpage)
  Toolbar editModeToolbar;

  @BindView(R.id.toolbar_departure_times)
  Toolbar defaultToolbar;

  @BindView(R.id.toolbar_departure_times_title)
  TextView titleActivity;

  @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title)
  TextView titleDefault;

  @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button)
  ImageView cancelButton;

  @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
  ImageView saveButton;

  @BindView(R.id.toolbar_add_edit)
  ImageView addEditButton;

  @BindView(R.id.toolbar_back_button)
  ImageView backButton;

  @BindView(R.id.departure_times_recyclerview)
  RecyclerView recyclerView;

  @BindView(R.id.departure_times_counter)
  TextView timesCounter;

  @BindView(com.ixtatia.mmchina.android.R.id.loading_spinner_view)
  LoadingSpinnerView loadingSpinnerView;

  @BindView(R.id.info_banner)
  InfoBanner infoBanner;

  public enum DepartureTimesMode {
    DEFAULT,
    EDIT
  }

  public static void start(final Context context, String vin) {
    context.startActivity(createIntent(context, vin));
  }

  /**
   * The vin argument travels as the "VIN" extra; start() only launches this intent.
   */
  public static Intent createIntent(final Context context, String vin) {
    Intent intent = new Intent(context, DepartureTimesActivity.class);
    intent.putExtra("VIN", vin);
    return intent;
  }

  private void discardChanges(final DialogInterface dialog, final int id) {
    // Positive action of the discard dialog; the dialog and id arguments are not used.
    presenter.cancelEdit();
  }

  private static void dismissDialog(final DialogInterface dialog, final int id) {
    dialog.dismiss();
  }


  private void setupRecyclerView(final DepartureTimesAdapter adapter) {
    setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_superapp_gray));
    recyclerView.setItemAnimator(new DepartureTimesAnimator());
  }


  /**
   * A disabled save button is both greyed and unclickable, so saveDepartureTimes is only reached
   * from it while enabled.
   */
  private void setSaveEnabled(final boolean enabled){
    if (enabled) {
      saveButton.setImageResource(R.drawable.icon_confirm_yellow);
      saveButton.setClickable(true);
    } else {
      saveButton.setImageResource(R.drawable.icon_confirm_grey);
      saveButton.setClickable(false);
    }
  }

  private void retrySave(final DialogInterface dialog, final int id) {
    // Used by the send-failed dialog: the dialog closes before the save is sent again.
    dialog.dismiss();
    presenter.saveDepartureTimes();
  }

  private void setupToolbars() {
    // This activity handles all four buttons; onClick tells them apart by identity. Save starts
    // disabled until enableSave() or an edit mode with a dirty adapter.
    cancelButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    addEditButton.setOnClickListener(this);
    backButton.setOnClickListener(this);

    titleDefault.setText(AppResources.getString(R.string.Settings_DepartureTimes_Title));
    titleActivity.setText(AppResources.getString(R.string.Settings_DepartureTimes_Title));

    setSaveEnabled(false);
  }

  private void enterEditMode() {
    // Save is enabled on entry only if the adapter already holds unsaved changes.
    setSaveEnabled(presenter.getAdapter().isDirty());
    defaultToolbar.setVisibility(View.GONE);
    editModeToolbar.setVisibility(View.VISIBLE);
    presenter.revertDepartureTimes();
  }

  /**
   * A null title or message id leaves that part out. The negative button always just dismisses,
   * while the positive one runs listenerId.
   */
  public AlertDialog createDialog(final Integer titleId, final Integer messageId, final Integer cancelButtonId, final Integer okButtonId, final DialogInterface.OnClickListener listenerId) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    if (titleId != null) {
      builder.setTitle(AppResources.getString(titleId));
    }
    if (messageId != null) {
      builder.setMessage(AppResources.getString(messageId));
    }
    builder.setNegativeButton(AppResources.getString(cancelButtonId), (dialog, id) -> dismissDialog(dialog, id));
    builder.setPositiveButton(AppResources.getString(okButtonId), listenerId);

    return builder.create();
  }

  @Override
  public void showLoading() {
    loadingSpinnerView.showSpinner();
  }

  @Override
  public void updateCounter(int counter) {
    setCounterText(counter);
  }

  public void setAdapter(final DepartureTimesAdapter adapter) {
    recyclerView.setAdapter(adapter);
  }

  public void setPresenter(final DepartureTimesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setBatteryCritical(final boolean critical) {
    if (critical) {
      // While the battery is critical, clicks on this button go to the presenter's listener, so
      // onClick's addEditButton branch only runs otherwise.
      addEditButton.setOnClickListener(presenter.createBatteryClickListener());
      // SRC_ATOP tints the icon gray while the button stays clickable for the presenter's
      // listener.
      PorterDuffColorFilter filter = new PorterDuffColorFilter(
          AppResources.getColor(R.color.secondaryGray50), PorterDuff.Mode.SRC_ATOP);
      addEditButton.setColorFilter(filter);
    } else {
      addEditButton.clearColorFilter();
      // Leaving the critical state hands clicks back to onClick and restores the icon that matches
      // the current list.
      addEditButton.setOnClickListener(this);
      updateAddEditIcon();
    }
  }

  @Override
  public void onDataChanged() {
    presenter.updateDepartureTimes();
  }

  @Override
  public void setCounterText(final int count) {
    // E.g. a count of 2 shows "2/3".
    timesCounter.setText(String.format(Locale.getDefault(), "%s/3", count));
  }

  @Override
  public void hideLoading() {
    loadingSpinnerView.hideSpinner();
  }

  @Override
  public void showSendSuccess() {
    infoBanner.setRepresentationType(InfoBanner.Representation.INFOTOPVERTICAL);
    infoBanner.showText(getString(R.string.DepartureTimes_SendSuccess_BannerMessage), true);
  }

  @Override
  public void showDefaultToolbar() {
    defaultToolbar.setVisibility(View.VISIBLE);
    editModeToolbar.setVisibility(View.GONE);
    // The counter is taken from the presenter's current list when returning to the default
    // toolbar.
    setCounterText(presenter.getDepartureTimes().size());
    updateAddEditIcon();
  }

  @Override
  public void enableSave() {
    setSaveEnabled(true);
  }

  @Override
  protected void injectDependencies() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @NonNull
  @Override
  public String getAnalyticsName() {
    return "Departure Times Activity";
  }

  @Override
  public void updateAddEditIcon() {
    // Add icon for an empty list, edit icon otherwise.
    addEditButton.setImageResource(presenter.getDepartureTimes().isEmpty() ? R.drawable.add_icon_header : R.drawable.edit_icon_header);
  }

  @Override
  public void showSendFailed() {
    createDialog(R.string.DepartureTimes_SendFailed_Title, R.string.DepartureTimes_SendFailed_Message, R.string.Generic_CancelButton_Android, R.string.Try_Again, (dialog, id) -> retrySave(dialog, id)).show();
  }

  @Override
  public void showDiscardDialog() {
    createDialog(null, R.string.DepartureTimes_DiscardChanges_Message, R.string.Generic_CancelButton_Android, R.string.DepartureTimes_DiscardChanges, (dialog, id) -> discardChanges(dialog, id)).show();
  }

  @Override
  public void onBackPressed() {
    // While the presenter is loading, back is ignored. In edit mode it goes through onDoneClicked
    // instead of closing the screen.
    if (presenter.getMode().equals(DepartureTimesMode.EDIT) && !presenter.isLoading()) {
      presenter.onDoneClicked();
    } else if (!presenter.isLoading()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(final View v) {
    if (v == backButton) {
      // Finishes directly, without the edit-mode and loading checks of onBackPressed.
      finish();
    } else if (v == addEditButton) {
      Logger.info("Departure times edit clicked");
      // The adapter is refreshed before enterEditMode reads its dirty state and reverts the times.
      presenter.refreshAdapter();
      enterEditMode();
    } else if (v == cancelButton) {
      presenter.onDoneClicked();
    } else if (v == saveButton) {
      presenter.saveDepartureTimes();
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_departure_times);
    ButterKnife.bind(this);

    // Must precede setupRecyclerView, which asks the presenter for the adapter.
    setPresenter(new DepartureTimesPresenter(this, this));

    setupToolbars();
    setupRecyclerView(presenter.createAdapter(recyclerView));
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onStop();
    // Any banner still showing is hidden so it does not remain when the screen returns.
    infoBanner.hide();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onStart();
    // Runs after onStart so the presenter reloads the times on every resume.
    onDataChanged();
  }
}
