/*
 * Shows the vehicle's central lock state as a screen with a toggle that sends a lock or unlock
 * command and, when the door-details feature is on, per-door and trunk status items. Feature
 * enablements loaded for the VIN decide, together with vehicle class and current lock state, which
 * of two layouts is set, and both layout paths end in bindLockView, which reads the lock state
 * from the shared vehicleHealthReport. Toggling, from the button or the reveal gesture, reads the
 * same state: locked leads to an unlock command plus PIN verification or coaching, unlocked leads
 * to a lock command whose responses and errors are subscribed through the command service. PIN
 * screen results return through onActivityResult and end in a dialog or in finishing, and the
 * command service is reset when the activity is destroyed.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.DoorLockCommand;
import com.ixtatia.mm.android.vha.data.command.DoorUnlockCommand;
import com.ixtatia.mm.android.view.ExtendedDoorInfoItem;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoorStatusActivity extends RemoteSingleButtonActivity {

    @Inject
    SecureVehicleCommandService vehicleCommandService;
    @Inject
    ImageService imageService;

    /**
     * Id of the layout last passed to setLayout; 0 means none has been set yet, so the first call
     * always sets the content view.
     */
    private int layoutId = 0;
    /**
     * Set in onFeaturesLoaded from the remote double lock enablement; it stays false until
     * features load, so isDoubleLockActive returns false before then.
     */
    private boolean doubleLockEnabled = false;
    /**
     * Set in onFeaturesLoaded; gates the per-door and trunk binding in bindLockView, so door items
     * stay unbound until features have loaded.
     */
    private boolean doorStatusDetailsEnabled = false;

    /**
     * The vehicle id travels under the "vehicle-id" extra; sendLockCommand reads it back and
     * reports a failure when it is null or empty.
     */
    @NonNull
    public static Intent createIntent(Context context, String vehicleId) {
        Intent i = new Intent(context, DoorStatusActivity.class);
        i.putExtra("vehicle-id", vehicleId);
        return i;
    }

    /**
     * Info panel modes returned by resolveInfoMode and handled in createContentView;
     * NO_DOUBLE_LOCK shows the extended image view, the other modes show the text panel.
     */
    private static final int NO_DOUBLE_LOCK = 0;

    private static final int AUTOLOCK_ENABLED = 1;

    private static final int DOUBLELOCK_ENABLED = 2;

    /**
     * Produced only by getContentType, never by resolveInfoMode.
     */
    private static final int AUTOLOCK_AND_DOUBLELOCK_ENABLED = 3;

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    /**
     * Inflates the info fragment without attaching it to the container, picks a mode from the
     * given visibility, fills the panel for that mode, then binds the lock view and reveal
     * behaviour.
     */
    @Override
    public View createContentView(ViewGroup container, int visibility) {
        View view = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.remote_command_informations_fragment, container, false);

        int mode = resolveInfoMode(visibility);

        switch(mode) {
            case AUTOLOCK_ENABLED:
                String autolock = getString(R.string.DoorLockStrategy_InfoText_VClass_Autolock);
                String tailgate = getString(R.string.DoorLockStrategy_InfoText_VClass_Tailgate);
                String vents = getString(R.string.DoorLockStrategy_InfoText_VClass_Vents);

                // AUTOLOCK_ENABLED is only resolved for V-class vehicles, so an unknown lock
                // status here goes through showFailure to the V-class error dialog and the panel
                // is left unfilled.
                Boolean isLocked = getLockStatus();
                if (isLocked == null) {
                    showFailure(true, R.string.ServerError_Toast_Android);
                } else if (isLocked) {
                    // Once locked, only the vents text stays; the null top and bottom slots are
                    // hidden by setTextOrHide.
                    autolock = null;
                    tailgate = null;
                    setupInfoPanel(view, false, tailgate, vents, autolock);
                } else {
                    setupInfoPanel(view, false, tailgate, vents, autolock);
                }

                break;

            case DOUBLELOCK_ENABLED:
                String doubleLock = getString(R.string.DoorLockStrategy_InfoText_DoubleLock);
                setupInfoPanel(view, false, null, doubleLock, null);
                break;

            case NO_DOUBLE_LOCK:
                // Passing multi as true hides the text panel and shows the extended image view,
                // where the car image loads with car_locks as the fallback drawable.
                this.setupInfoPanel(view, true, null, null, null);
                ImageView carImageview = (ImageView) view.findViewById(R.id.car_image);
                imageService.showVehicleImage(carImageview, vehicleHealthReport.getBaumuster(), "lock", R.drawable.car_locks);
                break;
            default:
                break;
        }

        // Runs for every mode, including the default branch, so title, subtitle, button and door
        // items are always bound.
        bindLockView(view);

        setupRevealView(view);

        return view;
    }

    /**
     * Sets the content view only when asked for a layout other than the current one; for example,
     * calling setupVClassLayout twice sets it once. Binding failures are logged and swallowed,
     * which also skips the close button setup.
     */
    private void setLayout(int layoutId) {
        if(this.layoutId == 0 || this.layoutId != layoutId) {
            this.layoutId = layoutId;
            setContentView(layoutId);

            try {
                ButterKnife.bind(this);
                setupCloseButton(closeButton);
            } catch (Exception e) {
                Logger.debug("Butter knife bind exeption", e);
            }
        }
    }

    /**
     * Opens the screen with the new activity sliding up while the caller stays in place.
     */
    public static void start(Activity activity, String mVehicleId) {
        activity.startActivity(createIntent(activity, mVehicleId));
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Shared OK handler of the PIN and V-class dialogs; pressing OK always ends this activity.
     */
    private void onDialogOk(DialogInterface dialog, int id) {
        dismissAndFinish(dialog);
    }

    /**
     * A null dialog is allowed; the activity finishes either way.
     */
    private void dismissAndFinish(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

        finish();
    }

    /**
     * PENDING or SUCCESS opens the command-sent screen; with pendingIsFailure true, as on the lock
     * path, this activity also finishes, while the unlock path passes false and stays open for the
     * PIN screen that follows. FAILED shows a failure, other statuses are ignored, and stream
     * errors go to onCommandError.
     */
    private Subscription subscribeToCommandResponse(final boolean pendingIsFailure) {
        return this.vehicleCommandService.getResponses().subscribe(vehicleCommandResponse -> {
            if ((vehicleCommandResponse.getStatus() == VehicleCommandResponseStatus.PENDING)
                    || (vehicleCommandResponse.getStatus() == VehicleCommandResponseStatus.SUCCESS)) {
                    RemoteCommandSentActivity.start(DoorStatusActivity.this, true);
                    if (pendingIsFailure) {
                        finish();
                    }
                }

            if (vehicleCommandResponse.getStatus() == VehicleCommandResponseStatus.FAILED) {
                showFailure(true, R.string.Notification_FailureCommand);
            }
        }, this::onCommandError);
    }

    private Subscription getErrorSubscription() {
        // toSingle expects exactly one error item: an empty or multi-item stream ends in
        // onSubscribeError. Work runs on the io scheduler and results arrive on the main thread; a
        // delivered error response produces no UI here.
        return this.vehicleCommandService.getErrors().toSingle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DoorStatusActivity::onErrorResponse, this::onSubscribeError);
    }

    /**
     * Exactly one of the text panel and the extended view is visible: multi true shows the
     * extended view, false shows the panel. Each of the three text slots is hidden when its string
     * is null.
     */
    private void setupInfoPanel(View view, boolean multi, String top, String center, String bottom) {
        View infoPanel = view.findViewById(R.id.info_panel);
        View extendedView = view.findViewById(R.id.rl_image_extended_information);
        int visibility = (multi) ? View.GONE : View.VISIBLE;
        infoPanel.setVisibility(visibility);
        visibility =  (multi) ? View.VISIBLE:  View.GONE;
        extendedView.setVisibility(visibility);

        TextView infoField = (TextView) view.findViewById(R.id.info_text_top);
        setTextOrHide(infoField, top);

        infoField = (TextView) view.findViewById(R.id.info_text_center);
        setTextOrHide(infoField, center);

        infoField = (TextView) view.findViewById(R.id.info_text_bottom);
        setTextOrHide(infoField, bottom);
    }

    private void setTextOrHide(TextView field, String text) {
        if(text != null){
            field.setVisibility(View.VISIBLE);
            field.setText(text);
        }
        else
            field.setVisibility(View.GONE);
    }

    /**
     * The dialog stays cancelable, so back closes it without finishing, while OK dismisses it and
     * finishes the activity.
     */
    private void showPinDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.Mercedes_Me_PIN_General_Title))
                .setMessage(message);
        builder.setPositiveButton(R.string.Okay, (dialog, id) -> this.onDialogOk(dialog, id));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void onErrorResponse(BaseErrorResponse errorResponse) {
    }

    /**
     * Each of the four doors is bound only when its attribute is available; a door that fails the
     * check keeps whatever state its layout item already has.
     */
    private void bindExtendedDoorInfo(View extendedDoorView) {
        if(isAttributeAvailable(vehicleHealthReport.getDoorStateFrontLeft())) {
            bindDoorInfoItem((ExtendedDoorInfoItem) extendedDoorView.findViewById(R.id.extended_doorinfo_frontleft), vehicleHealthReport.getDoorStateFrontLeft());
        }

        if(isAttributeAvailable(vehicleHealthReport.getDoorStateFrontRight())) {
            bindDoorInfoItem((ExtendedDoorInfoItem) extendedDoorView.findViewById(R.id.extended_doorinfo_frontright), vehicleHealthReport.getDoorStateFrontRight());
        }

        if(isAttributeAvailable(vehicleHealthReport.getDoorStateRearLeft())) {
            bindDoorInfoItem((ExtendedDoorInfoItem) extendedDoorView.findViewById(R.id.extended_doorinfo_rearleft), vehicleHealthReport.getDoorStateRearLeft());
        }

        if(isAttributeAvailable(vehicleHealthReport.getDoorStateRearRight())) {
            bindDoorInfoItem((ExtendedDoorInfoItem) extendedDoorView.findViewById(R.id.extended_doorinfo_rearright), vehicleHealthReport.getDoorStateRearRight());
        }
    }

    private boolean isAttributeAvailable(VehicleAttribute<DynamicVehicleData.DoorState> attribute) {
        // True only for a non-null attribute whose value and status are both non-null and whose
        // status is not NOT_AVAILABLE; statuses other than VALID still pass and are shown as
        // unknown by the binders.
        return !(attribute == null || !attribute.areValueAndStatusNotNull()) && attribute.getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE;
    }

    /**
     * Callers pass only attributes that passed isAttributeAvailable, so the value read here is
     * non-null when the switch below runs.
     */
    private void bindDoorInfoItem(ExtendedDoorInfoItem infoItem, VehicleAttribute<DynamicVehicleData.DoorState> infoAttribute) {
        DynamicVehicleData.DoorState attrVal = infoAttribute.getValue();
        int visibility = View.VISIBLE;
        int msgTxtResID = R.string.Global_NoData;

        if (infoItem == null) {
            return;
        }

        // A present but non-VALID status shows the generic door title with unknown content instead
        // of a state message.
        if(infoAttribute.getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID) {
            infoItem.setTitle(getString(R.string.DoorStatusDetails_door));
            infoItem.setContent(getString(R.string.Ev_Emsp_Unknown));
            infoItem.setVisibility(visibility);
            return;
        }
        if (attrVal == DynamicVehicleData.DoorState.DOOR_CLOSED_AND_DOOR_LOCKED) {
            // A closed and locked door needs no message; INVISIBLE hides the item but keeps its
            // space in the layout.
            infoItem.setVisibility(View.INVISIBLE);
            return;
        }

        infoItem.setTitle(getString(R.string.DoorStatusDetails_door));

        // Maps each remaining state to its message; for example DOOR_CLOSED_AND_DOOR_UNLOCKED
        // shows doorUnlocked. A state not listed keeps Global_NoData.
        switch(attrVal) {
            case DOOR_OPEN_AND_DOOR_UNLOCKED:
                msgTxtResID = R.string.DoorStatusDetails_doorOpenUnlocked;
                break;
            case DOOR_OPEN_AND_DOOR_LOCKED:
                msgTxtResID = R.string.DoorStatusDetails_doorOpen;
                break;
            case DOOR_CLOSED_AND_DOOR_UNLOCKED:
                msgTxtResID = R.string.DoorStatusDetails_doorUnlocked;
                break;
            case UNKNOWN_DOOR_STATUS_AND_DOOR_UNLOCKED:
                msgTxtResID = R.string.DoorStatusDetails_doorMaybeOpenUnlocked;
                break;
            case UNKNOWN_DOOR_STATUS_AND_DOOR_LOCKED:
                msgTxtResID = R.string.DoorStatusDetails_doorMaybeOpen;
                break;
            case DOOR_OPEN_AND_UNKNOWN_DOOR_LOCK_STATUS:
                msgTxtResID = R.string.DoorStatusDetails_doorOpenMaybeUnlocked;
                break;
            case DOOR_CLOSED_AND_UNKNOWN_DOOR_LOCK_STATUS:
                msgTxtResID = R.string.DoorStatusDetails_doorMaybeUnlocked;
                break;
        }

        infoItem.setContent(getString(msgTxtResID));
        infoItem.setVisibility(visibility);

    }

    /**
     * Same rules as the door items, applied to the trunk rollup: the three early returns mirror
     * isAttributeAvailable, a non-VALID status shows unknown, and closed and locked is made
     * invisible.
     */
    private void bindTrunkInfo(View statusView) {
        if (statusView == null) {
            return;
        }
        if (vehicleHealthReport.getTrunkStateRollup() == null || !vehicleHealthReport.getTrunkStateRollup().areValueAndStatusNotNull()) {
            return;
        }
        if (vehicleHealthReport.getTrunkStateRollup().getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            return;
        }

        ExtendedDoorInfoItem trunkInfoItem = (ExtendedDoorInfoItem) statusView.findViewById(R.id.extended_doorinfo_trunk);
        // The rollup attribute's value is cast to TrunkState here, after the null and availability
        // checks above.
        DynamicVehicleData.TrunkState trunkState = (DynamicVehicleData.TrunkState) vehicleHealthReport.getTrunkStateRollup().getValue();
        int visibility = View.VISIBLE;
        int respStringId = R.string.Global_NoData;

        if (vehicleHealthReport.getTrunkStateRollup().getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID) {
            trunkInfoItem.setTitle(getString(R.string.VehicleStatus_Trunk));
            trunkInfoItem.setContent(getString(R.string.Ev_Emsp_Unknown));
            trunkInfoItem.setVisibility(visibility);
            return;
        }

        if (trunkState == DynamicVehicleData.TrunkState.CLOSED_AND_LOCKED) {
               trunkInfoItem.setVisibility(View.INVISIBLE);
               return;
        }

        trunkInfoItem.setTitle(getString(R.string.VehicleStatus_Trunk));

        // For example CLOSED_AND_UNLOCKED shows trunkUnlocked; a state not listed keeps
        // Global_NoData.
        switch (trunkState) {
            case OPEN_AND_LOCKED:
                respStringId = R.string.DoorStatusDetails_trunkOpen;
                break;
            case OPEN_AND_UNLOCKED:
                respStringId = R.string.DoorStatusDetails_trunkOpenUnlocked;
                break;
            case OPEN_AND_UNKNOWN_TRUNK_LOCK_STATE:
                respStringId = R.string.DoorStatusDetails_trunkOpenMaybeUnlocked;
                break;
            case CLOSED_AND_UNLOCKED:
                respStringId = R.string.DoorStatusDetails_trunkUnlocked;
                break;
            case CLOSED_AND_UNKNOWN_TRUNK_LOCK_STATE:
                respStringId = R.string.DoorStatusDetails_trunkMaybeUnlocked;
                break;
            case UNKNOWN_TRUNK_STATE_AND_LOCKED:
                respStringId = R.string.DoorStatusDetails_trunkMaybeOpen;
                break;
            case UNKNOWN_TRUNK_STATE_AND_UNLOCKED:
                respStringId = R.string.DoorStatusDetails_trunkMaybeOpenUnlocked;
                break;
        }

        trunkInfoItem.setContent(getString(respStringId));
        trunkInfoItem.setVisibility(visibility);
    }

    /**
     * Failures of the error stream itself are reported with the generic command failure message.
     */
    private void onSubscribeError(Throwable t) {
        showFailure(true, R.string.Notification_FailureCommand);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Door Lock Leaf";
    }

    /**
     * Only RESULT_OK results with an EXECUTION_TYPE extra are handled; cancelled results leave the
     * activity open. The type is compared with EnterPinActivity.EntryType ordinals, and IS_PIN_SET
     * defaults to true when absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK)&&(data != null)) {
            if (!data.hasExtra("EXECUTION_TYPE")) {
                return;
            }
            int type = data.getIntExtra("EXECUTION_TYPE", 100);
            boolean isPinSet = data.getBooleanExtra("IS_PIN_SET", true);
            String message;
            switch (requestCode) {
                // For this request code only a SET result reacts, by showing the PIN-set dialog;
                // any other type returns and leaves the activity as it is.
                case 52:
                    if (type != EnterPinActivity.EntryType.SET.ordinal()) {
                        return;
                    }

                    message = this.getString(R.string.Mercedes_Me_PIN_Set);
                    showPinDialog(message);
                    break;

                // RESET shows the reset dialog; SET finishes at once when a PIN was already set,
                // otherwise it shows the PIN-set dialog; any other type finishes.
                case 11:
                    if (type == EnterPinActivity.EntryType.RESET.ordinal()) {
                        message = this.getString(R.string.Mercedes_Me_PIN_Reset);
                        showPinDialog(message);
                    } else if (type == EnterPinActivity.EntryType.SET.ordinal()) {
                        if (isPinSet) {
                            finish();
                        } else {
                            message = this.getString(R.string.Mercedes_Me_PIN_Set);
                            showPinDialog(message);
                        }
                    } else {
                        finish();
                    }
                    break;
                // Any other request code that returns OK with an execution type finishes the
                // activity.
                default:
                    finish();
                    break;
            }
        }
    }


    /**
     * Takes only the first emission, loads on the io scheduler and handles the result on the main
     * thread so onFeaturesLoaded can touch views; errors are only logged here.
     */
    @Override
    public void loadFeatureEnablements() {
        addSubscription(this.gatewayRepository.loadFeatureEnablements(this.vehicleHealthReport.getVin()).first().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(this::onFeaturesLoaded, DoorStatusActivity::logFtsError));
    }

    /**
     * Both flags are set before a layout is chosen, because isDoubleLockActive reads
     * doubleLockEnabled and bindLockView reads doorStatusDetailsEnabled. For example, a
     * non-V-class vehicle with double lock activated gets the V-class layout while unlocked and
     * the standard layout while locked.
     */
    private void onFeaturesLoaded(List<FeatureEnablement> fe) {

        doubleLockEnabled = FeatureStatusUtil.getEnablement(fe, Feature.FeatureName.REMOTE_DOUBLE_DOOR_LOCK.name()) == Enablement.ACTIVATED;

        doorStatusDetailsEnabled = FeatureStatusUtil.getEnablement(fe, Feature.FeatureName.DOOR_STATUS_DETAILS.name()) == Enablement.ACTIVATED;

        if(vehicleHealthReport.isVClass() || isDoubleLockActive()) {
            setupVClassLayout();
        } else {
            setupStandardLayout();
        }
    }

    private static void logFtsError(Throwable t) {
        Logger.debug("Cant load from fts: ", t);
    }

    /**
     * An unknown lock status counts as not unlocked.
     */
    @Override
    protected boolean isUnlocked() {
        return getLockStatus() != null && !getLockStatus();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Invalidates the current remote command layout if one is shown, switches to the V-class
     * layout, then sets up the pager.
     */
    @Override
    void setupVClassLayout() {
        ViewGroup layout = (ViewGroup) findViewById(R.id.remote_command_layout);
        if (layout != null) {
            layout.invalidate();
        }

        this.setLayout(R.layout.remote_command_activity_vclass);
        
        this.setupPager();
    }

    /**
     * Unlike the V-class path, binds the lock view and reveal directly on the activity's remote
     * command layout.
     */
    @Override
    void setupStandardLayout() {
        ViewGroup layout = (ViewGroup) findViewById(R.id.remote_command_layout);
        if (layout != null) {
            layout.invalidate();
        }

        this.setLayout(R.layout.remote_command_activity);
        View contentView = findViewById(R.id.remote_command_layout);
        bindLockView(contentView);

        this.setupRevealView(contentView);
    }

    /**
     * Returns AUTOLOCK_AND_DOUBLELOCK_ENABLED only for a V-class vehicle with double lock active;
     * otherwise 2, the same value as DOUBLELOCK_ENABLED.
     */
    @Override
    int getContentType() {
        if (vehicleHealthReport.isVClass() && isDoubleLockActive()) {
            return  AUTOLOCK_AND_DOUBLELOCK_ENABLED;
        }

        return 2;
    }

    @Override
    void onPrimaryAction() {
        toggleDoorLock();
    }

    /**
     * With fromError, a V-class vehicle gets a blocking dialog and the activity stays until OK is
     * pressed; other vehicles get a toast and the activity finishes. Without fromError it finishes
     * silently.
     */
    @Override
    void showFailure(boolean fromError, int messageRes) {
        if (fromError) {
            if (vehicleHealthReport.isVClass()) {
                showVClassError();
                return;
            } else {
                String message = AppResources.getString(messageRes);
                toast.showToastFlagged(message, true);
            }
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        // The command service is reset before the superclass teardown runs.
        this.vehicleCommandService.reset();
        super.onDestroy();
    }

    /**
     * Needs the feature activated and a known unlocked state; a locked or unknown status yields
     * false.
     */
    private boolean isDoubleLockActive() {
        Boolean isLocked = getLockStatus();
        return doubleLockEnabled && isLocked != null && !isLocked;
    }

    private static void dismissDialog(DialogInterface dialog2, int id) {
        dialog2.dismiss();
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK finishes the activity.
     */
    private void showVClassError() {
        AlertDialog dialog;

        int errorHeadline = R.string.ConnectionError_RequestFailed;
        int errorMessage = R.string.DoorLockStrategy_VClass_FailureEventMessage;

        // dialogs need an activity context to get a window token
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(errorHeadline)
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.Okay, (DialogInterface dialog2, int id) -> onDialogOk(dialog2, id));
        dialog = builder.create();
        dialog.show();

    }

    /**
     * V-class vehicles get their own failure message. The command is begun and responses are
     * subscribed with pendingIsFailure false, so the activity stays open for the PIN step.
     */
    private void sendUnlockCommand() {
        int failureMsgRes = R.string.Notification_FailureCommand;
        if (vehicleHealthReport.isVClass()) {
            failureMsgRes = R.string.DoorLockStrategy_VClass_FailureEventMessage;
        }

        DoorUnlockCommand data = new DoorUnlockCommand();
        data.setVin(vehicleHealthReport.getVin());
        data.setLicense(vehicleHealthReport.getLicense());
        data.setModel(vehicleHealthReport.getModel());
        data.setIsVClass(vehicleHealthReport.isVClass());

        vehicleCommandService.begin(data, failureMsgRes);

        vehicleCommandService.addSubscription(subscribeToCommandResponse(false));
    }

    /**
     * An unknown status reports a failure. When locked, the unlock command is begun before the PIN
     * screen opens: verification if the vehicle has a PIN, otherwise coaching in SET mode. When
     * unlocked, a lock command is sent.
     */
    private void toggleDoorLock() {
        Boolean lockStatus = getLockStatus();

        if(lockStatus == null) {
            showFailure(true, R.string.Notification_FailureCommand);
        } else if(lockStatus) {
            sendUnlockCommand();

            if(vehicleHealthReport.isHasPin()) {
                VerifyPinActivity.start(this);
            } else {
                PinCoachingActivity.start(this, EnterPinActivity.EntryType.SET, true);
            }
        } else {
            sendLockCommand();
        }
    }

    /**
     * The intent's vehicle id is used only as a guard; the command fields come from
     * vehicleHealthReport.
     */
    private void sendLockCommand() {
        String vehicleId = getIntent().getStringExtra("vehicle-id");

        int vhaErrorMessage = R.string.Notification_FailureCommand;
        if (vehicleHealthReport.isVClass()) {
            vhaErrorMessage = R.string.DoorLockStrategy_VClass_FailureEventMessage;
        }

        if ((Strings.isNullOrEmpty(vehicleId)) || (vehicleCommandService == null)) {
            showFailure(true, vhaErrorMessage);
            return;
        }

        DoorLockCommand doorLockCommand = new DoorLockCommand();
        doorLockCommand.setIsVClass(vehicleHealthReport.isVClass());
        doorLockCommand.setVin(vehicleHealthReport.getVin());
        doorLockCommand.setLicense(vehicleHealthReport.getLicense());
        doorLockCommand.setModel(vehicleHealthReport.getModel());

        // The command is begun, the response and error subscriptions are added, and only then is
        // send called, so both subscriptions are in place before any result can arrive.
        vehicleCommandService.begin(doorLockCommand, vhaErrorMessage);

        vehicleCommandService.addSubscription(subscribeToCommandResponse(true));
        vehicleCommandService.addSubscription(getErrorSubscription());
        vehicleCommandService.send();

    }

    /**
     * Returns null unless the lock attribute's status is VALID; then its value is cast to Boolean,
     * where true is shown as locked. Callers treat null as unknown.
     */
    private Boolean getLockStatus() {
        Boolean status = null;

        if(vehicleHealthReport.getVehicleLockStatus().getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID) {
            status = (Boolean) vehicleHealthReport.getVehicleLockStatus().getValue();
        }

        return status;
    }

    /**
     * Maps vehicle class, active double lock and the caller's visibility to a mode: V-class
     * without active double lock and visibility 1 gives AUTOLOCK_ENABLED; non-V-class with it
     * active and 0 gives DOUBLELOCK_ENABLED; V-class with it active gives DOUBLELOCK_ENABLED for 0
     * and AUTOLOCK_ENABLED for 1. For example, V-class, inactive, visibility 0 falls through to
     * NO_DOUBLE_LOCK.
     */
    private int resolveInfoMode(int visibility) {
        if((vehicleHealthReport.isVClass()) && (!isDoubleLockActive()) && (visibility == 1)) {
            return AUTOLOCK_ENABLED;
        }
        if((!vehicleHealthReport.isVClass()) && (isDoubleLockActive()) && (visibility == 0)) {
            return DOUBLELOCK_ENABLED;
        }
        if((vehicleHealthReport.isVClass()) && (isDoubleLockActive())) {
            if(visibility == 0) {
                return DOUBLELOCK_ENABLED;
            } else if (visibility == 1) {
                return AUTOLOCK_ENABLED;
            }
        }
        return NO_DOUBLE_LOCK;
    }

    /**
     * Defaults describe the locked or unknown case: unlock-now title with the locked icon. Only a
     * known unlocked state switches to lock-now, the unlocked icon and a red subtitle; an unknown
     * state shows the unknown subtitle in yellow but still offers unlock.
     */
    private void bindLockView(View contentView) {
        Boolean isLocked = getLockStatus();
        int subtitle;
        String title = AppResources.getString(R.string.DoorLockStrategy_UnlockNow);
        // Holds a resolved color value, not a resource id, so it goes straight to
        // setBackgroundColor.
        int backgroundResId = getResources().getColor(R.color.mainBlack90);
        int imageDrawableResId = R.drawable.icon_dash_locked;

        if (isLocked != null && !isLocked) {
            title = AppResources.getString(R.string.DoorLockStrategy_LockNow);
            imageDrawableResId = R.drawable.icon_dash_unlocked;
        }

        View revealTextView = contentView.findViewById(R.id.reveal_text);
        revealTextView.setBackgroundColor(backgroundResId);

        TextView subtitleView = (TextView) contentView.findViewById(R.id.subject_subtitle);

        if (isLocked == null) {
            subtitle = R.string.Ev_Emsp_Unknown;
        } else {
            subtitle = isLocked ? R.string.DoorLockStrategy_Locked : R.string.DoorLockStrategy_Unlocked;
        }

        subtitleView.setText(subtitle);

        int textColor = R.color.mainYellow;

        if (isLocked != null && !isLocked) {
            textColor = R.color.mainRed;
        }

        subtitleView.setTextColor(contentView.getResources().getColor(textColor));

        TextView subjectStatus = (TextView) contentView.findViewById(R.id.subject_status);
        subjectStatus.setText(AppResources.getString(R.string.DoorLockStrategy_DoorLock));

        TextView centerText = (TextView) contentView.findViewById(R.id.toggle_button_text);
        centerText.setText(title);
        ImageView buttonImage = (ImageView) contentView.findViewById(R.id.toggle_button_icon);
        buttonImage.setImageResource(imageDrawableResId);
        View toggleButton = contentView.findViewById(R.id.toggle_button);

        toggleButton.setBackgroundResource(R.drawable.button_dash_empty);

        ImageView carImage = (ImageView) contentView.findViewById(R.id.car_image);
        imageService.showVehicleImage(carImage, vehicleHealthReport.getBaumuster(), "lock", R.drawable.car_locks);

        // Door and trunk items are bound only with the feature on and the car image visible after
        // loading.
        if(doorStatusDetailsEnabled && carImage.getVisibility() == View.VISIBLE) {
            bindExtendedDoorInfo(contentView);
            bindTrunkInfo(contentView);
        }
    }

    /**
     * Collapsing needs no action on this screen.
     */
    @Override
    public void onCollapse(View contentView) {
    }

    /**
     * Revealing runs the same lock toggle as the primary action.
     */
    @Override
    public void onReveal(View contentView) {
        toggleDoorLock();
    }

    /**
     * Stream errors are logged and reported with the generic command failure message.
     */
    @Override
    public void onCommandError(Throwable throwable) {
        Logger.error("error on remote command  ", throwable);
        showFailure(true, R.string.Notification_FailureCommand);
    }
}
