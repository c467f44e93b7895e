/*
 * Settings screen for three route charge levels, set with sliders for the current state, the
 * destination and the charging station, plus toggles for optimized navigation, using the vehicle's
 * own charge and filtering charge stations. The presenter loads stored values through its local
 * DAO, maps slider progress to percentages in both directions and receives every change. Labels
 * follow a slider while it moves, but a value is saved only when the touch ends. After each change
 * to the current level, the charging-station level is pulled below it, and leaving the screen is
 * blocked while it is not.
 */
package com.ixtatia.mbrangeassistkit.settings.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.settings.EvRangeAssistRouteSettingsPresenter;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mbrangeassistkit.util.view.RangeAssistSwitchListItem;
import com.ixtatia.mbrangeassistkit.util.view.RangeAssistTextView;

/**
 * Registers itself as the click listener for the toggles and toolbar icons and as the change
 * listener for all three sliders, so the handlers below tell sources apart by comparing view
 * references.
 */
public class EvRangeAssistRouteSettingsActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private SeekBar currentStateValue;
    private SeekBar destinationStateValue;
    private SeekBar chargingStationStateValue;
    private RangeAssistSwitchListItem mercedesMeChargeStatus;
    private RangeAssistSwitchListItem eqOptimizedNavigation;
    private RangeAssistSwitchListItem currentStateStatus;
    private ImageView info, back,profile;
    private RangeAssistTextView currentSoc;
    private RangeAssistTextView destinationSoc;
    private RangeAssistTextView chargingStaionSoc;
    private EvRangeAssistRouteSettingsPresenter settingsPresenter;
    /**
     * The vehicle's charge from the launching intent; getCurrentSoc uses it instead of the slider
     * while the current-state toggle is checked.
     */
    private int currentVehicleSoc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ev_range_assist_route_settings);
        // The presenter must exist before updateViewExistingSetting and
        // handleForEqOptimizationEnable run, since both read from it.
        settingsPresenter = new EvRangeAssistRouteSettingsPresenter(this);
        initializeViews();
        if (getIntent() != null) {
            // Defaults to 0 when the intent has no "Current Soc" extra.
            currentVehicleSoc = getIntent().getIntExtra("Current Soc", 0);
            currentStateStatus.setSubtitle(getFormattedValueOfSeekbar(currentVehicleSoc));
        }
        updateViewExistingSetting();
        // Runs after the toggles have been restored from the store, so the enabled look of the
        // sliders matches the saved optimization setting.
        handleForEqOptimizationEnable(eqOptimizedNavigation.isChecked());
    }

    private void initializeViews() {
        info = findViewById(R.id.toolbar_info);
        back = findViewById(R.id.back_button);
        profile = findViewById(R.id.toolbar_profile);
        currentStateValue = findViewById(R.id.skb_current_state);
        destinationStateValue = findViewById(R.id.skb_destination);
        chargingStationStateValue = findViewById(R.id.skb_charging_station);
        eqOptimizedNavigation = findViewById(R.id.tgl_eq_optimized);
        currentStateStatus = findViewById(R.id.tgl_current_state);
        mercedesMeChargeStatus = findViewById(R.id.tgl_mercedes_me_charge);
        currentSoc = findViewById(R.id.txv_set_state);
        chargingStaionSoc = findViewById(R.id.txv_charging_station);
        destinationSoc = findViewById(R.id.txv_soc_destination);
        mercedesMeChargeStatus.setOnClickListener(this);
        currentStateStatus.setOnClickListener(this);
        eqOptimizedNavigation.setOnClickListener(this);
        currentStateValue.setOnSeekBarChangeListener(this);
        destinationStateValue.setOnSeekBarChangeListener(this);
        chargingStationStateValue.setOnSeekBarChangeListener(this);
        info.setOnClickListener(this);
        back.setOnClickListener(this);
        profile.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == mercedesMeChargeStatus && settingsPresenter != null) {
            settingsPresenter.updateMercedesMeStatus(mercedesMeChargeStatus.isChecked());
        } else if (view == currentStateStatus && settingsPresenter != null) {
            // Switching between the vehicle's charge and the slider changes what getCurrentSoc
            // returns. The current slider's enabled state is refreshed, and the charging-station
            // level is rechecked against the new current level.
            settingsPresenter.updateCurrentSocStatus(currentStateStatus.isChecked());
            currentStateEnableStatus(eqOptimizedNavigation.isChecked());
            checkAndUpdateChargeStationSoc();
        } else if (view == eqOptimizedNavigation && settingsPresenter != null) {
            settingsPresenter.updateEqOptimizedStatus(eqOptimizedNavigation.isChecked());
            // Turning optimization on or off enables or greys out every slider and the two other
            // toggles.
            handleForEqOptimizationEnable(eqOptimizedNavigation.isChecked());
        } else if (view == info) {
            sendBroadcast(new Intent("start_legal"));
        } else if (view == profile) {
            sendBroadcast(new Intent("open_profile"));
        } else if (view == back) {
            // Goes through the overridden onBackPressed, so the charge-level check applies to the
            // toolbar back icon too.
            onBackPressed();
        }
    }

    // Lowers the charging station SoC to five below the current SoC when it is not already below it.
    private void checkAndUpdateChargeStationSoc() {
        int value;
        if (isCurrentSocGreaterThanCsSoc()) {
            return;
        }
        // Worked example: current 42 gives 37, which rounds as 37/5 = 7.4 to 7, so 35. Current 43
        // gives 38, which becomes 7.6 to 8, so 40. Values already divisible by five are left as
        // they are.
        value = getCurrentSoc() - 5;
        //round off
        if (value > 0 && (value % 5 != 0)) {
            value = Math.round(value / 5f);
            value = value * 5;
        }
        int seekbarVlaue = settingsPresenter.getSeekbarValue(value);
        // With current 12, the target becomes 7, rounds to 5 and stops here, so the stored
        // charging-station value stays unchanged below a level of 10.
        if (value < 10) {
            return;
        }
        // Updates the station label directly with the new progress before the slider moves, then
        // the slider and the stored value follow.
        onProgressChanged(chargingStationStateValue, seekbarVlaue, false);
        chargingStationStateValue.setProgress(seekbarVlaue);
        settingsPresenter.updateChargingStationSocValue(value);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
        if (settingsPresenter == null) {
            return;
        }
        if (seekBar == currentStateValue) {
            currentSoc.setText(getFormattedValueOfSeekbar(settingsPresenter.getProgressValueForCurrentSoc(value)));
        } else if (seekBar == destinationStateValue) {
            destinationSoc.setText(getFormattedValueOfSeekbar(settingsPresenter.getProgressValueForReserveSoc(value)));
        } else if (seekBar == chargingStationStateValue) {
            chargingStaionSoc.setText(getFormattedValueOfSeekbar(settingsPresenter.getProgressValueForReserveSoc(value)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (settingsPresenter == null) {
            return;
        } else if (seekBar == currentStateValue) {
            int currentSocValue = settingsPresenter.getProgressValueForCurrentSoc(seekBar.getProgress());
            settingsPresenter.updateCurrentSocValue(currentSocValue);
            checkAndUpdateChargeStationSoc();
        } else {
            int stateValue = settingsPresenter.getProgressValueForReserveSoc(seekBar.getProgress());
            if (seekBar == destinationStateValue && settingsPresenter != null) {
                settingsPresenter.updateDestinationSocValue(stateValue);
            } else if (seekBar == chargingStationStateValue && settingsPresenter != null) {
                settingsPresenter.updateChargingStationSocValue(stateValue);
                checkAndUpdateChargeStationSoc();
            }
        }
    }

    private int getCurrentSoc() {
        // Returns -1 when the presenter or either view is not yet set. Otherwise it returns the
        // vehicle's charge while the toggle is checked, and the mapped slider value when it is
        // not.
        return (settingsPresenter != null && currentStateStatus != null && currentStateValue != null) ? (currentStateStatus.isChecked()) ? currentVehicleSoc : settingsPresenter.getProgressValueForCurrentSoc(currentStateValue.getProgress()) : -1;
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only while the current level is strictly above the charging-station
        // level. Otherwise a dialog is shown instead.
        if (!isCurrentSocGreaterThanCsSoc()) {
            displayAlertDialogForRouteNotPossible();
        } else {
            super.onBackPressed();
        }

    }

    private boolean isCurrentSocGreaterThanCsSoc() {
        // The comparison is strict, so equal levels count as not greater. Missing views or
        // presenter also yield false, which makes onBackPressed show the dialog.
        return (chargingStationStateValue == null || settingsPresenter == null || getCurrentSoc() <= settingsPresenter.getProgressValueForReserveSoc(chargingStationStateValue.getProgress())) ? false : true;
    }

    private void displayAlertDialogForRouteNotPossible() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.Ev_Range_Assist_Optimized_Route_Not_Possible));
        builder.setPositiveButton(getResources().getString(R.string.Ev_Emsp_OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create();
        // Because the dialog cannot be cancelled, its OK button is the only way out, and that
        // closes the activity with finish() rather than the normal back handling.
        builder.setCancelable(false);
        builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#16A085"));
    }


    private void handleForEqOptimizationEnable(boolean enable) {
        currentStateEnableStatus(enable);
        chargingStaionStateEnableStatus(enable);
        destinationStateEnableStatus(enable);
        mercedesMeChargeStatus.setStyleEnabled(enable);
        currentStateStatus.setStyleEnabled(enable);
    }

    private void currentStateEnableStatus(boolean enable) {
        // The current slider is touchable only when optimization is on and the vehicle-charge
        // toggle is off. Its thumb tint follows the optimization flag alone.
        boolean enablestate = (!currentStateStatus.isChecked() && enable) ? true : false;
        settingsPresenter.setOnTouchListener(enablestate, currentStateValue);
        currentStateValue.setProgressTintList(getResources().getColorStateList(settingsPresenter.getColorBasedOnStatus(enablestate)));
        currentStateValue.setThumbTintList(getResources().getColorStateList(settingsPresenter.getThumbColorBasedOnStatus(enable)));
        currentSoc.setTextColor(getResources().getColor(settingsPresenter.getColorBasedOnStatus(enablestate)));
    }

    private void chargingStaionStateEnableStatus(boolean enable) {
        // The presenter decides, from the flag, whether the slider accepts touch; the tints and
        // the label colour show the same state.
        settingsPresenter.setOnTouchListener(enable, chargingStationStateValue);
        chargingStationStateValue.setProgressTintList(getResources().getColorStateList(settingsPresenter.getColorBasedOnStatus(enable)));
        chargingStationStateValue.setThumbTintList(getResources().getColorStateList(settingsPresenter.getThumbColorBasedOnStatus(enable)));
        chargingStaionSoc.setTextColor(getResources().getColor(settingsPresenter.getColorBasedOnStatus(enable)));


    }

    private void destinationStateEnableStatus(boolean enable) {
        settingsPresenter.setOnTouchListener(enable, destinationStateValue);
        destinationStateValue.setProgressTintList(getResources().getColorStateList(settingsPresenter.getColorBasedOnStatus(enable)));
        destinationStateValue.setThumbTintList(getResources().getColorStateList(settingsPresenter.getThumbColorBasedOnStatus(enable)));
        destinationSoc.setTextColor(getResources().getColor(settingsPresenter.getColorBasedOnStatus(enable)));
    }

    private String getFormattedValueOfSeekbar(final int value) {
        // Fills the setting_percentage resource with the number and the string " %".
        return String.format(getString(R.string.setting_percentage), value, " %");
    }

    private void updateViewExistingSetting() {
        EvRangeAssistLocalDao dao = settingsPresenter.getLocalDao();
        int currentSoc = dao.getCurrentStateValue();
        // The current level uses its own slider mapping, while the other two use getSeekbarValue.
        // Listeners are attached already, so setProgress may rewrite a label, and the setText
        // right after it then shows the stored value.
        currentStateValue.setProgress(settingsPresenter.getSeekbarValueForCurrentSoc(currentSoc));
        this.currentSoc.setText(getFormattedValueOfSeekbar(currentSoc));
        int destination = dao.getDestinationStateValue();
        destinationStateValue.setProgress(settingsPresenter.getSeekbarValue(destination));
        destinationSoc.setText(getFormattedValueOfSeekbar(destination));
        int chargingStation = dao.getChargingStationStateValue();
        chargingStationStateValue.setProgress(settingsPresenter.getSeekbarValue(chargingStation));
        chargingStaionSoc.setText(getFormattedValueOfSeekbar(chargingStation));
        eqOptimizedNavigation.setToggleState(dao.getEqOptimizedStatus());
        currentStateStatus.setToggleState(dao.getCurrentStateStatus());
        mercedesMeChargeStatus.setToggleState(dao.getShowOnlyMercedesMeChargeStation());
        mercedesMeChargeStatus.setSubTitleVisibility(View.VISIBLE);
        // Writes the optimization toggle's state after restoring back to the store.
        dao.setEqOptimizedStatus(eqOptimizedNavigation.isChecked());
    }
}
