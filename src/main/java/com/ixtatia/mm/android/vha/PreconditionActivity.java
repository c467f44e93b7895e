/*
 * Shows the vehicle's preconditioning state on a single-button remote screen and sends a start or
 * stop command when the hidden view is revealed. The vehicle id travels in the "vehicle-id" intent
 * extra, which createIntent sets and onReveal reads back; the VIN comes from the inherited vehicle
 * field. updateUi picks the button text, background and car image from the precondition state (ON,
 * SET or anything else) and changes none of them while that state is null. onReveal sends the
 * command, reports a failure through handleCommandResult and opens the command-sent screen at
 * once.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mbparkingkit.R;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.util.ImageLoader;
import com.ixtatia.mm.android.util.ResourceStrings;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.VehicleCommandService;
import com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionStopCommand;
import com.ixtatia.mm.android.vha.data.json.PrecondPostBody;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import java.util.Calendar;

import javax.inject.Inject;

import rx.Observable;

public class PreconditionActivity extends RemoteSingleButtonActivity {

    @Inject VehicleCommandService vehicleCommandService;
    @Inject ImageLoader          imageLoader;

    /**
     * Builds the launch intent and stores the id under "vehicle-id", the same key onReveal reads,
     * so both must change together.
     */
    @NonNull
    public static Intent createIntent(Context packageContext, String vehicleId) {
        Intent i = new Intent(packageContext, PreconditionActivity.class);
        i.putExtra("vehicle-id", vehicleId);
        return i;
    }

    public static void start(Activity context, String vehicleId) {
        context.startActivity(createIntent(context, vehicleId));
        // Runs the slide-up animation for this screen while the caller's screen uses the stay
        // animation.
        context.overridePendingTransition(R.anim.slide_up, com.ixtatia.mmchina.android.R.anim.stay);
    }


    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    protected void refreshIfVehicleLoaded() {
        // Refreshes only once a precondition state is known; updateUi repeats this check after
        // binding the layout.
        if (vehicle.getPreconditionState() != null) {
            updateUi();
        }
    }

    @Override
    protected void onVehicleUnavailable() {

    }

    @Override
    protected void updateUi() {
        bindRemoteCommandLayout(findViewById(com.ixtatia.mmchina.android.R.id.remote_command_layout));
        if (vehicle.getPreconditionState() != null) {
            // ON and SET share the button background, the "heat_ventilating" image and the
            // precondition-on fallback drawable; only the button text differs.
            if (vehicle.getPreconditionState().equals(CompositeVehicle.PreconditionState.ON)) {
                updateSubTitle(vehicle.getPreconditionState());
                toggleButtonText.setText(com.ixtatia.mmchina.android.R.string.Precondition_TurnOffNow);
                toggleButton.setBackgroundResource(com.ixtatia.mmchina.android.R.drawable.button_dash_empty);
                imageLoader.loadVehicleImage(carImage, vehicle.getBaumuster(), "heat_ventilating",
                        com.ixtatia.mmchina.android.R.drawable.default_car_precon_on);
            }else if (vehicle.getPreconditionState().equals(CompositeVehicle.PreconditionState.SET)) {
                updateSubTitle(vehicle.getPreconditionState());
                toggleButtonText.setText(com.ixtatia.mmchina.android.R.string.Precondition_Set_TurnOffNow);
                toggleButton.setBackgroundResource(com.ixtatia.mmchina.android.R.drawable.button_dash_empty);
                imageLoader.loadVehicleImage(carImage, vehicle.getBaumuster(), "heat_ventilating",
                        com.ixtatia.mmchina.android.R.drawable.default_car_precon_on);
            }
            else {
                updateSubTitle(vehicle.getPreconditionState());
                toggleButtonText.setText(com.ixtatia.mmchina.android.R.string.Precondition_TurnOnNow);
                toggleButton.setBackgroundResource(com.ixtatia.mmchina.android.R.drawable.button_dash_empty);
                imageLoader.loadVehicleImage(carImage, vehicle.getBaumuster(), "heat_off",
                        com.ixtatia.mmchina.android.R.drawable.leaf_car_precon_off);

            }
            // These apply to all three states, so they follow the branch instead of being repeated
            // in it.
            toggleButtonIcon.setImageResource(com.ixtatia.mmchina.android.R.drawable.icon_dash_aux_heat);
            revealText.setBackgroundColor(getResources().getColor(com.ixtatia.mbevcorekit.R.color.mainBlack90));
            subjectStatus.setText(getString(com.ixtatia.mmchina.android.R.string.VehicleStatus_PreConditioning));
        }
    }

    /**
     * Sets the subtitle using the same three-way split as updateUi: ON, then SET, then everything
     * else shown as off.
     */
    private void updateSubTitle(CompositeVehicle.PreconditionState state) {
        if (state.equals(CompositeVehicle.PreconditionState.ON)) {
            txtSubTitle.setText(ResourceStrings.getString(
                    com.ixtatia.mmchina.android.R.string.VehicleStatus_PreConditioning_On));
        }
        else if (state.equals(CompositeVehicle.PreconditionState.SET)) {
            txtSubTitle.setText(ResourceStrings.getString(
                    com.ixtatia.mmchina.android.R.string.VehicleStatus_PreConditioning_Set));
        }
        else {
            txtSubTitle.setText(ResourceStrings.getString(
                    com.ixtatia.mmchina.android.R.string.VehicleStatus_PreConditioning_Off));
        }
    }

    @Override
    protected boolean isPreconditionOn() {
        // Unlike updateUi, this has no null guard, so it must only be called once
        // getPreconditionState is non-null.
        return vehicle.getPreconditionState().equals(CompositeVehicle.PreconditionState.ON);
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void onSetup() {

    }

    @Override
    protected View createCenterView(ViewGroup parent, int margin) {
        return null;
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "Preconditioning Leaf";
    }

    @Override
    protected boolean hasSecondaryAction() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onReveal(View revealHiddenView) {
        String vehicleId = getIntent().getStringExtra("vehicle-id");
        Observable<VehicleCommandResponse> observable = null;
        // Because && binds tighter than ||, a stop is sent either when the active flag holds
        // Boolean true or, on its own, whenever the state is SET; every other case sends a start.
        if (vehicle != null
                && vehicle.getPreconditionActive() != null
                && vehicle.getPreconditionActive().getValue() != null
                && (Boolean) vehicle.getPreconditionActive().getValue()
                || CompositeVehicle.PreconditionState.SET.equals(vehicle.getPreconditionState())){

            // The id from the intent and the vehicle's VIN identify which vehicle receives the
            // command.
            observable = vehicleCommandService.sendCommand(vehicleId,
                    vehicle.getVin(),
                    new PreconditionStopCommand());
        } else {
            // Minutes since local midnight plus 15, wrapping past midnight. For example, 14:50
            // gives 890 + 15 = 905, and 23:50 gives (1430 + 15) % 1440 = 5.
            Calendar c = Calendar.getInstance();
            int minutes = 60*c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE);

            // The start body carries the minute value computed above, and the command's second
            // argument is left null.
            observable = vehicleCommandService.sendCommand(vehicleId,
                    vehicle.getVin(),
                    new PreconditionStartCommand(new PrecondPostBody((minutes + 15) % 1440), null));
        }

        // Only the first emitted response is used. A response with status FAILED reports a failure
        // with the precondition failure message, while a null response or any other status passes
        // false. An error from the stream also reports a failure with the same message.
        observable
                .first()
                .subscribe(
                        response -> handleCommandResult(
                                response != null && response.getStatus() == VehicleCommandResponseStatus.FAILED,
                                com.ixtatia.mmchina.android.R.string.PreCondition_FailureEventMessage),
                        throwable -> handleCommandResult(true,
                                com.ixtatia.mmchina.android.R.string.PreCondition_FailureEventMessage));

        // This opens right after subscribing, without waiting for the result: the command was sent.
        RemoteCommandSentActivity.start(this, true);
    }

    @Override
    public void onCollapse(View revealHiddenView) {

    }
    
}
