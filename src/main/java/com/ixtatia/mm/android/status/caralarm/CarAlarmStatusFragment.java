/*
 * Shows the vehicle's alarm status and lets the user stop a running alarm by holding a toggle
 * until a circular reveal finishes. newInstance stores the VIN and a pager flag in the arguments.
 * onCreateView binds the views, wires the touch handling, shows the page indicator when paged and
 * creates the presenter. onViewCreated registers this fragment with the host activity, which then
 * pushes data through updateAlarm. onReveal asks the presenter to stop the alarm, and the
 * presenter reports back through onSuccess or onError.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmStatusPresenter;
import com.ixtatia.mm.android.status.caralarm.presenter.ICarAlarmContract;
import com.ixtatia.mm.android.status.caralarm.presenter.ICarAlarmStatusContract;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.CircularRevealAnimator;
import com.ixtatia.mm.android.vha.CircularRevealLayout;
import com.ixtatia.mm.android.vha.RemoteCommandSentActivity;
import com.ixtatia.mm.android.vha.RevealListener;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class CarAlarmStatusFragment extends BaseOscarFragment implements
        ICarAlarmContract.ICarAlarmListener,
        ICarAlarmStatusContract.ICarAlarmStatusListener, RevealListener {

    /**
     * Bundle keys written by newInstance. onCreateView reads the pager flag back, defaulting to
     * false.
     */
    private static final String VIN_TAG = "VIN";
    private static final String HASPAGER_TAG = "HASPAGER";

    @Inject ImageService imageService;
    @Inject CircularRevealAnimator revealAnimator;

    @BindView(R.id.subject_subtitle) protected OscarTextView carAlarmSubTitleView;
    @BindView(R.id.car_image) protected ImageView carAlarmStatusImage;
    @BindView(R.id.carAlarm_sensor_settings_button) protected OscarTextView carAlarmSettingsButton;
    @BindView(R.id.button_layout) protected View toggleButton;
    @BindView(R.id.toggle_button_text) protected OscarTextView toggleButtonText;
    @BindView(R.id.toggle_button_icon) protected ImageView toggleButtonIcon;
    @BindView(R.id.page_indicator_placeholder) protected View pageIndicatorPlaceholder;
    @BindView(R.id.tv_message_caralarm_deactivated) protected OscarTextView messageText;
    @BindView(R.id.bottom_layout) protected ConstraintLayout bottomLayout;
    @Inject OscarToast toast;
    /**
     * Created in onCreateView, so it is null until the view exists. onReveal depends on it.
     */
    private CarAlarmStatusPresenter presenter;
    /**
     * Subtitle colours: red while the alarm is ON, yellow for every other status.
     */
    @BindColor(R.color.mainRed) int mainRed;
    @BindColor(R.color.mainYellow) int mainYellow;

    /**
     * Passing values as arguments rather than constructor parameters lets Android restore them
     * when it recreates the fragment.
     */
    public static CarAlarmStatusFragment newInstance(String vin, boolean hasPager) {
        CarAlarmStatusFragment fragment = new CarAlarmStatusFragment();
        Bundle args = new Bundle();
        args.putString(VIN_TAG, vin);
        args.putBoolean(HASPAGER_TAG, hasPager);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.carAlarm_sensor_settings_button)
    public void onClickSettings() {
        CarAlarmSensorsActivity.launchActivity(getContext(), CarAlarmSensorsActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.caralarm_command_leaf_fragment, container, false);
        ButterKnife.bind(this, v);
        setupToggleTouch(v);
        // getArguments() is non-null only when the fragment was built through newInstance.
        if (getArguments().getBoolean(HASPAGER_TAG, false)) {
            pageIndicatorPlaceholder.setVisibility(View.VISIBLE);
        }
        presenter = new CarAlarmStatusPresenter(getContext(), this);
        return v;
    }

    /**
     * The local toggleButton here is the R.id.toggle_button view, not the bound field of the same
     * name, which is R.id.button_layout. All three views are captured by the touch lambda.
     */
    private void setupToggleTouch(View v) {
        final CircularRevealLayout circularRevealLayout =
                ((CircularRevealLayout) v.findViewById(R.id.circular_reveal_layout));
        final View toggleButton = v.findViewById(R.id.toggle_button);
        final TextView toggleText = (TextView) v.findViewById(R.id.reveal_text_message);

        toggleButton.setOnTouchListener((view, event) ->
                handleToggleTouch(circularRevealLayout, toggleButton, toggleText, view, event));
    }

    private void startReveal(CircularRevealLayout circularRevealLayout,
                             View toggleButton,
                             TextView toggleText) {
        // Passing this as the RevealListener is what routes the reveal's onReveal and onCollapse
        // callbacks back to this fragment.
        revealAnimator.start(getActivity(), this, circularRevealLayout, toggleButton, toggleText);
        revealAnimator.toggle();
    }

    /**
     * Returning true on ACTION_DOWN keeps the view receiving the later UP or CANCEL events of the
     * same gesture. A press starts the reveal, and lifting the finger or cancelling hides it.
     * Other actions, such as moves, return false.
     */
    private boolean handleToggleTouch(CircularRevealLayout circularRevealLayout,
                                      View toggleButton,
                                      TextView toggleText,
                                      View view,
                                      MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getActivity().runOnUiThread(this::stopReveal);
                return true;
            case MotionEvent.ACTION_DOWN:
                getActivity().runOnUiThread(
                        () -> startReveal(circularRevealLayout, toggleButton, toggleText));
                return true;
            default:
                return false;
        }
    }

    private void stopReveal() {
        revealAnimator.hide();
    }

    @Override
    protected void inject() {
        // Fills the @Inject fields (imageService, revealAnimator, toast) from the application
        // component.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void updateAlarm(CarAlarmViewModel carAlarmViewModel, Phenotype phenotype) {
        // Every call first resets the shared views to a default visible state and hides the
        // message. This keeps a previous update's branch from leaving views hidden.
        imageService.showVehicleImage(carAlarmStatusImage, carAlarmViewModel.getBaumuster(),
                "lock", R.drawable.car_locks);
        toggleButtonIcon.setImageDrawable(
                AppResources.getDrawable(getActivity(), R.drawable.icon_dash_car_alarm_warning));
        toggleButtonText.setText(AppResources.getString(R.string.PreHeatStrategy_TurnOffNow));
        int displayColor;
        toggleButton.setVisibility(View.VISIBLE);
        carAlarmSubTitleView.setVisibility(View.VISIBLE);
        carAlarmStatusImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);

        // The status is compared by enum name, ignoring case. A missing or invalid status becomes
        // UNKNOWN and takes the else branch. For example, ON shows a red subtitle and the stop
        // toggle, while ARMED shows a yellow subtitle and the sensor settings button instead.
        if (carAlarmViewModel.getCarAlarmStatus().getValidOrDefault(DynamicVehicleData.CarAlarm.UNKNOWN)
                .name().equalsIgnoreCase(DynamicVehicleData.CarAlarm.ON.name())) {
            displayColor = mainRed;
            carAlarmSettingsButton.setVisibility(View.GONE);
            toggleButton.setVisibility(View.VISIBLE);
            toggleButtonText.setVisibility(View.VISIBLE);
        } else {
            displayColor = mainYellow;
            carAlarmSettingsButton.setVisibility(View.VISIBLE);
            toggleButton.setVisibility(View.GONE);
        }

        carAlarmSubTitleView.setText(CarAlarmStatus.getAlarmStatusText(carAlarmViewModel));
        carAlarmSubTitleView.setTextColor(displayColor);

        // This check reads raw values rather than validated ones. The message appears only when
        // the status is ARMED and at least one sensor is DISABLED, for example ARMED with the
        // interior sensor DISABLED and the tow-away sensor enabled.
        if (carAlarmViewModel.getCarAlarmStatus().getValue() == DynamicVehicleData.CarAlarm.ARMED &&
                (carAlarmViewModel.getCarAlarmInteriorSensorStatus().getValue() ==
                DynamicVehicleData.CarAlarmSensorStatus.DISABLED ||
                carAlarmViewModel.getCarAlarmTowAwaySensorStatus().getValue() ==
                DynamicVehicleData.CarAlarmSensorStatus.DISABLED)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(CarAlarmStatus.getSensorDeactivatedText(carAlarmViewModel));
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A failed stop command logs the error, shows a flagged toast and opens the sent-command
        // screen with false. The host activity is left open.
        Logger.error("Error while sending CarAlarm Stop command: " + t.getMessage());
        toast.showToastFlagged(AppResources.getString(R.string.CarAlarmStopping_FailureEventMessage), true);
        RemoteCommandSentActivity.start(getActivity(), false);
    }

    @Override
    public void showError(Throwable t, String errorMessage) {
        // Update failures are only logged; the user sees nothing.
        Logger.error("Error while updating data: " + t.getMessage());
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // The host activity must implement ICarAlarmBaseListener, or this cast throws
        // ClassCastException.
        super.onViewCreated(v, savedInstanceState);
        ((ICarAlarmContract.ICarAlarmBaseListener)getActivity()).registerListener(this);
    }

    @Override
    public void onReveal(View v) {
        // This is the only path in this fragment that sends the stop command. It is reached when
        // the reveal animator calls back.
        omnitureAnalytics.trackPlainAction("VVA Command Car Alarm Stop requested");
        presenter.stopCarAlarm();
    }

    @Override
    public void onCollapse(View v) { }

    @Override
    public void onSuccess() {
        // On success the confirmation screen opens with true, and the host activity is finished,
        // unlike in onError.
        RemoteCommandSentActivity.start(getActivity(), true);
        getActivity().finish();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return AppResources.getString(R.string.analytics_vehicle_alarm);
    }
}
