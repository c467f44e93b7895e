/*
 * Profile screen that shows the signed-in user's name and login id, three privacy and notification
 * toggles, a security-code entry, unit settings, messages, and clear-data and logout actions.
 * ProfilePresenter loads and saves the data and reports back through the IProfileListener
 * callbacks here, which fill in the views or show errors. onResume stores each toggle's listener
 * in a map before asking the presenter for settings. setToggleCheckedSilently then applies the
 * loaded values without firing those listeners and attaches them afterwards. Results from the PIN
 * and unit-settings screens come back through onActivityResult and show a timed success banner.
 */
package com.ixtatia.mm.android.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.onboarding.CoachingActivity;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity;
import com.ixtatia.mm.android.profile.presenter.IProfileListener;
import com.ixtatia.mm.android.profile.presenter.ProfilePresenter;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.ClearDataFailedDialog;
import com.ixtatia.mm.android.settings.UnitSettingsActivity;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.vha.EnterPinActivity;
import com.ixtatia.mm.android.vha.controller.PinPresenter;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class ProfileActivity extends BaseAuthenticatedActivity implements View.OnClickListener, IProfileListener {

    @BindView(R.id.data_collection_switch_container)
    OscarToggleListItem dataCollectionItem;

    @BindView(R.id.access_current_location_switch_container)
    OscarToggleListItem accessCurrentLocationItem;

    @BindView(R.id.push_notification_switch_container)
    OscarToggleListItem newsPushNotificationItem;

    @BindView(R.id.profile_picture)
    ImageView profilePicture;

    @BindView(R.id.profile_name)
    TextView textUsername;

    @BindView(R.id.profile_login_id)
    TextView textLoginId;

    @BindView(R.id.button_cleardata)
    Button clearDataButton;

    @BindView(R.id.button_logout)
    Button logoutButton;

    @BindView(R.id.profile_linkout_view)
    RelativeLayout profileLinkoutView;

    @BindView(R.id.profile_edit_link)
    TextView editProfileLink;

    @BindView(R.id.set_security_code_container)
    RelativeLayout setSecurityCodeContainer;

    @BindView(R.id.set_security_code)
    TextView setSecurityCode;

    @BindView(R.id.profile_toolbar)
    Toolbar toolbar;

    @BindView(R.id.profile_view_circle_badge)
    CircleBadgeView circleBadgeCounter;

    @BindView(R.id.unit_settings_container)
    OscarTouchListItem unitSettingsContainer;

    @BindView(R.id.charging_transaction_container)
    RelativeLayout transactionLayout;

    @BindView(R.id.message_banner)
    InfoBanner successBanner;

    @Inject
    SessionManager sessionManager;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    @Inject
    AlertDialogUtil alertDialogUtil;

    @Inject
    UrlUtils urlUtils;

    @Inject
    EasterEggHelper easterEggHelper;

    private ProfilePresenter presenter;
    /**
     * Keyed by toggle button; a stored listener only becomes active on its button when
     * setToggleCheckedSilently reattaches it, and a button with no entry is left with no listener
     * at all.
     */
    private final Map<SwitchCompat, CompoundButton.OnCheckedChangeListener> toggleListeners = new HashMap<>();
    /**
     * Stays false until the presenter calls onOnewebLinkoutLoaded; it decides which URL the
     * edit-profile dialog opens.
     */
    private boolean oneWebEnabled = false;
    /**
     * Set from onUserLoaded; it decides whether tapping the security-code row starts the set flow
     * or the change flow.
     */
    private boolean securityCodeSet;

    @Override
    protected void setUpContent() {
        // Dependencies are injected before the layout is inflated, and ButterKnife.bind must
        // follow setContentView because it looks the bound views up in the inflated layout.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        setContentView(R.layout.profile_activity);
        ButterKnife.bind(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Profile";
    }

    @Override
    public void onClick(View v) {
        // Only four views route here, because onResume registers this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.button_cleardata:
                // Any exception thrown while building or showing the confirmation dialog is caught
                // and logged, so it never leaves onClick.
                try {
                    confirmClearData();
                } catch (Exception ex) {
                    Logger.error("Unregistering Push Notifications unsuccessful");
                }
                break;
            case R.id.button_logout:
                // Logout in this class only asks the presenter to unregister push notifications
                // and records an analytics action; nothing here ends the session directly.
                presenter.unregisterPushNotifications();
                omnitureAnalytics.trackPlainAction("User logged out");
                break;
            case R.id.profile_linkout_view:
                openMessages();
                break;
            case R.id.unit_settings_container:
                // Request code 101 is matched in onActivityResult to handle the unit-settings
                // result.
                startActivityForResult(new Intent(this, UnitSettingsActivity.class), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are dropped here, so both result
        // handlers can use data without a null check.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Request codes 12 and 52 are both treated as PIN entry results.
            case 12:
            case 52:
                handleEnterPinResult(data);
                break;
            case 101:
                handleUnitSettingsResult(data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner stays up until settings load, a settings error arrives, data is cleared or
        // device deletion fails.
        showLoadingSpinner();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        easterEggHelper.attachTokenMenu(this, profilePicture, oAuthService);
        // The presenter is created once per activity instance, after the views are bound; onResume
        // relies on it being non-null.
        presenter = new ProfilePresenter(this, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the home item included, finishes the screen before the base class
        // handles it.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View aView) {
        super.onBackPressed();
    }

    @OnClick(R.id.toolbar_info)
    public void onInfoButtonClick(View aView) {
        LegalActivity.start(this);
    }

    @OnClick(R.id.set_security_code_container)
    public void onSetSecurityCodeClicked() {
        // Without an existing code the user goes through coaching and then the set flow; with one
        // they go straight to the change flow.
        if (!securityCodeSet) {
            PinCoachingActivity.start(this, EnterPinActivity.EntryType.SET, false);
        } else {
            EnterPinActivity.start(this, EnterPinActivity.EntryType.CHANGE, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three listeners are stored before loadUserSettings, so onSettingsLoaded can reattach
        // them. Each resume stores fresh listeners under the same button keys, which replaces the
        // old ones.
        bindAccessLocationListener();

        presenter.loadUrls();
        bindDataCollectionListener();
        bindNewsPushListener();

        presenter.loadUser();
        presenter.loadUserSettings();
        presenter.loadFeatures();

        // Click listeners are set again on every resume; each call replaces the previous listener.
        clearDataButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        profileLinkoutView.setOnClickListener(this);
        unitSettingsContainer.setOnClickListener(this);

        updateCircleBadge();
    }

    @Override
    public void onPause() {
        // Outstanding requests are cancelled and the banner is hidden before the base pause runs.
        cancelPendingRequests();
        successBanner.hide();
        super.onPause();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @OnClick(R.id.charging_transaction_container)
    public void onMyTransactionClickClicked() {
        startActivity(new Intent(ProfileActivity.this, ChargingTransactionActivity.class));
    }

    @Override
    public void onLocalDataReset() {
        CoachingActivity.startClearingTask(OscarApplication.getInstance());
    }

    @Override
    public void onInboxCountLoaded(int inboxCount) {
        circleBadgeCounter.setCounter(inboxCount);
    }

    @Override
    public void onUrlsLoaded(Urls urls) {
        // The edit link is only made clickable and yellow once URLs have loaded. The lambda reads
        // oneWebEnabled when tapped, not when the URLs arrive.
        editProfileLink.setOnClickListener(view -> onEditProfileClicked(urls, view));
        editProfileLink.setTextColor(getResources().getColor(R.color.mainYellow));
    }

    @Override
    public void onUserLoaded(User user, boolean securityCodeSet) {
        // A null field leaves the view's current text in place rather than blanking it.
        if (user.getAccountIdentifierText() != null) {
            textLoginId.setText(user.getAccountIdentifierText());
        }
        if (user.getFormattedName() != null) {
            textUsername.setText(user.getFormattedName());
        }
        updateSecurityCodeButton(securityCodeSet);
    }

    @Override
    public void onSettingsLoaded(UserSettings settings) {
        // Values are applied silently, so loading settings does not trigger analytics or a save.
        // The location toggle comes from local preferences, not from the loaded settings.
        setToggleCheckedSilently(dataCollectionItem.getToggleButton(), settings.isTrackAppUsage());
        setToggleCheckedSilently(newsPushNotificationItem.getToggleButton(), settings.isNotifyOnNewsfeed());
        setToggleCheckedSilently(accessCurrentLocationItem.getToggleButton(), appPreferences.isAccessCurrentLocation());
        hideLoadingSpinner();
    }

    @Override
    public void onSettingsFailure(final boolean checked, final Throwable t) {
        // Puts the news toggle back to the value the presenter passes. The change is silent, so
        // onNewsPushToggled does not run again.
        setToggleCheckedSilently(newsPushNotificationItem.getToggleButton(), checked);
        errorActionBuilder.withErrorType(UiErrorType.LOAD_USERDATA_ERROR).build().handle(t);
    }

    @Override
    public void onDataCleared() {
        hideLoadingSpinner();
        AppStartActivity.start(this);
    }

    protected void showEditProfileDialog(final String baseUrl) {
        alertDialogUtil.showDialog(this,
                getResources().getString(R.string.Profile_Edit),
                getResources().getString(R.string.Profile_Edit_Message),
                getResources().getString(R.string.VehicleStatus_Service_Alert_Action),
                getResources().getString(R.string.Cancel),
                (dialog, which) -> openLinkout(baseUrl, dialog, which),
                (dialog, which) -> dismissDialog(dialog, which));
    }

    @Override
    public void onSettingsError(final Throwable t) {
        hideLoadingSpinner();
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).build().handle(t);
    }

    @Override
    public void onEmobilityLoaded(boolean isEmobilityEnabled, boolean isCommandFeatureEnabled) {
        // The charging transaction row is shown only when e-mobility and the command feature are
        // both enabled; for example, true and false hides it.
        transactionLayout.setVisibility((isEmobilityEnabled && isCommandFeatureEnabled) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDeleteDeviceFailed() {
        final ClearDataFailedDialog dialog = new ClearDataFailedDialog(this);
        dialog.setRetryListener((d, w) -> onClearDataFailedRetry(d, w));
        // If the activity is already finishing, neither the spinner is hidden nor the retry dialog
        // shown.
        if (!isFinishing()) {
            hideLoadingSpinner();
            dialog.show();
        }
    }

    @Override
    public void onUserLoadFailed() {
        // A failed user load sends the user to the dashboard with the back stack collapsed.
        DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
    }

    @Override
    public void onFeaturesLoadFailed(Throwable throwable) {
        Logger.error(throwable);
        // If features fail to load, unit settings are hidden, since their availability is unknown.
        unitSettingsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onOnewebLinkoutLoaded(boolean isEnabled) {
        oneWebEnabled = isEnabled;
    }

    @Override
    public void onUnitSelectionLoaded(boolean isEnabled) {
        unitSettingsContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    private void handleEnterPinResult(Intent data) {
        if (!data.hasExtra("EXECUTION_TYPE")) {
            return;
        }

        // The hasExtra check above means the default of 100 is never used. The value is compared
        // against enum ordinals; for example, a value equal to CHANGE.ordinal() shows the "PIN
        // changed" banner, and a value matching none of the three shows nothing.
        final int executionType = data.getIntExtra("EXECUTION_TYPE", 100);

        int successMessage;
        if (executionType == EnterPinActivity.EntryType.SET.ordinal()) {
            successMessage = R.string.Mercedes_Me_PIN_Set;
        } else if (executionType == EnterPinActivity.EntryType.CHANGE.ordinal()) {
            successMessage = R.string.Mercedes_Me_PIN_Changed;
        } else if (executionType == EnterPinActivity.EntryType.RESET.ordinal()) {
            successMessage = R.string.Mercedes_Me_PIN_Reset;
        } else {
            return;
        }

        showSuccessBanner(AppResources.getString(successMessage));
    }

    private void handleUnitSettingsResult(Intent data) {
        // A banner appears only when the result's data URI is exactly the string "SAVED".
        if (data.getData() != null && data.getData().toString().equals("SAVED")) {
            showSuccessBanner(AppResources.getString(R.string.Settings_UnitSettingsSavingSuccessBanner_Title));
        }
    }

    private void onClearDataFailedRetry(DialogInterface dialog, int which) {
        clearData();
    }

    private void onClearDataConfirmed(DialogInterface dialog, int which) {
        clearData();
    }

    private void setToggleCheckedSilently(CompoundButton button, boolean isChecked) {
        // The listener is removed before setChecked so the change fires no callback, then it is
        // restored from the map. A button missing from the map keeps no listener.
        button.setOnCheckedChangeListener(null);
        button.setChecked(isChecked);
        button.setOnCheckedChangeListener(toggleListeners.get(button));
    }

    private void onEditProfileClicked(Urls urls, View view) {
        // The choice between the OneWeb URL and the user-profile URL depends on the flag as it
        // stands at click time.
        if (oneWebEnabled) {
            showEditProfileDialog(urls.getOneWebUrl());
        } else {
            showEditProfileDialog(urls.getUserProfileUrl());
        }
    }

    private void openLinkout(String accountUrl, DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored; the parsed URL is opened together with the
        // linkout analytics action.
        urlUtils.openUri(this, Uri.parse(accountUrl), omnitureAnalytics, "[MMA Linkout] Linkout clicked", null);
    }

    private void onAccessLocationToggled(CompoundButton button, boolean isChecked) {
        // Values are tracked with a leading space, as " 1" or " 0".
        omnitureAnalytics.trackAction("Charging Notifications Toggle toggled", isChecked ? " 1" : " 0");
        // Turning the toggle off asks for confirmation first. Cancel and back-cancel both switch
        // it silently back on, and only the positive button stores false. Turning it on stores
        // true at once with no dialog.
        if (!isChecked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(AppResources.getString(R.string.Settings_RestrictCurrentLocation_Android));
            builder.setMessage(AppResources.getString(R.string.Settings_RestrictCurrentLocationBody_Android) + "\r\n\n" + AppResources.getString(R.string.Profile_LocationToggle_InfoText));
            builder.setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android), (dialog, which) -> keepLocationAccess(dialog, which));
            builder.setPositiveButton(AppResources.getString(R.string.Settings_RestrictCurrentLocationConfirmOff_Android), (dialog, which) -> disableLocationAccess(dialog, which));
            builder.setOnCancelListener(dialog -> setToggleCheckedSilently(accessCurrentLocationItem.getToggleButton(), true));
            builder.create().show();
        } else {
            appPreferences.setAccessCurrentLocation(true);
        }

    }

    private void showSuccessBanner(final String message) {
        // The null check keeps this from failing if the banner view is not bound.
        if (successBanner == null) {
            return;
        }
        successBanner.setAnimationTiming(1000L, 3000L);
        successBanner.showText(message, true);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void onNewsPushToggled(CompoundButton button, boolean isChecked) {
        omnitureAnalytics.trackAction("Hotnews Notifications Toggle toggled", isChecked ? " 1" : " 0");
        // The presenter receives the new news value together with the current data-collection
        // toggle, so it always gets both settings as a pair.
        presenter.updateNewsPush(isChecked, dataCollectionItem.isToggleOn());
    }

    private void updateSecurityCodeButton(final boolean isSet) {
        this.securityCodeSet = isSet;

        // The row is visible only for the special user state that PinPresenter recognises, but its
        // label is updated even while hidden.
        final boolean isBusinessUser = PinPresenter.isSpecialUserState(appPreferences.getUserState());

        setSecurityCodeContainer.setVisibility(isBusinessUser ? View.VISIBLE : View.GONE);
        setSecurityCode.setText(isSet ?
                R.string.Mercedes_Me_Change_PIN :
                R.string.Mercedes_Me_Create_PIN);
    }

    private void disableLocationAccess(DialogInterface dialog, int which) {
        appPreferences.setAccessCurrentLocation(false);
    }

    private void onDataCollectionToggled(CompoundButton button, boolean isChecked) {
        omnitureAnalytics.trackAction("Track App Usage Toggle toggled", isChecked ? " 1" : " 0");
        // Analytics collection is switched on or off to match the toggle before the settings are
        // sent to the presenter.
        omnitureAnalytics.setEnabled(isChecked);
        // Argument order here is data collection first, then news, the reverse of the roles in
        // onNewsPushToggled.
        presenter.updateSettings(isChecked, newsPushNotificationItem.isToggleOn());
    }

    private void bindDataCollectionListener() {
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> onDataCollectionToggled(button, isChecked);
        // The listener is only stored here; it takes effect when setToggleCheckedSilently next
        // runs for this button.
        toggleListeners.put(dataCollectionItem.getToggleButton(), listener);
    }

    private void keepLocationAccess(DialogInterface dialog, int which) {
        dialog.dismiss();
        // After dismissal the toggle is silently switched back on, because it already shows off
        // from the user's tap.
        setToggleCheckedSilently(accessCurrentLocationItem.getToggleButton(), true);
    }

    private void bindNewsPushListener() {
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> onNewsPushToggled(button, isChecked);
        toggleListeners.put(newsPushNotificationItem.getToggleButton(), listener);
    }

    private void bindAccessLocationListener() {
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> onAccessLocationToggled(button, isChecked);
        toggleListeners.put(accessCurrentLocationItem.getToggleButton(), listener);
    }

    private void updateCircleBadge() {
        // Skipped when preferences or messages are missing. Otherwise the local unread count is
        // shown first, then the presenter loads the stored count.
        if (appPreferences == null || appPreferences.getInboxUrl() == null) {
            return;
        }
        circleBadgeCounter.setCounter(appPreferences.getInboxCount());
        presenter.loadInboxCount();
    }

    private void confirmClearData() {
        // There is no negative button, so the dialog is closed without clearing by dismissing it,
        // for example with back.
        new AlertDialog.Builder(this)
                .setTitle(R.string.Settings_ClearDataHistory)
                .setMessage(R.string.Settings_ClearDataHistoryMessage)
                .setPositiveButton(R.string.Settings_ClearDataHistoryConfirm_Android, (dialog, which) -> onClearDataConfirmed(dialog, which))
                .show();
    }

    private void clearData() {
        // The spinner shown here is hidden by onDataCleared or, on failure, by
        // onDeleteDeviceFailed, whose retry dialog calls this method again.
        showLoadingSpinner();
        omnitureAnalytics.trackPlainAction("Clear Data in Profile clicked");
        presenter.deleteDevice();
    }

    private void openMessages() {
        // Opens the inbox URL from preferences in the SSO web view, titled with the My Messages
        // string and tagged with the linkout analytics action.
        SSOWebViewActivity.launchForResult(
                this,
                new SSOWebViewConfiguration(appPreferences.getInboxUrl(), R.string.Profile_MyMessages, 0, "[MMA Linkout] Linkout clicked"));
    }
}
