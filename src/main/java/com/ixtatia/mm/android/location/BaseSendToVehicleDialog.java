/*
 * Shows a dialog over a BaseSendToVehicleActivity with an address and a chosen vehicle, and sends
 * that address to the vehicle through send2CarRouter. The constructor stores the activity, the
 * address and a map from each offered vehicle to its send-to-car state. The injected fields must
 * be filled before onCreate runs, because onCreate reads appPreferences to preselect the current
 * vehicle. The choose button goes through handleAction, which branches on the selected vehicle's
 * state: it offers activation, shows an unavailable notice or sends. A dismiss listener finishes
 * the owning activity, so closing the dialog also ends the activity.
 */
package com.ixtatia.mm.android.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.dashboard.listener.IVehicleSelectionListener;
import com.ixtatia.mm.android.location.util.AddressToNameTransformer;
import com.ixtatia.mm.android.location.util.AddressToSendToCarLocationTransformer;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.SendToCarState;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.PreventDoubleClickListener;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.VehicleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The dialog passes itself to VehiclePickerDialog and receives the chosen vehicle back through
 * onSelected.
 */
public abstract class BaseSendToVehicleDialog extends Dialog implements IVehicleSelectionListener {

    private enum Action {
        ACTION_SEND,
        ACTION_SHOW
    }

    @Inject
    MoveCamera moveCamera;

    @Inject
    Send2CarRouter send2CarRouter;

    @Inject
    OscarToast oscarToast;

    @Inject
    LinkoutUrlProvider linkoutUrlProvider;

    @Inject
    AppPreferences appPreferences;

    @Inject
    UrlUtils urlUtils;

    @Inject
    OmnitureAnalytics omnitureAnalytics;

