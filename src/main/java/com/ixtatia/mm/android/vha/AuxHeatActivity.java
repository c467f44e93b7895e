/*
 * Drives the auxiliary-heating control screen for one vehicle, whose VIN arrives in the launching
 * intent. An AuxHeatPresenter polls between onResume and onPause and reports back through the
 * IAuxHeatListener methods. onPauseContent reads the aux-heat status item and the view model,
 * combines them into one CombinedAuxHeatStatus and passes it to updateUi, which sets every view
 * and rebinds both command buttons. The buttons work by press-and-hold: touch down starts a
 * circular reveal and release hides it. onReveal maps the revealed button to a stop, start or
 * extend command, which is drawn at once as a transitioning status and sent through the presenter.
 * The buttonPressed, revealActive and stopPending flags are shared between these paths and decide
 * when and how the screen redraws.
 */
package com.ixtatia.mm.android.vha;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.status.statusitems.AuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.AuxHeatUtil;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.controller.AuxHeatPresenter;
import com.ixtatia.mm.android.vha.controller.IAuxHeatListener;
import com.ixtatia.mm.android.vha.data.command.AuxHeatStartCommand;
import com.ixtatia.mm.android.vha.data.command.AuxHeatStopCommand;
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.view.OverlayDetectingRelativeLayout;

import java.util.UnknownFormatConversionException;

import javax.inject.Inject;

import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.ACTIVATING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.DEACTIVATED;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.DEACTIVATING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.EXTENDING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.HEATING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.POST_RUN_HEATING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.POST_RUN_VENTING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.PREPARING;
import static com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus.VENTING;

/**
 * Uses statusListProducer, viewModel, revealAnimator and rotateAnimationProvider, which are not
 * declared here. Several paths check viewModel for null before they use it.
 */
public class AuxHeatActivity extends RemoteCommandActivity implements IAuxHeatListener {

    @BindView(com.ixtatia.mmchina.android.R.id.close_button) View closeButton;
    @BindView(R.id.circular_reveal_layout) CircularRevealLayout revealLayout;
    @BindView(R.id.reveal_text_message) TextView revealTextMessageCenter;
    @BindView(R.id.reveal_text_message_left) TextView revealTextMessageLeft;
    @BindView(R.id.reveal_text_message_right) TextView revealTextMessageRight;
    @BindView(R.id.subject_status) TextView subjectStatus;
    @BindView(R.id.subject_subtitle) TextView txtSubTitle;
    @BindView(R.id.car_image) ImageView carImage;
    @BindView(R.id.arm_image) ImageView armImage;
    @BindView(R.id.heating_mode_text) TextView heatingModeTextView;
    @BindView(R.id.background_auxheat) ConstraintLayout background;
    @BindView(R.id.notification_text) TextView notificationText;
    @BindView(R.id.command_button_left_layout) RelativeLayout commandButtonLayoutLeft;
    @BindView(R.id.command_button_left) OverlayDetectingRelativeLayout commandButtonLeft;
    @BindView(R.id.command_button_text_left) TextView commandButtonTextLeft;
    @BindView(R.id.command_button_icon_left) ImageView commandButtonIconLeft;
    @BindView(R.id.command_button_ring_left) ImageView commandButtonRingLeft;
    @BindView(R.id.command_button_spinner_left) ImageView commandButtonSpinnerLeft;

    @BindView(R.id.command_button_right_layout) RelativeLayout commandButtonLayoutRight;
    @BindView(R.id.command_button_right) OverlayDetectingRelativeLayout commandButtonRight;
    @BindView(R.id.command_button_text_right) TextView commandButtonTextRight;
    @BindView(R.id.command_button_icon_right) ImageView commandButtonIconRight;
    @BindView(R.id.command_button_ring_right) ImageView commandButtonRingRight;
    @BindView(R.id.command_button_spinner_right) ImageView commandButtonSpinnerRight;

    @BindView(R.id.departure_times) TextView departureTimesSettings;
    @BindView(R.id.departure_times_status) TextView departureTimesStatus;
    @BindView(R.id.departure_times_status_time) TextView departureTimesStatusTime;

    @BindView(R.id.warning_text) TextView warningText;
    @BindView(R.id.warning_icon) ImageView warningIcon;

    /**
     * Filled in onInitialize and used only by updateCarImage to load the vehicle picture.
     */
    @Inject ImageService imageService;

    /**
     * Set once in onCreate through setPresenter. onPauseContent, onPause and onResume all
     * dereference it, so it must be set before any of them runs.
     */
    private AuxHeatPresenter auxHeatPresenter;

