/*
 * Screen with two switches that turn the interior and tow-away sensors on or off through a
 * presenter, and that redraw from the presenter's view model. A user toggle puts its row into
 * loading state 2 and sends a named command. onDataChanged returns rows whose sensor is no longer
 * pending to state 1 and sets the switches from the model. While one row is in state 2, a toggle
 * on the other row is undone and a dialog explains why. A failed command comes back through
 * onCommandFailed, which offers a retry with the same command name and value.
 */
package com.ixtatia.mm.android.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter;
import com.ixtatia.mm.android.vha.controller.ICarAlarmSensorsContract;
import com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand;
import com.ixtatia.mm.android.vha.model.CarAlarmSensorsViewModel;
import com.ixtatia.mm.android.view.activities.MmSecondaryLevelViewActivity;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;

import org.pmw.tinylog.Logger;

public class CarAlarmSensorsActivity extends MmSecondaryLevelViewActivity implements ICarAlarmSensorsContract.ICarAlarmSensorListener {
    /**
     * Both rows are bound in populateContent; their button tag, style, clickability and loading
     * state are the shared state that every handler below reads.
     */
    protected OscarToggleListItem interiorSensorToggle;
    protected OscarToggleListItem towAwaySensorToggle;
    /**
     * Built in onCreate with this activity as its listener; it sends commands, supplies the view
     * model and refreshes or saves sensor data.
     */
    private ICarAlarmSensorsContract.ICarAlarmSensorPresenter presenter;

    private void onInteriorSensorTapped(View view) {
        showStatusUnknownDialog();
    }

    private static void dismissStatusUnknownDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onTowAwayToggleChanged(CompoundButton buttonView, boolean isChecked) {
        toggleTowAwaySensor(isChecked);
    }

    /**
     * Retry action of the failure dialog; it matches on the command name, so only "toggleInterior"
     * and "toggleTow" resend, and it sends the value that failed, not the switch's current
     * position.
     */
    private void retryToggleRequest(String command, boolean isOn, DialogInterface dialog, int which) {
        if("toggleInterior".equals(command)) toggleInteriorSensor(isOn);
        else if( "toggleTow".equals(command)) toggleTowAwaySensor(isOn);
    }