    /**
     * Keys are the vehicles on offer and values select the branch in handleAction; lookups use
     * CompactVehicle as the map key. A size above one enables the picker and lets the dialog
     * reopen after the activation alert is cancelled.
     */
    private HashMap<CompactVehicle, SendToCarState> vehicleStates;
    private CompactVehicle selectedVehicle;
    protected Address address;
    protected BaseSendToVehicleActivity activity;
    private Button cancelButton;
    private Button chooseButton;
    private TextView vehicleInfoTextView;
    private String vehicleDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.send_to_vehicle_dialog, null);

        // Matches each Fin against the stored current VIN, ignoring case; if several keys match,
        // the last one in HashMap order wins. equalsIgnoreCase is called on the stored VIN, so
        // that VIN must be non-null.
        for (CompactVehicle compactVehicle : vehicleStates.keySet()) {
            if (appPreferences.getCurrentVehicleVin().equalsIgnoreCase(compactVehicle.getFin())) {
                selectedVehicle = compactVehicle;
            }
        }

        // With no matching vehicle, or one without a Fin, onCreate returns before setContentView
        // and super.onCreate, so no content or listeners are set.
        if (selectedVehicle == null) {
            return;
        }

        if (selectedVehicle.getFin() == null) {
            return;
        }

        // Kept in a field because the activation and unavailable alerts format it into their
        // messages.
        vehicleDescription = VehicleUtil.resolveDisplayName(selectedVehicle.getVehicleTitle(), selectedVehicle.getLicensePlate(), selectedVehicle.getFin());
        ((TextView) view.findViewById(R.id.context_textView)).setText(activity.getString(BuildConfiguration.isUsaVariant() ? R.string.USA_App_Name : R.string.App_Name));
        ((TextView) view.findViewById(R.id.address_text_view)).setText(AddressToNameTransformer.toDisplayText(address));
        vehicleInfoTextView = (TextView) view.findViewById(R.id.vehicleInfo_textview);

        vehicleInfoTextView.setText(vehicleDescription);

        cancelButton = (Button) view.findViewById(com.ixtatia.mmchina.android.R.id.cancel_button);
        cancelButton.setOnClickListener(this::onCancelClicked);

        chooseButton = (Button) view.findViewById(R.id.choose_button);
        chooseButton.setOnClickListener(new PreventDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                handleAction(Action.ACTION_SEND);
            }
        });

        TextView chooseVehicleTextView = (TextView) view.findViewById(R.id.choose_vehicle_button);
        // The picker link is made visible only when more than one vehicle is offered.
        if (vehicleStates.size() > 1) {
            chooseVehicleTextView.setVisibility(View.VISIBLE);
            chooseVehicleTextView.setOnClickListener(this::showVehiclePicker);
        }

        // hide() does not fire this listener, so subscribeToAddress can hide the dialog while the
        // activity stays open.
        this.setOnDismissListener(this::finishActivity);
        this.setContentView(view);
        this.setOwnerActivity(activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    private void sendToVehicle() {
        SendToCarLocation location = AddressToSendToCarLocationTransformer.transform(address);

        // The result is observed on the Android main thread, where the toast and dismiss run.
        // Success and error both dismiss the dialog, and so both finish the activity.
        send2CarRouter.sendToCar(selectedVehicle.getFin(), location).
                observeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(response -> showSendSuccess(location, response), this::onAddressError);
    }


    private void showVehiclePicker(View view) {
        final List<CompactVehicle> compactVehicles = new ArrayList<>(vehicleStates.keySet());
        // The picker gets a list copy of the map keys and the current Fin, so it can mark the
        // current selection.
        final VehiclePickerDialog dialog = new VehiclePickerDialog(this, compactVehicles, selectedVehicle.getFin());
        dialog.show();
    }

    private void showSendSuccess(SendToCarLocation location, Object response) {
        oscarToast.showToastFlagged(AppResources.getFormattedString(R.string.SendToCar_SendSuccessToast_Android, location.getName()), true);
        this.dismiss();
    }

    private void showSendFailure() {
        oscarToast.showToastDefault(AppResources.getString(R.string.SendToCar_Failure_Title_Android));
        this.dismiss();
    }

    /**
     * The state is checked before the action. For example, an INACTIVE vehicle starts the
     * activation flow even for ACTION_SEND, and UNSUPPORTED shows a notice. Any other state,
     * including null for a vehicle that is not in the map, falls through to sending.
     */
    private void handleAction(Action action) {
        if (vehicleStates.get(selectedVehicle) == SendToCarState.INACTIVE) {
            subscribeToAddress();
        } else if (vehicleStates.get(selectedVehicle) == SendToCarState.UNSUPPORTED) {
            showServiceNotAvailable();
            return;
        } else if (action == Action.ACTION_SEND) {
            sendToVehicle();
        } else {
            this.show();
        }
    }

    private void subscribeToAddress() {
        // Hides rather than dismisses, so the activity stays open while the URL loads. The URL
        // goes to showServiceNotActivated; a load error shows the failure toast and is logged.
        this.hide();
        linkoutUrlProvider.getOneWebOrMmpUrl().subscribe(this::showServiceNotActivated, this::onLoadError);
    }

    private void onAddressError(Throwable error) {
        showSendFailure();
    }

    protected BaseSendToVehicleDialog() {
        super(null);
    }

    /**
     * A dialog over the activity that offers to send the address to one of the vehicles, each
     * with its send-to-car state.
     */
    protected BaseSendToVehicleDialog(BaseSendToVehicleActivity activity, Address address,
                                      HashMap<CompactVehicle, SendToCarState> vehicleStates) {
        super(activity);
        this.activity = activity;
        this.address = address;
        this.vehicleStates = vehicleStates;
    }

    /**
     * Closes this dialog, the alert and the activity, then opens the portal URL with the dialog's
     * context and an analytics label.
     */
    private void openPortalLinkout(String url, DialogInterface dialog, int which) {
        this.dismiss();
        dialog.dismiss();
        activity.finish();
        urlUtils.openUri(
                this.getContext(),
                Uri.parse(url),
                omnitureAnalytics,
                "[MMA Linkout] Go to Portal Linkout clicked for service activation",
                null);
    }

    private void showServiceNotActivated(final String url) {
        // The AlertDialog builder uses the activity as its context, so no alert is built once the
        // activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.Sharesheet_serviceNotActivated_title);
        builder.setMessage(AppResources.getFormattedString(R.string.Sharesheet_serviceNotActivated_info, vehicleDescription));
        builder.setNegativeButton(R.string.ApplicationUpdate_Cancel, this::onServiceDialogCancel);
        builder.setPositiveButton(AppResources.getString(R.string.Location_EnableButton_Android),
                (dialog, which) -> openPortalLinkout(url, dialog, which));
        builder.create().show();
    }

    private void showServiceNotAvailable() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.Sharesheet_serviceNotAvailable_title);
        builder.setMessage(AppResources.getFormattedString(R.string.Sharesheet_serviceNotAvailable_info, vehicleDescription));
        builder.setPositiveButton(AppResources.getString(R.string.Okay),
                BaseSendToVehicleDialog::dismissDialogInterface);
        builder.create().show();
    }

    /**
     * With several vehicles, the hidden dialog is shown again so another vehicle can be picked;
     * with only one, there is nothing else to choose and the activity is finished.
     */
    private void onServiceDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (vehicleStates.size() > 1) {
            this.show();
        } else {
            activity.finish();
        }
    }

    private void onLoadError(Throwable error) {
        showSendFailure();
        Logger.error(error);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (getWindow() == null) {
            return super.onTouchEvent(event);
        }

        // A touch-down whose point lies outside the decor view's hit rectangle dismiss the dialog,
        // which also finishes the activity, and returns false. Other touches go to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);
            if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {
                this.dismiss();
                return false;
            }
        }

        return super.onTouchEvent(event);
    }

    private void finishActivity(DialogInterface dialogInterface) {
        activity.finish();
    }

    private static void dismissDialogInterface(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    /**
     * A null pick is ignored. Otherwise the new vehicle's state decides the next handleAction, and
     * its display name replaces the text shown and used in the alerts.
     */
    @Override
    public void onSelected(CompactVehicle vehicle) {
        if (vehicle == null) {
            return;
        }
        selectedVehicle = vehicle;
        vehicleDescription = VehicleUtil.resolveDisplayName(selectedVehicle.getVehicleTitle(), selectedVehicle.getLicensePlate(), selectedVehicle.getFin());
        vehicleInfoTextView.setText(vehicleDescription);
    }
}