    /**
     * True from a touch-down on a command button until onCollapse. While it is set, updateViews
     * skips redrawing and ACTION_UP or ACTION_CANCEL hide the reveal.
     */
    private boolean buttonPressed;
    /**
     * Set by showFailureMessage and cleared when a reveal animation ends. While it is true,
     * updateRevealVisibility keeps the reveal views hidden whatever the status.
     */
    private boolean revealActive;
    /**
     * Horizontal distance from the left button's centre to the screen centre. It is measured once
     * after the first layout and stays zero before that. Translating the left button by this
     * amount centres it when it is shown alone.
     */
    private float leftButtonOffsetX;

    /**
     * Recomputed by updateLeftButton on every updateUi and then handed to
     * auxHeatPresenter.updateStatus. It is true only while a stop is being sent during post-run.
     */
    private boolean stopPending;

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Aux Heat Leaf";
    }

    /**
     * Left empty: this screen's vehicle data arrives through onVehicleDataUpdated and the
     * presenter.
     */
    @Override
    void loadData() {

    }

    /**
     * Redraws only when no button is held. onPauseContent rebinds the buttons' touch listeners and
     * moves the left button, which would change the buttons under a hold in progress.
     */
    @Override
    void updateViews() {
        if (!buttonPressed) {
            onPauseContent();
        }
    }

    /**
     * This screen has no pager: it returns zero pages here and a null page view in createPageView.
     */
    @Override
    int getPagerPageCount() {
        return 0;
    }

    @Override
    void onPageRevealed() {

    }

    /**
     * Asks the presenter whether aux heat is active, given the current status items and view
     * model.
     */
    @Override
    protected boolean isCommandInProgress() {
        return auxHeatPresenter.isAuxHeatActive(statusListProducer.getStatusItems(), viewModel);
    }

    /**
     * Opens the departure-time settings for the same VIN.
     */
    @OnClick(R.id.departure_times)
    public void onClick() {
        DepartureTimesActivity.start(this, viewModel.getVin());
    }

    /**
     * Fades in the right (extend) button over 200 ms.
     */
    @Override
    public void onAuxHeatLoading() {
        ViewHelpers.fadeIn(commandButtonLayoutRight, 200L);
    }

    @Override
    public void onAuxHeatUnavailable() {
        onPauseContent();
    }

    @Override
    public void finishWithMessage(int messageResId) {
        finishAfterMessage(true, messageResId);
    }

    /**
     * Switches the departure-time label to the selected-time wording and shows the time.
     * hideProgress undoes both.
     */
    @Override
    public void showSelectedTime(String formattedTime) {
        departureTimesStatus.setText(getString(R.string.PreHeatStrategy_SelectedDepartureTime));
        departureTimesStatusTime.setVisibility(View.VISIBLE);
        departureTimesStatusTime.setText(formattedTime);
    }

    /**
     * Jumps the left button and its label to the centred offset, then slides them back to their
     * own position over 200 ms, which makes room beside them for the right button.
     */
    @Override
    public void onAuxHeatActivated() {
        offsetLeftButtons();
        commandButtonLayoutLeft.animate().setDuration(200).translationX(0);
        commandButtonTextLeft.animate().setDuration(200).translationX(0);
    }

    @Override
    public void showFailureMessage(int messageResId) {
        // Set before the message is shown so that any redraw keeps the reveal views hidden until a
        // reveal animation ends.
        revealActive = true;
        showMessageIfNeeded(true, messageResId);
    }

    @Override
    public void onAuxHeatDeactivated() {
        // The reverse of onAuxHeatActivated: starts from the button's own position and slides to the
        // screen center.
        resetLeftOffset();
        commandButtonLayoutLeft.animate().setDuration(200).translationX(leftButtonOffsetX);
        commandButtonTextLeft.animate().setDuration(200).translationX(leftButtonOffsetX);
    }

    /**
     * Resets the departure-time label to the prompt and sets the time to GONE, so it also gives up
     * its layout space.
     */
    @Override
    public void hideProgress() {
        departureTimesStatus.setText(getString(R.string.PreHeatStrategy_SetDepartureTime));
        departureTimesStatusTime.setVisibility(View.GONE);
    }

    /**
     * Draws the current status once more, then releases the presenter through the base class.
     */
    @Override
    public void showConfirmation() {
        onPauseContent();
        super.releasePresenter();
    }

    /**
     * Only copies fresh vehicle data into the view model; no redraw happens here.
     */
    @Override
    public void onVehicleDataUpdated(DynamicVehicleData vehicleData) {
        viewModel.updateFrom(vehicleData);
    }

    /**
     * Ends a hold. It clears buttonPressed so updateViews may redraw again, and re-enables the
     * buttons that startReveal or the animation start disabled.
     */
    @Override
    public void onCollapse(View button) {
        buttonPressed = false;
        enableButtons();
    }

    /**
     * Chooses the command for the revealed button. The left button stops aux heat when it is
     * heating, venting, in post-run or preparing, and starts it otherwise. Any other button is
     * treated as the right one, which sends a start command shown as EXTENDING. Polling stops
     * first, and nothing is sent when the view model or its aux-heat value is missing.
     */
    @Override
    public void onReveal(View button) {
        stopPresenter();

        if(viewModel == null || viewModel.getAuxHeat() == null)
        {
            return;
        }

        final BaseVehicleCommand arg;
        final CombinedAuxHeatStatus statusCommand;
        // Example: a left press during post-run heating yields AuxHeatStopCommand with
        // DEACTIVATING, while the same press with heat off yields AuxHeatStartCommand with
        // ACTIVATING.
        if(button == commandButtonLeft && (viewModel.getAuxHeat().isHeatingOrVenting() || viewModel.getAuxHeat().isPostRun() || viewModel.getAuxHeat().isPreparing()))
        {
            arg = new AuxHeatStopCommand();
            statusCommand = CombinedAuxHeatStatus.DEACTIVATING;
        }
        else if(button == commandButtonLeft)
        {
            arg = new AuxHeatStartCommand();
            statusCommand = CombinedAuxHeatStatus.ACTIVATING;
        }
        else
        {
            arg = new AuxHeatStartCommand();
            statusCommand = CombinedAuxHeatStatus.EXTENDING;
        }

        sendCommand(statusCommand, arg);
    }

    /**
     * ButterKnife binding must follow setContentView so the views exist. The layout hooks
     * registered afterwards are one-shot listeners that wait for the first layout pass.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_auxheat);

        ButterKnife.bind(this);

        // The presenter must exist before the layout listeners below fire, because their callbacks
        // call onPauseContent and that uses auxHeatPresenter.
        setPresenter(new AuxHeatPresenter(this, this));
        setupCloseButton(closeButton);
        sizeArmImage();
        setupButtonTouch();
        observeBackgroundLayout();
    }

    /**
     * Fills imageService from the application's dependency component.
     */
    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Stops the presenter's polling before the base class pauses.
     */
    @Override
    public void onPause() {
        auxHeatPresenter.stopPolling();
        super.onPause();
    }

    @Override
    View createPageView(ViewGroup parent, int position) {
        return null;
    }

    /**
     * Launches the screen for a VIN with a slide-up entry while the calling screen stays in place.
     */
    public static void start(Activity activity, String vin) {
        Intent intent = createIntent(activity, vin);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @NonNull
    public static Intent createIntent(Context context, String vin)
    {
        Intent intent = new Intent(context, AuxHeatActivity.class);

        // The VIN travels under the key vehicle-id.
        intent.putExtra("vehicle-id", vin);

        return intent;
    }

    @Override
    public void onResume()
    {
        // Polling resumes after the base class resumes, and onPause stops it again.
        super.onResume();
        this.auxHeatPresenter.startPolling();
    }

    /**
     * Central redraw. It is reached from the first layout, updateViews, onAuxHeatUnavailable,
     * showConfirmation and the end of each reveal animation.
     */
    @Override
    void onPauseContent()
    {
        AuxHeatStatus status = AuxHeatUtil.findAuxHeatStatus(statusListProducer.getStatusItems());

        // Runs before the null check, so the time display refreshes even when no aux-heat status
        // item exists yet. viewModel may still be null at this point.
        auxHeatPresenter.updateTimeDisplay(viewModel);

        // Without both the status item and the view model there is nothing to combine, so the
        // screen keeps its last state.
        if(status == null || viewModel == null)
        {
            return;
        }

        // Feeds the starter battery status into the status item before its feature state is read
        // below.
        status.updateStatus(viewModel.getStarterBatteryStatus());

        final CombinedAuxHeatStatus combinedStatus = auxHeatPresenter.calculateStatus(status.getFeatureState(), viewModel.getAuxHeat());
        // A status item that is not activated puts the buttons in disabled mode. In that mode a
        // tap runs the status item's own click action instead of starting a reveal.
        final boolean isDisabled = !status.isActivated();

        // Order matters: updateUi, through updateLeftButton, recomputes stopPending, and
        // auxHeatPresenter.updateStatus must receive the fresh value.
        updateUi(combinedStatus, isDisabled);
        auxHeatPresenter.updateStatus(combinedStatus, stopPending);
        auxHeatPresenter.setStatus(combinedStatus);

        // Runs after updateUi has rebound the buttons.
        enableButtons();
    }

    /**
     * This method only ever enables: the left button always, and the right one only while heating
     * or venting. Disabling happens in disableOtherButton and at the reveal animation's start.
     */
    private void enableButtons()
    {
        if(viewModel != null && viewModel.getAuxHeat() != null && viewModel.getAuxHeat().isHeatingOrVenting())
        {
            commandButtonRight.setEnabled(true);
        }

        commandButtonLeft.setEnabled(true);
    }

    /**
     * After the car image's first layout, sets the arm image's top margin to ARM_HEIGHT_MULTIPLIER
     * of the car's measured height; a 400 px car gives 120 px. The listener removes itself, so
     * this runs once.
     */
    private void sizeArmImage()
    {
        carImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                carImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int height = (int)(carImage.getMeasuredHeight() * ARM_HEIGHT_MULTIPLIER);

                ViewHelpers.setTopMargin(armImage, height);
            }
        });
    }

    /**
     * Gives the right button its hold listener straight away, although bindButtonListeners rebinds
     * both buttons later. It also measures leftButtonOffsetX on the background's first layout.
     */
    private void setupButtonTouch()
    {
        commandButtonRight.setOnTouchListener(createTouchListener(commandButtonRight, revealTextMessageRight));

        background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                background.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // calculate diff between the center of the screen and the center of the button
                final float centerX = background.getMeasuredWidth() / 2f;
                // getWidth() / 2 is integer division. Example: a 1080 px background gives centerX
                // 540, and a button at x 100 that is 201 px wide has centre 100 + 100 = 200, so
                // the offset is 340.
                final float currentXCenter = commandButtonLayoutLeft.getX() +
                        commandButtonLayoutLeft.getWidth() / 2;

                leftButtonOffsetX = centerX - currentXCenter;
            }
        });

    }

    /**
     * Wraps onButtonTouch so each button carries its own reveal message view.
     */
    private View.OnTouchListener createTouchListener(OverlayDetectingRelativeLayout commandButton, TextView revealTextMessageView)
    {
        return (view, motionEvent) -> onButtonTouch(commandButton, revealTextMessageView, view, motionEvent);
    }

    /**
     * Returns the status item's click listener, which is used on disabled buttons, or null when no
     * aux-heat status item exists.
     */
    @Nullable
    private View.OnClickListener getStatusClickListener() {
        View.OnClickListener onClickListener = null;

        final AuxHeatStatus auxHeatStatus = AuxHeatUtil.findAuxHeatStatus(statusListProducer.getStatusItems());
        if (auxHeatStatus != null) {
            onClickListener = auxHeatStatus.createClickListener(this);
        }

        return onClickListener;
    }

    /**
     * Touch down starts the reveal and returns true to consume the gesture, so that the later up
     * or cancel event also reaches this listener. Up or cancel hides the reveal only while a press
     * is still registered. Any other action returns false and is left to the view.
     */
    private boolean onButtonTouch(OverlayDetectingRelativeLayout commandButton, TextView revealTextMessageView, View touchedView, MotionEvent motionEvent)
    {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                startReveal(commandButton, revealTextMessageView);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                if (buttonPressed) {
                    this.revealAnimator.hide();
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Marks the press first so updateViews stops redrawing. It then blocks the other button,
     * starts the reveal on this button, raises its elevation and toggles the animator. Last, it
     * attaches the listener that disables the button and redraws at the end.
     */
    private void startReveal(OverlayDetectingRelativeLayout commandButton, TextView revealTextMessageView)
    {
        buttonPressed = true;

        disableOtherButton(commandButton);

        revealAnimator.start(this, this, revealLayout, commandButton, revealTextMessageView);

        updateButtonElevation(commandButton);

        this.revealAnimator.toggle();
        this.revealAnimator.animator.addListener(createAnimationListener(commandButton));
    }

    /**
     * Applies only while heating or venting. It lifts the pressed button's layout to z 4 and drops
     * the other to 0, so the pressed one draws above its sibling.
     */
    private void updateButtonElevation(OverlayDetectingRelativeLayout commandButton) {
        if(this.viewModel != null && this.viewModel.getAuxHeat() != null && this.viewModel.getAuxHeat().isHeatingOrVenting())
        {
            if(commandButton == commandButtonRight)
            {
                commandButtonLayoutRight.setTranslationZ(4);
                commandButtonLayoutLeft.setTranslationZ(0);
            }
            else if(commandButton == commandButtonLeft)
            {
                commandButtonLayoutLeft.setTranslationZ(4);
                commandButtonLayoutRight.setTranslationZ(0);
            }
        }
    }

    /**
     * When the animation starts, disables the pressed button if the press is still held. When it
     * ends, clears revealActive and redraws through onAuxHeatUnavailable. Cancel and repeat are
     * ignored.
     */
    @NonNull
    private Animator.AnimatorListener createAnimationListener(OverlayDetectingRelativeLayout commandButton) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (buttonPressed) {
                    commandButton.setEnabled(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                revealActive = false;
                onAuxHeatUnavailable();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
    }

    /**
     * Disables whichever button was not pressed, but only while heating or venting. In any other
     * state both buttons stay as they are.
     */
    private void disableOtherButton(OverlayDetectingRelativeLayout commandButton)
    {
        if (this.viewModel == null || this.viewModel.getAuxHeat() == null || !(this.viewModel.getAuxHeat().isHeatingOrVenting()))
        {
            return;
        }

        if (commandButton == this.commandButtonRight)
        {
            commandButtonLeft.setEnabled(false);
        }
        else if (commandButton == this.commandButtonLeft)
        {
            commandButtonRight.setEnabled(false);
        }
    }

    /**
     * Centres the left button and its label by moving both by leftButtonOffsetX without animation.
     * resetLeftOffset returns both to their own position.
     */
    private void offsetLeftButtons()
    {
        commandButtonLayoutLeft.setTranslationX(leftButtonOffsetX);
        commandButtonTextLeft.setTranslationX(leftButtonOffsetX);
    }

    private void resetLeftOffset()
    {
        commandButtonLayoutLeft.setTranslationX(0);
        commandButtonTextLeft.setTranslationX(0);
    }

    /**
     * Draws the requested transitioning status at once, then sends the command. Without a status
     * item, nothing is drawn or sent.
     */
    private void sendCommand(@NonNull CombinedAuxHeatStatus status, BaseVehicleCommand command)
    {
        final AuxHeatStatus auxHeatStatus = AuxHeatUtil.findAuxHeatStatus(statusListProducer.getStatusItems());
        if (auxHeatStatus == null)
        {
            return;
        }

        updateUi(status, !auxHeatStatus.isActivated());
        auxHeatPresenter.sendCommand(command, viewModel);
    }

    /**
     * Applies one combined status to every part of the screen. The button updates come last, and
     * updateLeftButton also sets stopPending, which onPauseContent reads right after.
     */
    private void updateUi(@NonNull final CombinedAuxHeatStatus status, final Boolean isDisabled)
    {
        updateSubtitle(status);
        updateBackground(status);
        updateCarImage(status);
        updateHeatingMode(status);
        updateNotification(status);
        updateRevealVisibility(status);
        updateDepartureTimes(status);
        updateWarning(status);

        updateLeftButton(status, isDisabled);
        updateRightButton(status, isDisabled);
    }

    /**
     * Hides the left button during EXTENDING and runs its spinner while activating or
     * deactivating.
     */
    private void updateLeftButton(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        ViewHelpers.setVisibleOrHidden(commandButtonLayoutLeft, status != EXTENDING);

        bindButtonListeners(commandButtonLeft, getRevealMessageView(status), status, isDisabled);

        animateFade(commandButtonSpinnerLeft, status == ACTIVATING || status == DEACTIVATING);

        updateLeftButtonIcon(status, isDisabled);
        updateLeftButtonText(status, isDisabled);

        // DEACTIVATED, ACTIVATING and PREPARING centre the left button, which is then the only one
        // shown. In other states it sits at its own place beside the right button, except while
        // stopping from post-run, where isDeactivating keeps it centred. Example: DEACTIVATING
        // outside post-run gives stopPending false and resets the offset.
        if (status == DEACTIVATED || status == ACTIVATING || status == PREPARING)
        {
            stopPending = false;
            offsetLeftButtons();
        }
        else
        {
            stopPending = isDeactivating(status);

            if (!stopPending)
            {
                resetLeftOffset();
            }
            else
            {
                offsetLeftButtons();
            }
        }
    }

    /**
     * While heating or venting both buttons are shown, so the left-aligned message is used;
     * otherwise the centred one.
     */
    private TextView getRevealMessageView(CombinedAuxHeatStatus status)
    {
        return status.isHeatingOrVenting() ? revealTextMessageLeft : revealTextMessageCenter;
    }

    /**
     * An enabled button, meaning the status item is activated, gets the hold-to-reveal touch
     * listener and no click listener. A disabled button gets no touch listener and the status
     * item's click listener. Clickable becomes false only for an enabled button during a
     * transition.
     */
    private void bindButtonListeners(OverlayDetectingRelativeLayout commandButton, TextView revealTextMessageView, @NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        if (!isDisabled)
        {
            commandButton.setOnTouchListener(createTouchListener(commandButton, revealTextMessageView));
            commandButton.setOnClickListener(null);
        }
        else
        {
            commandButton.setOnTouchListener(null);
            commandButton.setOnClickListener(getStatusClickListener());
        }

        commandButton.setClickable(isDisabled || !status.isTransitioning());
    }

    /**
     * Icon and text become INVISIBLE, keeping their space, while transitioning or when there is no
     * warning. A pending command takes precedence over the vehicle warning and shows the general
     * error text. With no warning value, the text is left as it was.
     */
    private void updateWarning(@NonNull CombinedAuxHeatStatus status)
    {
        warningIcon.setVisibility(status.isTransitioning() || !hasWarning() ? View.INVISIBLE : View.VISIBLE);
        warningText.setVisibility(status.isTransitioning() || !hasWarning() ? View.INVISIBLE : View.VISIBLE);
        if (auxHeatPresenter.isCommandPending())
        {
            warningText.setText(getString(R.string.PreHeatStrategy_GeneralErrorMessage));
            return;
        }
        if (viewModel.getAuxHeatWarning() == null || viewModel.getAuxHeatWarning().getValue() == null)
        {
            return;
        }
        this.warningText.setText(getString(getWarningMessageId()));
    }

    /**
     * Shown only when the status is settled and free of warnings. The time line is hidden here and
     * made visible again only by showSelectedTime.
     */
    private void updateDepartureTimes(@NonNull CombinedAuxHeatStatus status)
    {
        if (!status.isTransitioning() && !hasWarning())
        {
            departureTimesSettings.setVisibility(View.VISIBLE);
            departureTimesStatus.setVisibility(View.VISIBLE);
        }
        else
        {
            departureTimesSettings.setVisibility(View.INVISIBLE);
            departureTimesStatus.setVisibility(View.INVISIBLE);
            departureTimesStatusTime.setVisibility(View.INVISIBLE);
        }
    }

    private void setRevealVisibility(int visibility)
    {
        revealLayout.setVisibility(visibility);
        revealTextMessageCenter.setVisibility(visibility);
        revealTextMessageLeft.setVisibility(visibility);
        revealTextMessageRight.setVisibility(visibility);
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE: the reveal views disappear while a failure message
     * is up or a transition runs.
     */
    private void updateRevealVisibility(@NonNull CombinedAuxHeatStatus status)
    {
        setRevealVisibility(revealActive || status.isTransitioning() ? 8 : 0);
    }

    /**
     * The notification text shows only while a transition runs.
     */
    private void updateNotification(@NonNull CombinedAuxHeatStatus status)
    {
        ViewHelpers.setVisibleOrHidden(this.notificationText, status.isTransitioning());
    }

    /**
     * The arm image and the mode text appear together for heating, venting or post-run, when
     * settled and without a warning.
     */
    private void updateHeatingMode(@NonNull CombinedAuxHeatStatus status)
    {
        ViewHelpers.setVisibleOrHidden(armImage, (status.isHeatingOrVenting() || status.isPostRun()) && !hasWarning() && !status.isTransitioning());
        ViewHelpers.setVisibleOrHidden(heatingModeTextView, (status.isHeatingOrVenting() || status.isPostRun()) && !hasWarning() && !status.isTransitioning());

        // Only the two heating and two venting states set the text; any other status leaves the
        // previous text in place.
        if (status == HEATING || status == POST_RUN_HEATING)
        {
            heatingModeTextView.setText(R.string.PreHeatStrategy_Heating_On);
        }
        else if (status == VENTING || status == POST_RUN_VENTING)
        {
            heatingModeTextView.setText(R.string.PreHeatStrategy_Venting_On);
        }
    }

    /**
     * Picks the vehicle image by key for the model code, with a bundled fallback drawable.
     * vehicleId is null when there is no view model. Statuses not listed keep the previous image,
     * and the image is hidden while transitioning or under a warning.
     */
    private void updateCarImage(@NonNull CombinedAuxHeatStatus status)
    {
        final String vehicleId = this.viewModel != null ? this.viewModel.getBaumuster() : null;

        if (status == HEATING || status == POST_RUN_HEATING)
        {
            imageService.showVehicleImage(carImage, vehicleId, "heat_on", R.drawable.default_car_auxheat_heating);
        }
        else if (status == VENTING || status == POST_RUN_VENTING)
        {
            imageService.showVehicleImage(carImage, vehicleId, "heat_ventilating", R.drawable.default_car_auxheat_ventilating);
        }
        else if (status == DEACTIVATED || status == PREPARING)
        {
            imageService.showVehicleImage(carImage, vehicleId, "heat_off", R.drawable.leaf_car_aux_heat_off);
        }

        ViewHelpers.setVisibleOrHidden(carImage, !status.isTransitioning() && !hasWarning());
    }

    /**
     * Transitions get a solid mainBlack90 colour; settled states get the background drawable.
     */
    private void updateBackground(@NonNull CombinedAuxHeatStatus status)
    {
        if (status.isTransitioning())
        {
            background.setBackgroundColor(AppResources.getColor(R.color.mainBlack90));
        }
        else
        {
            background.setBackgroundResource(R.drawable.background_android);
        }
    }

    /**
     * Branch order sets the precedence: a warning outside a transition beats every status, then
     * any transition, then PREPARING, post-run, heating or venting, and finally off. Example:
     * PREPARING with a low-battery warning shows the general error title in red, not the prepared
     * text. A pending command turns that title into the send-failed text.
     */
    private void updateSubtitle(@NonNull CombinedAuxHeatStatus status)
    {
        int textColorId = 0;
        if (hasWarning() && !status.isTransitioning())
        {
            textColorId = R.color.mainRed;
            txtSubTitle.setText(auxHeatPresenter.isCommandPending() ? R.string.PreHeatStrategy_SendRequestFailed : R.string.PreHeatStrategy_GeneralErrorTitle);
        }
        else if (status.isTransitioning())
        {
            textColorId = R.color.mainYellow;
            txtSubTitle.setText(R.string.PreHeatStrategy_SendingRequest);
        }
        else if (status == PREPARING)
        {
            textColorId = R.color.mainRed;
            txtSubTitle.setText(R.string.PreHeatStrategy_Prepared);
        }
        else if (status.isPostRun())
        {
            textColorId = R.color.mainRed;
            txtSubTitle.setText(R.string.PreHeatStrategy_PostRun);
        }
        else if (status.isHeatingOrVenting())
        {
            textColorId = R.color.mainRed;
            updateMinutesLeft();
        }
        else
        {
            textColorId = R.color.mainYellow;
            txtSubTitle.setText(AppResources.getString(R.string.PreHeatStrategy_Off));
        }

        txtSubTitle.setTextColor(AppResources.getColor(textColorId));
    }

    /**
     * Formats the remaining runtime into the minutes-left string, passing the no-data text as the
     * argument when the runtime value is null. If the format string rejects the argument, the
     * subtitle falls back to the plain no-data text.
     */
    private void updateMinutesLeft() {
        try {
            final String minutesLeft = viewModel.getAuxHeatRuntime().getValue() == null ?
                    AppResources.getString(R.string.Global_NoData) :
                    viewModel.getAuxHeatRuntime().getValue().toString();
            txtSubTitle.setText(AppResources.getFormattedString(R.string.PreHeatStrategy_MinLeft_Android, minutesLeft));
        } catch (UnknownFormatConversionException e) {
            // If we could not update the minutesLeft due to a wrong format in the string, just use "no data"
            txtSubTitle.setText(AppResources.getString(R.string.Global_NoData));
        }
    }

    /**
     * Uses the plain ring and aux-heat icon while off or turning on, and the warning ring with the
     * heat-on icon for every other status. Both are dimmed during a transition or when disabled.
     */
    private void updateLeftButtonIcon(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        if (status == DEACTIVATED || status == ACTIVATING)
        {
            commandButtonRingLeft.setImageResource(R.drawable.button_dash_empty);
            commandButtonIconLeft.setImageResource(R.drawable.icon_dash_aux_heat);
        }
        else
        {
            commandButtonRingLeft.setImageResource(R.drawable.button_dash_empty_warning);
            commandButtonIconLeft.setImageResource(R.drawable.icon_dash_pre_heat_on);
        }

        ViewHelpers.setDimmed(commandButtonRingLeft, status.isTransitioning() || isDisabled);
        ViewHelpers.setDimmed(commandButtonIconLeft, status.isTransitioning() || isDisabled);
    }

    private void updateLeftButtonText(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        // && binds tighter than ||, so Retry shows when heat is off with a start still pending, or
        // when heating or venting with a stop still pending.
        if (status == DEACTIVATED && auxHeatPresenter.isStartPending() || (status == HEATING || status == VENTING) && auxHeatPresenter.isStopPending())
        {
            commandButtonTextLeft.setText(R.string.PreHeatStrategy_Retry);
        }
        else if (status == DEACTIVATED)
        {
            commandButtonTextLeft.setText(R.string.PreHeatStrategy_TurnOnNow);
        }
        else if (status.isHeatingOrVenting() || status.isPostRun() || status == PREPARING)
        {
            // Statuses that match no branch keep the old text; the label is hidden during
            // transitions just below.
            commandButtonTextLeft.setText(R.string.PreHeatStrategy_TurnOffNow);
        }

        ViewHelpers.setVisibleOrHidden(commandButtonTextLeft, !status.isTransitioning());
        ViewHelpers.setDimmed(commandButtonTextLeft, isDisabled);
    }

    /**
     * Shown while heating, venting, in post-run or extending; its spinner runs only during
     * EXTENDING.
     */
    private void updateRightButton(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        ViewHelpers.setVisibleOrHidden(commandButtonLayoutRight, status.isHeatingOrVenting() || status.isPostRun() || status == EXTENDING);

        bindButtonListeners(commandButtonRight, revealTextMessageRight, status, isDisabled);

        animateFade(commandButtonSpinnerRight, status == EXTENDING);

        updateRightButtonIcon(status, isDisabled);
        updateRightButtonText(status, isDisabled);
    }

    private void updateRightButtonIcon(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        ViewHelpers.setDimmed(commandButtonRingRight, status.isTransitioning() || isDisabled);
        ViewHelpers.setDimmed(commandButtonIconRight, status.isTransitioning() || isDisabled);
    }

    private void updateRightButtonText(@NonNull CombinedAuxHeatStatus status, boolean isDisabled)
    {
        // Extend sends a start command, so a start still pending while heating or venting turns
        // the label into Retry.
        if ((status == HEATING || status == VENTING) && auxHeatPresenter.isStartPending())
        {
            commandButtonTextRight.setText(R.string.PreHeatStrategy_Retry);
        }
        else
        {
            commandButtonTextRight.setText(R.string.PreHeatStrategy_Extend);
        }

        // The label shows only for settled heating, venting or post-run, so it is hidden during
        // any transition and whenever heat is off.
        ViewHelpers.setVisibleOrHidden(commandButtonTextRight, !status.isTransitioning() && (status.isHeatingOrVenting() || status.isPostRun()));
        ViewHelpers.setDimmed(commandButtonTextRight, isDisabled);
    }

    /**
     * A pending command counts as a warning, as does any vehicle warning other than NO_WARNING.
     * Requires a non-null viewModel.
     */
    private boolean hasWarning()
    {
        final VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> warning = viewModel.getAuxHeatWarning();

        return auxHeatPresenter.isCommandPending() || (warning != null && warning.getValue() != null && !warning.getValue().equals(DynamicVehicleData.AuxHeatWarnings.NO_WARNING));
    }

    /**
     * Maps fuel and battery warnings to their own messages; a missing warning or any other value
     * falls back to the see-manual text.
     */
    private int getWarningMessageId()
    {
        if (viewModel.getAuxHeatWarning() == null || viewModel.getAuxHeatWarning().getValue() == null)
        {
            return R.string.PreHeatStrategy_SeeManualErrorMessage;
        }
        switch (viewModel.getAuxHeatWarning().getValue())
        {
            case FILL_UP_FUEL:
                return R.string.PreHeatStrategy_FillUpFuelErrorMessage;
            case LOW_BATTERY:
                return R.string.PreHeatStrategy_LowBatteryErrorMessage;
            default:
                return R.string.PreHeatStrategy_SeeManualErrorMessage;
        }
    }

    /**
     * True only when a stop was chosen while the view model's aux heat is in post-run.
     * updateLeftButton uses this to keep the left button centred.
     */
    private boolean isDeactivating(@NonNull CombinedAuxHeatStatus status)
    {
        return status == DEACTIVATING && viewModel.getAuxHeat().isPostRun();
    }

    /**
     * Either shows the spinner image and starts its rotation, with 1200 passed to startRotation as
     * is, or hides it and stops the rotation.
     */
    private void animateFade(@NonNull ImageView button, boolean condition)
    {
        ViewHelpers.setVisibleOrHidden(button, condition);
        if (condition)
        {
            rotateAnimationProvider.startRotation(1200, button);
        }
        else
        {
            rotateAnimationProvider.stopAnimation(button);
        }
    }

    /**
     * Looks up the same view as the background field. On that view's first layout, it draws the
     * initial state once sizes exist; this listener is registered after the one from
     * setupButtonTouch.
     */
    private void observeBackgroundLayout()
    {
        final ConstraintLayout layout = ((ConstraintLayout)findViewById(R.id.background_auxheat));
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onPauseContent();
            }
        });
    }

    /**
     * Must run before onPauseContent, onResume or onPause, which all use the presenter.
     */
    public void setPresenter(AuxHeatPresenter auxHeatPresenter)
    {
        this.auxHeatPresenter = auxHeatPresenter;
    }

    /**
     * Fraction of the car image's measured height used as the arm image's top margin.
     */
    private static final float ARM_HEIGHT_MULTIPLIER = 0.3F;
}