    /**
     * Runs from the switch listener with the new checked state and sends it only if the change
     * came from the user, the row is enabled and the tow-away row is not in state 2.
     */
    private void toggleInteriorSensor(boolean isChecked) {
        // Ignore check changes that were triggered from code
        if(interiorSensorToggle.getToggleButton().getTag() != null) return;

        // Only toggle while the item is enabled
        if(!interiorSensorToggle.isStyleEnabled()) return;

        // If tow-away toggle is in a loading state abort and show dialog to explain to the user
        if (towAwaySensorToggle.getLoadingState()==2) {
            // Flipping the switch back undoes the user's tap, so the switch keeps its earlier
            // position while the other request is busy.
            interiorSensorToggle.getToggleButton().setChecked(!interiorSensorToggle.getToggleButton().isChecked());
            new AlertDialog.Builder(this)
                    .setTitle(R.string.car_alarm_interior_dialog_title)
                    .setMessage(R.string.car_alarm_interior_dialog_message)
                    .setNeutralButton(R.string.Okay, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else{
            // State 2 marks this row busy: it blocks the tow-away toggle and lasts until
            // onDataChanged finds the interior sensor no longer pending.
            interiorSensorToggle.setLoadingState(2);
            presenter.setSensorEnabled("toggleInterior", isChecked);
        }
    }

    private void onTowAwaySensorTapped(View view) {
        showStatusUnknownDialog();
    }

    private void onInteriorToggleChanged(CompoundButton buttonView, boolean isChecked) {
        toggleInteriorSensor(isChecked);
    }

    /**
     * Mirror of toggleInteriorSensor with the rows swapped; the command name "toggleTow" sent here
     * is what onCommandFailed and retryToggleRequest match on.
     */
    private void toggleTowAwaySensor(boolean isChecked) {
        // Ignore check changes that were triggered from code
        if(towAwaySensorToggle.getToggleButton().getTag() != null) return;
        // Only toggle while the item is enabled
        if(!towAwaySensorToggle.isStyleEnabled()) return;

        //If interior toggle is on a loading state abort and show dialog to explain to the user
        if (interiorSensorToggle.getLoadingState()==2) {
            towAwaySensorToggle.getToggleButton().setChecked(!towAwaySensorToggle.getToggleButton().isChecked());
            new AlertDialog.Builder(this)
                    .setTitle(R.string.car_alarm_towAway_dialog_title)
                    .setMessage(R.string.car_alarm_towAway_dialog_message)
                    .setNeutralButton(R.string.Okay, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else {
            // Marks the tow-away row busy, which blocks the interior toggle until a redraw clears
            // it.
            towAwaySensorToggle.setLoadingState(2);
            presenter.setSensorEnabled("toggleTow", isChecked);
        }
    }

    private void onInteriorBatteryTapped(View view) {
        showBatteryCriticalDialog();
    }

    private void showStatusUnknownDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Status_unknown)
                .setMessage(R.string.VehicleStatus_CarAlarm_Settings_SensorStatusUnknown)
                .setPositiveButton(R.string.Okay, (dialog, which) -> {
                    dismissStatusUnknownDialog(dialog, which);
                })
                .create()
                .show();
    }

    private static void dismissCommandFailedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onTowAwayBatteryTapped(View view) {
        showBatteryCriticalDialog();
    }

    /**
     * Shown for a row tap on either row whenever the view model reports critical battery, in place
     * of the status-unknown dialog.
     */
    private void showBatteryCriticalDialog() {
        new ServiceDialogFactory().showOkDialog(this,
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
    }

    @Override
    public String getToolbarTitle() {
        return AppResources.getString(R.string.VehicleStatus_CarAlarm_Title);
    }

    @Override
    public void populateContent(LinearLayout parent) {
        // The inflated layout must hold both ids used below; a missing one leaves a null row, and
        // the listener setup then fails.
        parent.addView(LayoutInflater.from(this).inflate(R.layout.car_settings_caralarm_activity, parent, false));
        interiorSensorToggle = (OscarToggleListItem) parent.findViewById(R.id.interior_sensor_switch_container);
        // The listener fires for every change of the checked state, including setChecked calls
        // from code; the tag guard in the toggle methods filters those out.
        interiorSensorToggle.getToggleButton().setOnCheckedChangeListener((buttonView, isChecked) -> onInteriorToggleChanged(buttonView, isChecked));
        towAwaySensorToggle = (OscarToggleListItem) parent.findViewById(R.id.towaway_sensor_switch_container);
        towAwaySensorToggle.getToggleButton().setOnCheckedChangeListener((buttonView, isChecked) -> onTowAwayToggleChanged(buttonView, isChecked));
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Do not track";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so anything that reaches it during the
        // base class's setup already finds it set.
        this.presenter = new CarAlarmSensorsPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCommandFailed(CarAlarmInteriorCommand lastCommand, Throwable error) {
        if(error!=null){
            Logger.error(error.toString());
        }
        if(lastCommand!=null) {
            String command = lastCommand.getCommand();
            boolean isOn = lastCommand.isActivating();
            Integer messageResId = null;
            if ("toggleInterior".equals(command) && isOn) {
                messageResId = R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOnFailed;
            }
            if ("toggleInterior".equals(command) && !isOn) {
                messageResId = R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOffFailed;
            }
            if ("toggleTow".equals(command) && isOn) {
                messageResId = R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOnFailed;
            }
            if ("toggleTow".equals(command) && !isOn) {
                messageResId = R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOffFailed;
            }

            // An unknown command name shows no dialog and skips the redraw, so the row keeps
            // whatever loading state it had.
            if(messageResId==null) return;
            new AlertDialog.Builder(this)
                    .setTitle(R.string.PreHeatStrategy_SendRequestFailed)
                    .setMessage(messageResId)
                    .setPositiveButton(R.string.Try_Again, (dialog, which) -> {
                        // command and isOn are captured from the failed command, so Try Again
                        // resends exactly that request through the same guards as a user toggle.
                        retryToggleRequest(command, isOn, dialog, which);
                    })
                    .setNegativeButton(R.string.Cancel, (dialog, which) -> {
                        dismissCommandFailedDialog(dialog, which);
                    })
                    .create()
                    .show();
            // Redrawing after the failure lets the row leave state 2 and show the model's value
            // once the model no longer marks it pending.
            this.onDataChanged();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Sensor data is saved each time the screen leaves the foreground.
        presenter.saveSensors();
    }

    @Override
    public void onResume(){
        super.onResume();
        // refreshSensors is called before onDataChanged, so the redraw on return reads whatever
        // the refresh has updated.
        presenter.refreshSensors();
        onDataChanged();
    }

    @Override
    public void onDataChanged(){
        CarAlarmSensorsViewModel viewModel = presenter.createViewModel();
        // A null model leaves every row and listener as they were.
        if(viewModel==null) return;

        // A pending sensor is skipped, so a row put into state 2 by a toggle stays busy and keeps
        // its switch position.
        if(!viewModel.isInteriorSensorPending()) {
            if (viewModel.isInteriorSensorValid()) {
                interiorSensorToggle.setStyleEnabled(true);
                // For a valid sensor the switch takes taps and the row does not; the invalid
                // branch reverses this, so row taps reach the click listener chosen below.
                interiorSensorToggle.setClickable(false);
                interiorSensorToggle.getToggleButton().setClickable(true);
                interiorSensorToggle.setLoadingState(1);
                // The tag makes toggleInteriorSensor ignore the listener call that setChecked
                // triggers, so syncing from the model never sends a command.
                interiorSensorToggle.getToggleButton().setTag("ToggleFromCode");
                interiorSensorToggle.getToggleButton().setChecked(viewModel.isInteriorSensorEnabled());
                // Clearing the tag lets later user taps through the guard again.
                interiorSensorToggle.getToggleButton().setTag(null);
            } else {
                // A disabled style also makes toggleInteriorSensor return early, so an invalid
                // sensor can't be switched.
                interiorSensorToggle.setStyleEnabled(false);
                interiorSensorToggle.setClickable(true);
                interiorSensorToggle.getToggleButton().setClickable(false);
                interiorSensorToggle.setLoadingState(1);
            }
        }

        // Same rules as the interior block, applied to the tow-away row.
        if(!viewModel.isTowSensorPending()) {
            if (viewModel.isTowSensorValid()) {
                towAwaySensorToggle.setStyleEnabled(true);
                towAwaySensorToggle.setClickable(false);
                towAwaySensorToggle.getToggleButton().setClickable(true);
                towAwaySensorToggle.setLoadingState(1);
                towAwaySensorToggle.getToggleButton().setTag("ToggleFromCode");
                towAwaySensorToggle.getToggleButton().setChecked(viewModel.isTowSensorEnabled());
                towAwaySensorToggle.getToggleButton().setTag(null);
            } else {
                towAwaySensorToggle.setStyleEnabled(false);
                towAwaySensorToggle.setClickable(true);
                towAwaySensorToggle.getToggleButton().setClickable(false);
                towAwaySensorToggle.setLoadingState(1);
            }
        }

        // Critical battery overrides validity: a tap on either row then opens the battery dialog.
        if(viewModel.isBatteryStateCritical()){
            towAwaySensorToggle.setOnClickListener(view -> onTowAwayBatteryTapped(view));
            interiorSensorToggle.setOnClickListener(view -> onInteriorBatteryTapped(view));
        } else {
            // An enabled row drops its row listener because its switch handles input; a disabled
            // row explains the unknown status. Example: tow-away invalid, interior valid, battery
            // fine gives a status-unknown dialog for a tow-away row tap and no row listener on
            // interior.
            if(towAwaySensorToggle.isStyleEnabled()) {
                towAwaySensorToggle.setOnClickListener(null);
            } else {
                towAwaySensorToggle.setOnClickListener(view -> onTowAwaySensorTapped(view));
            }

            if(interiorSensorToggle.isStyleEnabled()) {
                interiorSensorToggle.setOnClickListener(null);
            } else {
                interiorSensorToggle.setOnClickListener(view -> onInteriorSensorTapped(view));
            }
        }

    }
}
