/*
 * Shows a one-page remote preconditioning screen for a single vehicle, whose id travels in the
 * launch intent's "vehicle-id" extra. The lifecycle drives a lazily built presenter: onResume
 * starts it, onPause stops it, and onDestroy releases it and clears the shared field. When the
 * base class asks for a page, the screen either darkens the pager background while a command runs
 * or inflates the precondition fragment. In that fragment it shows either the error container or
 * the fan icon with departure settings. Departure, switch and temperature fields are copied from
 * the shared command view model into a fresh DepartureTimeV3ViewModel, and taps go to the
 * presenter or open other screens.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.sso.SSOWebViewCommandActivity;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vha.controller.IPreconditionListenerContractV3;
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenterV3;
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity;
import com.ixtatia.mm.android.vha.error.PreconditionErrorActivity;
import com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity;
import com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton;
import com.ixtatia.mm.android.view.departuretime.DepartureTimeV3ViewModel;
import com.ixtatia.mm.android.view.departuretime.DeparturetimeViewV3;

import javax.inject.Inject;

public class PreconditionV3Activity extends BaseRemoteCommandActivity implements IPreconditionListenerContractV3.IRemotePreconditionListener {

    /**
     * Filled through the application component in onInitialize; bindTemperatureModel formats
     * single temperatures and ranges with it.
     */
    @Inject
    MeasurementProvider measurementProvider;

    @BindView(com.ixtatia.mmchina.android.R.id.view_pager_indicator)
    ViewPagerIndicator viewPagerIndicator;

    /**
     * Stays null until closeWithTransition takes its not-running branch, so getDepartureTimeView
     * returns null and bindViewModel returns early until then.
     */
    private View fragmentView;

    /**
     * Builds the launch intent. The "vehicle-id" extra must keep this key, because openLinkout and
     * getPreconditionPresenter read it back under the same name.
     */
    @NonNull
    public static Intent createIntent(Context activity, String vehicleId) {
        Intent preconditionActivity = new Intent(activity, PreconditionV3Activity.class);
        preconditionActivity.putExtra("vehicle-id", vehicleId);

        return preconditionActivity;
    }

    /**
     * Enters with a slide-up animation; closeWithAnimation pairs this with slide-down on exit.
     */
    public static void start(Activity activity, String vehicleId) {
        activity.startActivity(createIntent(activity, vehicleId));
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @Override
    View createPageView(ViewGroup parent, int pos) {
        // Each page is a fresh basic command view: closeWithTransition fills it, then the
        // execution button found inside it goes to bindRevealButton.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View precondView = inflater.inflate(R.layout.remote_command_basic_view, parent, false);
        closeWithTransition(precondView);
        bindRevealButton(precondView, (MmCommandExecutionButton) precondView.findViewById(R.id.btn_command_execution));

        return precondView;
    }

    /**
     * Picks the layout from the current state. Example: a running command without a warning gets
     * the mainBlack90 background and leaves fragmentView as it was; an idle model whose
     * getHasWarning is true gets the fragment inflated and the error container shown.
     */
    private void closeWithTransition(View precondView) {
        // getPagerPageCount always returns 1 here, so the indicator is always gone.
        viewPagerIndicator.setVisibility(getPagerPageCount() == 1 ? View.GONE : View.VISIBLE);

        if (isCommandInProgress() && !isErrorState()) {
            findViewById(R.id.command_pager_layout).setBackgroundColor(AppResources.getColor(R.color.mainBlack90));
        } else {
            findViewById(R.id.command_pager_layout).setBackgroundResource(R.drawable.background_android);
            // Reassigned on every call that reaches this branch, so updateFanIcon, showErrorState
            // and getDepartureTimeView then work on the newest inflated fragment.
            fragmentView = inflateIntoContent(precondView, R.layout.remote_command_precond_fragment_v3);
            if (isErrorState()) {
                showErrorState();
            } else {
                updateFanIcon();
                bindViewModel(new DepartureTimeV3ViewModel());
            }
        }
    }

    /**
     * Restores the normal look: the fan icon and departure settings are shown, and the error
     * container is made INVISIBLE, so it keeps its space. Nothing changes if the fragment lacks
     * the icon or the error container.
     */
    private void updateFanIcon() {
        ImageView iconView = fragmentView.findViewById(R.id.ventilator_icon);
        View errorContainer = fragmentView.findViewById(R.id.error_container);
        View departureSettingsRootLayout = getDepartureTimeView().findViewById(R.id.departure_settings_root_layout);

        if (iconView == null || errorContainer == null) {
            return;
        }

        iconView.setVisibility(View.VISIBLE);
        departureSettingsRootLayout.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.INVISIBLE);

        // Uses the active fan when isWarningState is true, which in this class means the model
        // reports preconditioning as active.
        iconView.setImageResource(
                isWarningState()
                        ? R.drawable.ic_fan_precon_active
                        : R.drawable.ic_fan_precon_inactive
        );

    }

    /**
     * The inverse of updateFanIcon: the icon and departure block leave the layout (GONE) and the
     * error container is shown.
     */
    private void showErrorState() {
        ImageView iconView = fragmentView.findViewById(R.id.ventilator_icon);
        View errorContainer = fragmentView.findViewById(R.id.error_container);
        View departureSettingsRootLayout = getDepartureTimeView().findViewById(R.id.departure_settings_root_layout);

        if (iconView == null || errorContainer == null) {
            return;
        }

        iconView.setVisibility(View.GONE);
        departureSettingsRootLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, because binding looks up
        // view_pager_indicator in this content, and closeWithTransition uses that field.
        setContentView(R.layout.remote_command_activity_vclass);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // This must run before presenter is cleared, because getPreconditionPresenter would
        // otherwise build a fresh presenter just for this call.
        getPreconditionPresenter().release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        getPreconditionPresenter().stop();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter starts after super.onResume and stops before super.onPause, so it runs
        // only between those two calls.
        getPreconditionPresenter().start();

        // The close listener is set again on every resume.
        setupCloseButton(findViewById(com.ixtatia.mmchina.android.R.id.close_button));
    }

    @Override
    protected void onInitialize() {
        // Injection fills measurementProvider and the inherited fields, such as toast, which
        // finishAfterMessage uses.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void setupCloseButton(View closeButton) {
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        // overridePendingTransition is called right after finish so that the slide-down animation
        // applies to this exit.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Remote Engine View";
    }

    @Override
    void updateViews() {
        // The views are rebuilt only once the model carries a VIN; onPauseContent, like loadData,
        // just calls initViews.
        if (viewModel.getVin() != null) {
            onPauseContent();
        }
    }

    @Override
    void loadData() {
        initViews();
    }

    @Override
    void onPauseContent() {
        initViews();
    }

    @Override
    public void onReveal(View anchorView) {
        // No start or stop is sent while a command is running.
        if (!getCommandViewModel().isViewActive()) {
            getPreconditionPresenter().togglePrecondition();
        }
    }

    @Override
    public void onPreconditionComplete() {
        ImageView iconView = findViewById(R.id.ventilator_icon);
        View errorContainer = findViewById(R.id.error_container);
        DeparturetimeViewV3 departureTimeView = getDepartureTimeView();

        if (iconView == null || errorContainer == null || departureTimeView == null) {
            finishAfterMessage(true, R.string.Notification_FailureCommand);
            return;
        }

        View departureSettingsRootLayout = departureTimeView.findViewById(R.id.departure_settings_root_layout);

        iconView.setVisibility(View.GONE);
        departureSettingsRootLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommandError(int errorCode) {
        // Hands the error code to the error screen as text, then closes this one.
        PreconditionErrorActivity.start(this, PreconditionErrorActivity.populateViews(), String.valueOf(errorCode), getCommandViewModel().getVin(), isWarningState());
        finish();
    }

    /**
     * Does nothing without the departure view. Otherwise it fills the new model in three parts
     * (departure, switch, temperature) and binds it to the view only after all three are set.
     */
    private void bindViewModel(DepartureTimeV3ViewModel departureTimeViewModel) {
        DeparturetimeViewV3 departureTimeView = getDepartureTimeView();

        if (departureTimeView == null) {
            return;
        }

        departureTimeViewModel.setDepartureTimeSupported(getCommandViewModel().getDepartureEnabled());

        bindDepartureModel(getCommandViewModel(), departureTimeViewModel);
        bindSwitchState(getCommandViewModel(), departureTimeViewModel);
        bindTemperatureModel(getCommandViewModel(), departureTimeViewModel);

        departureTimeView.bindViewModel(departureTimeViewModel);
    }

    private void bindDepartureModel(PreconditionCommandViewModelV3 viewModel, DepartureTimeV3ViewModel departureTimeViewModel) {
        // A disabled departure row is dimmed to 40% opacity, not hidden; bindSwitchState applies
        // the same 1.0/0.4 rule to the switch row.
        departureTimeViewModel.setDepartureViewAlpha(viewModel.getDepartureEnabled() ? 1.0f : 0.4f);
        departureTimeViewModel.setDepartureTitle(getString(viewModel.getTitleType() == PreconditionCommandViewModelV3.DepartureTitleType.WEEKLY
                ? R.string.VehicleStatus_Battery_Next_Departure_Time
                : R.string.VehicleStatus_Battery_Departure_Time));

        departureTimeViewModel.setShowDepartureTimeSpinner(viewModel.getValueType() == PreconditionCommandViewModelV3.DepartureValueType.SPINNING);

        String title;
        // WITH_DAY and WITHOUT_DAY show the model's time selection, and SET shows the setting
        // label. Every other type, SPINNING included, falls to the unknown-status text; the
        // spinner flag above is set for SPINNING.
        switch (viewModel.getValueType()) {
            case WITH_DAY:
            case WITHOUT_DAY:
                title = viewModel.getTimeSelection();
                break;
            case SET:
                title = getString(R.string.DepartureTime_Setting);
                break;
            default:
                title = getString(R.string.TirePressure_Title_Substring_StatusUnknown);
                break;
        }

        departureTimeViewModel.setDepartureValue(title);

        departureTimeViewModel.setEqOptimisedNavigationActive(viewModel.getMessageType() == PreconditionCommandViewModelV3.DepartureMessageType.EQ_OPTIMIZED_NAVIGATION_ACTIVE);

        // The flag is the negation of isDepartureProfileSet.
        departureTimeViewModel.setNoDepartureSet(!viewModel.isDepartureProfileSet());
        departureTimeViewModel.setDepartureOnClickListener(this::onDepartureSettingsClicked);
    }

    private void onDepartureSettingsClicked(View view) {
        DepartureTimeSettingsActivity.startActivity(this);
    }

    private void bindTemperatureModel(PreconditionCommandViewModelV3 viewModel, DepartureTimeV3ViewModel departureTimeViewModel) {
        // The seat-climate flag is set in every case. When the temperature is not adjustable the
        // method stops here, leaving the temperature value, spinner and click listener unset on
        // the fresh model.
        departureTimeViewModel.setTemperatureSeatClimateControlActive(viewModel.isTemperatureAdjustable());

        if (!viewModel.isTemperatureAdjustable()) {
            return;
        }

        departureTimeViewModel.setShowTemperatureSpinner(viewModel.getTemperatureType() == PreconditionCommandViewModelV3.TemperatureValueType.SPINNING);

        String temperatureTitle;

        // SINGLE formats getTemperature alone, RANGE formats getTemperature together with
        // getSecondaryTemperature, and both formatters get true as their last argument. Any other
        // type shows the no-data text.
        switch (viewModel.getTemperatureType()) {
            case SET:
                temperatureTitle = getString(R.string.DepartureTime_Setting);
                break;
            case SINGLE:
                temperatureTitle = measurementProvider.formatTemperature(viewModel.getTemperature(), true);
                break;
            case RANGE:
                temperatureTitle = measurementProvider.formatTemperatureRange(viewModel.getTemperature(), viewModel.getSecondaryTemperature(), true);
                break;
            default:
                temperatureTitle = getString(R.string.Global_NoData);
                break;
        }

        departureTimeViewModel.setTemperatureValue(temperatureTitle);

        // The lambda captures the model passed in, so a tap reads the settings URL from that model
        // object.
        departureTimeViewModel.setTemperatureOnClickListener((v) -> this.openTemperatureLinkout(viewModel, v));
    }

    private void openTemperatureLinkout(PreconditionCommandViewModelV3 leafCommandViewModel, View view) {
        String intent = leafCommandViewModel.getTemperatureSettingsUrl();
        int source = R.string.Leaf_Page_Temperatur_Title;
        this.openLinkout(intent, source);
    }

    /**
     * Does nothing when either the URL or the "vehicle-id" extra is null or empty; otherwise it
     * opens the SSO web view with the given string resource id as source.
     */
    protected void openLinkout(String website, int source) {
        String vehicleId = getIntent().getStringExtra("vehicle-id");
        if (!Strings.isNullOrEmpty(website) && !Strings.isNullOrEmpty(vehicleId)) {
            SSOWebViewCommandActivity.start(this, vehicleId, website, source, 1, "[MMA Linkout] Linkout clicked");
        }
    }

    /**
     * The switch state and its enabled flag come from the passed model, and the pending flag from
     * getCommandViewModel. While a change is pending, the spinner shows and no switch listener is
     * set on this fresh model.
     */
    private void bindSwitchState(PreconditionCommandViewModelV3 viewModel, DepartureTimeV3ViewModel departureTimeViewModel) {
        departureTimeViewModel.setPrecondAtDepartureSwitchOn(viewModel.isPrecondAtDepartureActive());

        departureTimeViewModel.setSwitchDisabled(!viewModel.isPrecondAtDepartureEditable());
        departureTimeViewModel.setShowPreconditionAtDepartureSpinner(getCommandViewModel().isPrecondAtDeparturePending());

        if (!getCommandViewModel().isPrecondAtDeparturePending()) {
            departureTimeViewModel.setPreconditionAtDepartureSwitchListener(this::onSwitchChanged);
        }

        departureTimeViewModel.setPreconditionAtDepartureViewAlpha(viewModel.isPrecondAtDepartureEditable() ? 1.0f : 0.4f);
    }

    private void onSwitchChanged(CompoundButton compoundButton, boolean turnedOn) {
        // The switch's new value goes straight to the presenter as setActive.
        getPreconditionPresenter().setActive(turnedOn);
    }

    private DeparturetimeViewV3 getDepartureTimeView() {
        // Null until the fragment has been inflated by closeWithTransition.
        return fragmentView != null ? fragmentView.findViewById(R.id.departure_time_view) : null;
    }

    /**
     * Never returns null. Without a view model it returns a new default
     * PreconditionCommandViewModelV3 on each call, and that object is not stored. Otherwise it
     * casts the shared viewModel to this type.
     */
    private PreconditionCommandViewModelV3 getCommandViewModel() {
        if (viewModel != null) {
            return (PreconditionCommandViewModelV3) viewModel;
        }
        return new PreconditionCommandViewModelV3();
    }

    /**
     * Built on first use, with this activity as listener and the "vehicle-id" extra. The instance
     * is kept in the shared presenter field, so the lifecycle methods and getOrCreatePresenter use
     * the same one until onDestroy clears it.
     */
    protected IPreconditionListenerContractV3.IRemotePreconditionPresenter getPreconditionPresenter() {
        if (presenter == null) {
            presenter = new PreconditionPresenterV3(this, getIntent().getStringExtra("vehicle-id"));
        }

        return (IPreconditionListenerContractV3.IRemotePreconditionPresenter) presenter;
    }

    @Override
    protected IRemoteCommandContract.IRemoteCommandPresenter getOrCreatePresenter() {
        // The base class gets the same lazily built presenter as the lifecycle methods.
        return getPreconditionPresenter();
    }

    // a single page, so the pager indicator stays hidden
    @Override
    int getPagerPageCount() {
        return 1;
    }

    @Override
    boolean isCommandEnabled() {
        return getCommandViewModel().getCommandEnabled();
    }

    @Override
    String getCommandTitle() {
        return getString(R.string.VehicleStatus_PreConditioning);
    }

    @Override
    protected String getStatusText() {
        // Example: while running with preconditioning active, the text is inactivation-pending;
        // while running with it inactive, activation-pending. When idle, the model's subtitle is
        // shown.
        if (isCommandInProgress() && isWarningState()) {
            return AppResources.getString(R.string.VehicleStatus_PreConditioning_Inactivation_Pending);
        } else if (isCommandInProgress() && !isWarningState()) {
            return AppResources.getString(R.string.VehicleStatus_PreConditioning_Activation_Pending);
        } else {
            if (getCommandViewModel() == null) {
                return getString(R.string.Global_NoData);
            }
            return getCommandViewModel().getSubtitle();
        }
    }

    @Override
    String getUseDescription() {
        int useDescriptionResource;

        // TURN_OFF, ignition-on and hood-open each have their own hint; any other information type
        // shows the turn-on-now text.
        switch (getCommandViewModel().getCommandInformationType()) {
            case TURN_OFF:
                useDescriptionResource = R.string.Precondition_TurnOffNow;
                break;
            case INVALID_IGNITION_IS_ON:
                useDescriptionResource = R.string.VehicleStatus_PreConditioning_Ignition_On_Info;
                break;
            case INVALID_ENGINE_HOOD_OPEN:
                useDescriptionResource = R.string.VehicleStatus_PreConditioning_Engine_Hood_Open_Info;
                break;
            default:
                useDescriptionResource = R.string.Precondition_TurnOnNow;
        }

        return getString(useDescriptionResource);
    }

    /**
     * Left empty: this screen does nothing on PIN entry, collapse or page reveal.
     */
    @Override
    void onPinEntered(EnterPinActivity.EntryType entryType) {
    }

    @Override
    public void onCollapse(View anchorView) {
    }

    @Override
    void onPageRevealed() {
    }

    @Override
    void finishAfterMessage(boolean remoteCommandSuccess, int successMessageId) {
        // Shows the message as a flagged toast; the success flag is not read and the screen stays
        // open.
        toast.showToastFlagged(AppResources.getString(successMessageId), true);
    }

    @Override
    int getCommandIconResource() {
        // The pre-heat-on icon is used while preconditioning is active, the auxiliary-heat icon
        // otherwise.
        if (isWarningState()) {
            return R.drawable.icon_dash_pre_heat_on;
        }
        return R.drawable.icon_dash_aux_heat;
    }

    @Override
    protected boolean isCommandInProgress() {
        // The model's isViewActive flag; onReveal checks the same flag before toggling.
        return getCommandViewModel().isViewActive();
    }

    @Override
    protected int getSubtitleColorResource() {
        // The subtitle turns red when the model reports a warning; otherwise the base colour is
        // used.
        if (getCommandViewModel() != null && isErrorState()) return R.color.mainRed;
        return super.getSubtitleColorResource();
    }

    /**
     * Error state here means the model's getHasWarning, while isWarningState means preconditioning
     * is active; each caller must pick the right one of the two.
     */
    protected boolean isErrorState() {
        return getCommandViewModel().getHasWarning();
    }

    @Override
    boolean isWarningState() {
        if (getCommandViewModel() == null) return false;

        return getCommandViewModel().isPreconditionActive();
    }
}
