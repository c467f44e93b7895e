/*
 * Backs an abstract screen for entering or editing a saved place's address. Each resume loads
 * points of interest, then the current vehicle's feature enablements, to set whether the voice mic
 * shows before the list goes to the subclass's showFavorite. An address comes from typing, from
 * speech fed in as a keyboard Done action, or from the device location. Typed searches go through
 * addressSelectionController inside a box around currentLocation, and location lookups are reverse
 * searches. The screen swaps to the results view while searching and back to the details view when
 * a result or error arrives. Saving runs through subscribeCompletable, which sets the activity
 * result.
 */
package com.ixtatia.mm.android.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.poi.PointOfInterest;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.permissions.PermissionsUtil;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.edittext.OscarEdittext;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply setEditing, deleteAddress, showSendToCarLocation and showFavorite; this class
 * owns the view switching, location handling and search flow.
 */
public abstract class EditFavoriteActivity extends BaseAuthenticatedActivity {

    @BindView(R.id.edit_favorite_help_message)
    TextView helpMessage;

    @BindView(R.id.edit_favorite_details_container)
    View detailsContainer;

    @BindView(R.id.edit_favorite_results_container)
    View resultsContainer;

    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title)
    TextView titleView;

    @BindView(R.id.remove_address)
    TextView removeAddress;

    @BindView(R.id.send_address_button)
    Button sendAddress;

    @Inject
    AppPreferences appPreferences;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    AddressSelectionController addressSelectionController;

    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;

    @Inject
    LocationService locationService;

    @Inject
    PoiRepository poiRepository;

    @Inject
    OscarToast oscarToast;

    @BindView(R.id.use_current_location)
    TextView useCurrentLocation;

    @BindView(R.id.address_input_mic)
    ImageView micIcon;

    @BindView(R.id.address_input_clear)
    ImageView clearIcon;

    @BindView(R.id.address_field)
    OscarEdittext addressField;

    @BindView(com.ixtatia.mmchina.android.R.id.spinner_container)
    LoadingSpinnerView transparentLoadingSpinner;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.current_location_not_enabled)
    View currentLocationNotEnabled;

    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    ImageView confirmButton;

    /**
     * Kept so showPointOfInterest can detach the previous watcher before adding a new one, so
     * repeated calls do not stack watchers.
     */
    protected TextWatcher textWatcher;

    @Inject
    AlertDialogUtil alertDialogUtil;

    private InputMethodManager inputMethodManager;

    /**
     * Mic visibility used whenever the field is empty; starts at 0, which equals View.VISIBLE,
     * until voice enablement is applied.
     */
    protected int visibility;

    /**
     * Last known device location; submitAddress reuses it to skip waiting for a new fix.
     */
    protected Location currentLocation;

    /**
     * The points-of-interest load started in onResume and removed in onPause, so each resume
     * starts one fresh load.
     */
    private Subscription subscription;

    /**
     * Set true by showDetailsView and by the text watcher when the text differs from the place's
     * name.
     */
    protected boolean addressChanged = false;

    /**
     * When true, finishWithResult finishes the activity whatever canFinish says.
     */
    protected boolean isEdit;

    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Called from onCreate with the IS_EDIT extra, after the views are bound.
     */
    protected abstract void setEditing(boolean isEditing);

    @NonNull
    static Intent createCustomFavoriteIntent(Context context, @Nullable String favoriteId) {
        Intent intent = new Intent(context, EditCustomFavoriteActivity.class);
        intent.putExtra("frontendId", favoriteId);
        return intent;
    }

    /**
     * With a null id the given class opens; with an id, clazz is ignored and
     * EditCustomFavoriteActivity opens. ADD_ADDRESS becomes the toolbar title, and the request
     * code is 0.
     */
    public static void start(Activity activity, Class<? extends EditFavoriteActivity> clazz, String favoriteId, @Nullable String addAddress, boolean isEdit) {
        Intent intent;

        if (favoriteId == null) {
            intent = new Intent(activity, clazz);
        } else {
            intent = createCustomFavoriteIntent(activity, favoriteId);
        }
        intent.putExtra("ADD_ADDRESS", addAddress);
        intent.putExtra("IS_EDIT", isEdit);

        activity.startActivityForResult(intent, 0);
    }

    /**
     * Matches a dialog click-listener signature; which is ignored, and a null dialog is skipped.
     */
    private static void dismissDialog(DialogInterface dialogToDismiss, int which) {
        if (dialogToDismiss != null) {
            dialogToDismiss.dismiss();
        }
    }

    /**
     * Storing before refreshing means a newly arrived fix starts a reverse lookup right away.
     */
    private void setCurrentLocation(Location location) {
        currentLocation = location;
        updateCurrentLocationResults();
    }

    /**
     * Text present shows the clear icon; empty text shows the mic with the enablement-driven
     * visibility, so the mic stays hidden when voice search is off.
     */
    private void updateIconVisibility(Editable editable) {
        if (editable.length() > 0) {
            micIcon.setVisibility(View.GONE);
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
            micIcon.setVisibility(visibility);
        }
    }

    private void clearAddressField(View view) {
        addressField.getText().clear();
        addressField.applyEllipsis();
        addressField.clearFocus();
        addressField.setSelected(false);
        // Turning focusability off and back on makes the field drop focus while staying editable
        // by touch.
        addressField.setFocusableInTouchMode(false);
        addressField.setFocusable(false);
        addressField.setFocusableInTouchMode(true);
        addressField.setFocusable(true);
        addressField.setHint(AppResources.getString(R.string.Location_SearchPrompt));
    }

    /**
     * Reverse lookup at a point; a result goes through finishSendToCar and an error returns to the
     * details view.
     */
    private void searchNearLocation(LatLng latLng) {
        addSubscription(addressSelectionController.findAddressAt(this, latLng, resultsContainer.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::finishSendToCar,
                        this::logDeviceError
                )
        );
    }

    /**
     * Forward search within the bounds; success shows the chosen location in the details view. The
     * keyboard is hidden as soon as the search is subscribed, not when results arrive.
     */
    private void searchAddress(LatLngBounds newBounds, String address) {
        addSubscription(addressSelectionController.searchAddress(this, address, newBounds, resultsContainer.getId(), clearIcon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onSendToCarLocationSelected,
                        this::showSettingsError
                )
        );

        inputMethodManager.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
    }

    private void searchAround(String address, Location location) {
        // With no location, the bounds collapse to the single point (0,0). With one, the box spans
        // 0.05 degrees each way: at 48.10, 11.50 it runs from 48.05, 11.45 to 48.15, 11.55.
        LatLngBounds currentBounds = new LatLngBounds.Builder().include(new LatLng(0, 0)).build();
        LatLngBounds newBounds = currentBounds;
        if (location != null) {
            newBounds = new LatLngBounds.Builder()
                    .include(new LatLng(location.getLatitude() - 0.05D, location.getLongitude() - 0.05D))
                    .include(new LatLng(location.getLatitude() + 0.05D, location.getLongitude() + 0.05D))
                    .build();
        }
        showResultsView();
        searchAddress(newBounds, address);
    }

    /**
     * A save failed: a network failure shows a toast, and the overlay and remove option set by
     * disableRemoveAddress are restored.
     */
    private void handleFailure(Throwable throwable) {
        networkFailureToastHandler.handleIfAssignable(throwable);
        enableRemoveAddress();
    }

    private void applyVoiceEnablement(List<PointOfInterest> pois, Boolean enablementEnabled) {
        // Visibility is set before showFavorite so the subclass sees the current mic state.
        visibility = enablementEnabled ? View.VISIBLE : View.GONE;
        showFavorite(pois);
    }

    /**
     * Only ACTIVATED counts as enabled; any other enablement value yields false.
     */
    private static Boolean isVoiceAddressSearchEnabled(List featureStatuses) {
        return FeatureStatusUtil.getEnablement(featureStatuses, "VOICE_ADDRESS_SEARCH") == Enablement.ACTIVATED;
    }

    private boolean onAddressEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the Done action submits; submitAddress always returns true, so Done is consumed and
        // other actions fall through to default handling.
        return actionId == EditorInfo.IME_ACTION_DONE && submitAddress();
    }

    private void startVoiceRecognition(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Request code 1583 is matched in onActivityResult to read the spoken text.
        startActivityForResult(intent, 1583);
    }

    private void onSendToCarLocationSelected(final SendToCarLocation sendToCarLocation) {
        showSendToCarLocation(sendToCarLocation);
        showDetailsView();
    }

    private void setLocationAndSearch(String address, Location location) {
        // Caches the fetched location so later submits search at once.
        currentLocation = location;
        searchAround(address, location);
    }

    private void showFetchError(Throwable throwable) {
        networkFailureToastHandler.handleIfAssignable(throwable);
    }

    private void loadVoiceEnablement(final List<PointOfInterest> pois) {
        // Looked up for the current vehicle's VIN. On error a toast shows and the favorites still
        // display, with visibility left as it was.
        addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                .map(EditFavoriteActivity::isVoiceAddressSearchEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enablementEnabled -> applyVoiceEnablement(pois, enablementEnabled),
                        throwable -> {
                            showFetchError(throwable);
                            showFavorite(pois);
                        })
        );
    }

    private void onRemoveAddressClicked(View view) {
        deleteAddress();
    }

    /**
     * Used for address search failures; the user returns to the details view.
     */
    private void showSettingsError(Throwable throwable) {
        networkFailureToastHandler.handleIfAssignable(throwable);
        showDetailsView();
    }

    /**
     * ADDRESS_CHANGED is always true. The activity finishes when canFinish is false or isEdit is
     * true; with canFinish true and isEdit false the result is set but the screen stays open.
     */
    private void finishWithResult(boolean canFinish) {
        Intent intent = new Intent();
        intent.putExtra("FROM_EDITFAVORITE_ACTIVITY", true);
        intent.putExtra("ADDRESS_CHANGED", true);
        setResult(Activity.RESULT_OK, intent);
        if (!canFinish || isEdit) {
            finish();
        }
    }

    private void finishSendToCar(final SendToCarLocation sendToCarLocation) {
        showSendToCarLocation(sendToCarLocation);
        // The disambiguation dialog, if shown, is found by its class's simple name as tag and
        // removed before returning to details.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AddressDisambiguationDialogFragment.class.getSimpleName());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        showDetailsView();
    }

    private void logDeviceError(Throwable throwable) {
        networkFailureToastHandler.handleIfAssignable(throwable);
        showDetailsView();
    }

    private void onAddressSaved(boolean canFinish) {
        finishWithResult(canFinish);
    }

    /**
     * Favorites failing to load leaves this screen and opens the drawer activity instead.
     */
    private void onFavoritesLoadError(Throwable throwable) {
        Logger.error(throwable.getMessage(), throwable);
        finish();
        DrawerActivity.start(this, new DrawerViewModel());
    }

    private void requestCurrentLocation() {
        transparentLoadingSpinner.showSpinner();
        // Runs first with any cached location so a lookup starts and the spinner hides at once; a
        // fresh fix then triggers another pass through setCurrentLocation.
        updateCurrentLocationResults();
        addSubscription(locationService.getLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::setCurrentLocation, Logger::error)
        );
    }

    private void updateCurrentLocationResults() {
        // Without a location nothing happens, and the spinner stays until setCurrentLocation
        // delivers one.
        if (currentLocation != null) {
            transparentLoadingSpinner.hideSpinner();
            showResultsView();
            titleView.setText(R.string.LocationFavorites_Results);
            searchNearLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            inputMethodManager.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
            Logger.debug("Current location updated");
        }
    }

    private void checkLocationPermission() {
        if (!PermissionsUtil.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            // Missing permission is requested, with showGrantPermissionDialog passed as the
            // callback.
            permissionsHelper.requestPermission("android.permission.ACCESS_FINE_LOCATION",
                    this::showGrantPermissionDialog, null);
        } else {
            checkLocationEnabled();
        }
    }

    private void checkLocationEnabled() {
        // With no provider on, a banner replaces the send button; otherwise a location fetch
        // starts.
        if (!locationService.isAnyProviderEnabled()) {
            currentLocationNotEnabled.setVisibility(View.VISIBLE);
            sendAddress.setVisibility(View.GONE);
            title.setText(AppResources.getString(R.string.Location_LocationNotEnabledTitle_Android));
            message.setText(AppResources.getString(R.string.Location_LocationNotEnabledMessage_Android));
        } else {
            requestCurrentLocation();
        }
    }

    private void showDetailsView() {
        // Every return to details marks the address as changed, including returns after a search
        // error.
        addressChanged = true;
        titleView.setText(getIntent().getStringExtra("ADD_ADDRESS"));
        useCurrentLocation.setEnabled(true);
        detailsContainer.setVisibility(View.VISIBLE);
        resultsContainer.setVisibility(View.GONE);
        addressField.applyEllipsis();
        updateConfirmButton(true);
    }

    private void showResultsView() {
        titleView.setText(R.string.LocationFavorites_Results);
        // While results show, current location and confirm are disabled so no new search or submit
        // starts.
        useCurrentLocation.setEnabled(false);
        detailsContainer.setVisibility(View.GONE);
        resultsContainer.setVisibility(View.VISIBLE);
        addressField.applyEllipsis();
        updateConfirmButton(false);
    }

    abstract void deleteAddress();

    abstract void showSendToCarLocation(SendToCarLocation sendToCarLocation);

    /**
     * A null point of interest (a new place) leaves the field empty; the listeners are wired
     * either way. The remove option appears only for a point of interest that has an id.
     */
    public void showPointOfInterest(final PointOfInterest pointOfInterest) {
        titleView.setText(getIntent().getStringExtra("ADD_ADDRESS"));

        if (pointOfInterest != null) {
            addressField.setText(pointOfInterest.getName());
            addressField.applyEllipsis();
            // Places the cursor after the prefilled name.
            addressField.setSelection(addressField.getText().length());
        }
        if (pointOfInterest != null && pointOfInterest.getId() != null) {
            removeAddress.setVisibility(View.VISIBLE);
            removeAddress.setOnClickListener(this::onRemoveAddressClicked);
        } else {
            removeAddress.setVisibility(View.GONE);
            removeAddress.setOnClickListener(null);
        }

        updateConfirmButton(addressField.getText().length() > 0);
        addressField.setOnEditorActionListener(this::onAddressEditorAction);
        if (textWatcher != null) {
            addressField.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence beforeText, int start, int count, int after) {
                // not needed
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // not needed
            }

            @Override
            public void afterTextChanged(Editable newText) {
                // For a place named "Home", typing "Home" gives false and "Home2" gives true; a
                // null place or null name always gives true.
                addressChanged = (pointOfInterest == null || pointOfInterest.getName() == null || !pointOfInterest.getName().equals(newText.toString()));
                updateConfirmButton(newText.length() > 0);
            }
        };
        addressField.addTextChangedListener(textWatcher);

        bindAddressFieldListeners();

        micIcon.setOnClickListener(this::startVoiceRecognition);
    }

    abstract void showFavorite(List<PointOfInterest> pointOfInterests);

    protected void subscribeCompletable(Completable completable, final boolean canFinish) {
        // Success routes canFinish to finishWithResult through onAddressSaved; failure goes to
        // handleFailure.
        completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onAddressSaved(canFinish),
                        throwable -> handleFailure(throwable)
                );
    }

    protected void updateConfirmButton(boolean enabled) {
        if (confirmButton == null) {
            return;
        }
        confirmButton.setEnabled(enabled);
        confirmButton.setClickable(enabled);
        // Disabled also hides the button, and INVISIBLE keeps its layout space.
        confirmButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        confirmButton.setImageResource(enabled ? R.drawable.icon_confirm_yellow : R.drawable.icon_confirm_grey);
    }

    protected boolean submitAddress() {
        // Empty text shows the toast; with a cached location the search starts at once, and
        // otherwise it waits for the first location fix. It returns true in every case.
        String address = addressField.getText().toString();
        addressField.applyEllipsis();
        if (!address.isEmpty()) {
            if (currentLocation != null) {
                searchAround(address, currentLocation);
            } else {
                addSubscription(locationService.getLocation()
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(location -> setLocationAndSearch(address, location), this::showFetchError));
            }
        } else {
            showNoAddressToast();
        }

        return true;
    }

    /**
     * checkLocationEnabled runs right after the dialog is shown, whatever the user does with it.
     */
    public void showGrantPermissionDialog() {
        alertDialogUtil.showSimpleDialog(
                this,
                getString(R.string.Grant_Permission_Title),
                getString(R.string.Grant_Permission_Description),
                getString(R.string.Okay),
                EditFavoriteActivity::dismissDialog);
        checkLocationEnabled();
    }

    @OnClick(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button)
    protected void close() {
        // Calls the superclass directly, skipping this class's onBackPressed spinner check.
        super.onBackPressed();
    }

    @OnClick(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    protected void confirm() {
        submitAddress();
    }

    public void bindAddressFieldListeners() {
        // Sets the icons for the current text before the watcher starts tracking edits.
        updateIconVisibility(addressField.getText());
        addressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // not needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIconVisibility(s);
                if (s.toString().isEmpty()) {
                    // Restores the prompt hint each time the field is emptied.
                    addressField.setHint(AppResources.getString(R.string.Location_SearchPrompt));
                }
            }
        });

        clearIcon.setOnClickListener(this::clearAddressField);
    }

    protected void showNoAddressToast() {
        oscarToast.showToastAtGravity(AppResources.getString(R.string.Toast_NoAddress_Android), Toast.LENGTH_LONG);
        // The hint turns red and the field takes focus to draw the user to the empty input.
        addressField.setHintTextColor(getResources().getColor(R.color.cherry));
        addressField.requestFocus();
    }

    protected void disableRemoveAddress() {
        // Paired with enableRemoveAddress, which handleFailure calls when a save fails.
        showLoadingOverlay();
        removeAddress.setClickable(false);
    }

    protected void enableRemoveAddress() {
        hideLoadingOverlay();
        removeAddress.setClickable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK and CANCELED are handled; CANCELED still counts, so returning from settings
        // rechecks location.
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 1583:
                // voice recognition result
                if (data == null) {
                    return;
                }
                List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results == null || results.isEmpty()) {
                    return;
                }
                String spokenText = results.get(0);
                addressField.setText(spokenText);
                addressField.applyEllipsis();
                // Routes through onAddressEditorAction to submitAddress, as a keyboard Done would.
                addressField.onEditorAction(EditorInfo.IME_ACTION_DONE);
                break;
            case 1584:
                // back from the location source settings
                currentLocationNotEnabled.setVisibility(View.GONE);
                // After the settings screen, permission and providers are checked again, which may
                // start a location fetch.
                checkLocationPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the spinner shows, back only hides it and leaves the screen open.
        if (!transparentLoadingSpinner.isSpinning()) {
            super.onBackPressed();
        } else {
            transparentLoadingSpinner.hideSpinner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because later steps use injected fields.
        OscarApplication.getInstance()
                .getLocationComponent()
                .inject(this);
        getWindow().setBackgroundDrawableResource(R.drawable.background_android);
        setContentView(R.layout.edit_favorite_activity);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        titleView.setText(getIntent().getStringExtra("ADD_ADDRESS"));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setEditing(getIntent().getBooleanExtra("IS_EDIT", false));
        addressField.applyEllipsis();
        // Focusing the help message keeps the address field unfocused when the screen opens.
        helpMessage.requestFocus();

        currentLocationNotEnabled.setVisibility(View.GONE);
        transparentLoadingSpinner.hideSpinner();
    }

    @OnClick(R.id.enable_current_location)
    protected void onEnableLocationServiceClicked() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1584);
    }

    @Override
    public void onPause() {
        // onResume subscribes again, so the favorites reload on every resume.
        removeSubscription(subscription);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Chain: points of interest, then loadVoiceEnablement, then showFavorite in the subclass.
        subscription = poiRepository.getPois()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::loadVoiceEnablement, this::onFavoritesLoadError);

        addSubscription(subscription);
    }

    @OnClick(R.id.use_current_location)
    protected void onUseCurrentLocationClicked() {
        // Starts the permission check, then the provider check, then the location fetch and
        // reverse lookup.
        checkLocationPermission();
    }
}
