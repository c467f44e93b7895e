/*
 * Lets the user pick a destination from home, work, up to three custom favorites, a recently-sent
 * list, or a typed or spoken address that AddressSelectionController geocodes. onResume subscribes
 * to the POI repository, and onPoisLoaded or onPoiLoadError passes the list to updateFavorites,
 * which fills the favorite views and rebinds their click handlers. Every chosen location goes
 * through returnLocation. It stores a RoutingRequest in the shared CurrentRoutingRequest, may
 * record the location as recent and send it to the selected vehicle, then finishes with RESULT_OK.
 * The address field switches between a read-only state (no key listener, not focusable) and an
 * editable state on touch, and searches and scroll touches switch it back. Launch parameters
 * arrive as intent extras written by startSelectAddress.
 */
package com.ixtatia.mm.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mbparkingkit.transactions.ParkingTransactionActivity;
import com.ixtatia.mbrangeassistkit.settings.view.EvRangeAssistRouteSettingsActivity;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.location.util.CustomScrollView;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.onboarding.ShareTutorialActivity;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.poi.PointOfInterest;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ListHeightExpander;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAddressActivity extends BaseAuthenticatedActivity {

    /**
     * Set in onCreate. Used to hide the soft keyboard on close, on scroll touches and after a
     * search.
     */
    protected InputMethodManager inputMethodManager;

    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title)
    TextView titleView;

    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    ImageView confirmButton;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    @BindView(R.id.home_favorite)
    FavoriteLocationView homeFavoriteView;

    @BindView(R.id.work_favorite)
    FavoriteLocationView workFavoriteView;

    @BindView(R.id.custom_favorite_1)
    FavoriteLocationView favorite1View;

    @BindView(R.id.custom_favorite_2)
    FavoriteLocationView favorite2View;

    @BindView(R.id.custom_favorite_3)
    FavoriteLocationView favorite3View;

    @BindView(R.id.add_favorite)
    FavoriteLocationView addFavoriteButton;

    @BindView(R.id.address_input)
    EditText addressField;

    @BindView(R.id.address_input_mic)
    View micIcon;

    @BindView(R.id.address_input_moovel)
    View moovelIcon;

    @BindView(R.id.address_input_clear)
    View clearIcon;

    @BindView(R.id.address_container)
    View addressContainer;

    @BindView(R.id.recently_sent_list)
    ListView recentlySentList;

    @BindView(R.id.recently_sent_sub_header)
    View recentlySentHeader;

    @BindView(R.id.share_tutorial_button)
    View shareTutorialButton;

    @BindView(R.id.share_button_text)
    TextView shareButtonText;

    @BindView(R.id.help_message)
    View helpMessage;

    @BindView(R.id.address_list_container)
    View addressListView;

    @BindView(R.id.favorite_layout_outer)
    View outerLayout;

    @BindView(R.id.parking_transaction_list_layout)
    RelativeLayout parkingTransactionListLayout;

    @BindView(R.id.ev_range_assist_settings_layout)
    RelativeLayout evRangeAssistSettingsLayout;

    /**
     * The three custom favorite slots, in display order; slot i shows favoritePois entry i. The
     * list is rebuilt in onCreate after binding, and its size caps how many custom favorites
     * appear and decides whether the add button shows.
     */
    private List<FavoriteLocationView> favoriteViews = new ArrayList<>();

    @Inject
    AppPreferences appPreferences;

    @Inject
    OscarToast toast;

    @Inject
    Send2CarRouter send2CarRouter;

    @Inject
    RecentlySentAddresses recentlySentAddresses;

    @Inject
    AddressSelectionController addressSelectionController;

    @Inject
    CurrentRoutingRequest currentRoutingRequest;

    @Inject
    GeocoderService geocoderService;

    @Inject
    ListHeightExpander listHeightExpander;

    @Inject
    OmnitureAnalytics omnitureAnalytics;

    @Inject
    PoiRepository poiRepository;

    @Inject
    StaleDataMonitor staleDataMonitor;

    @Inject
    LocationService locationService;

    /**
     * Created in onResume and unsubscribed in onPause, so onPause relies on onResume having run
     * first.
     */
    private Subscription poiSubscription;

    /**
     * Set by updateFavorites, null when no home favorite exists. returnLocation compares against
     * it to keep home out of the recent list.
     */
    private PointOfInterest homePoi;

    private PointOfInterest workPoi;

    private List<PointOfInterest> favoritePois = new ArrayList<>();

    /**
     * Set by clearAddress and reset to false on every call to enableAddressInput. It clears the
     * text there only when the destination-prefill branch does not apply.
     */
    private boolean clearAddressOnFocus;
    /**
     * Passed straight to setVisibility for the mic icon, so it must be a View visibility constant.
     * The default 0 equals View.VISIBLE.
     */
    private int voiceAddressSearch;
    /**
     * Only the value View.GONE hides the share tutorial button. The default 0, or View.INVISIBLE,
     * shows it.
     */
    private int shareTutorialFlag;

    /**
     * True after a POI load error and false after a successful load. The setup methods read it to
     * disable editing of favorites and the add button while only cached data is shown.
     */
    private boolean loadFailed = false;

    /**
     * The custom favorite last opened for editing. updateFavorites drops it from the list when
     * removeEditedFavorite is set.
     */
    private PointOfInterest editedFavorite;

    /**
     * Replaced on every successful POI load. onRecentAddressClicked looks up rows through it by
     * position.
     */
    private Adapter recentAdapter;

    /**
     * Static, so requestRemoveEditedFavorite can set it without an instance. It is shared by every
     * instance and consumed by the next updateFavorites call.
     */
    private static boolean removeEditedFavorite;
    /**
     * Read from the "hideAddressBar" extra, which startSelectAddress does not write. It takes
     * effect only once POIs have loaded.
     */
    private boolean hideAddressBar;

    /**
     * Kept so setupListeners can remove the previous confirm-button watcher before adding a new
     * one, so repeated calls do not stack watchers.
     */
    private TextWatcher addressWatcher;
    /**
     * Null until registerParkingReceiver runs. Each call replaces it, and onDestroy unregisters
     * whichever one is current.
     */
    private BroadcastReceiver parkingReceiver;

    /**
     * Packs all launch parameters into extras. Each key must match the string onCreate reads
     * exactly, including "SHARE_TURORIAL_BUTTON".
     */
    public static void startSelectAddress(Fragment fragment, LatLngBounds areaOfInterest, LatLng currentLocation,
                                          String destination, int voiceAddressSearch, int shareTutorialFlag,
                                          boolean evRangeAssistEnabled, int soc) {
        Intent intent = new Intent(fragment.getActivity(), SelectAddressActivity.class);
        intent.putExtra("AREA_OF_INTEREST", areaOfInterest);
        intent.putExtra("CURRENT_LOCATION", currentLocation);
        intent.putExtra("DESTINATION", destination);
        intent.putExtra("VOICE_ADDRESS_SEARCH", voiceAddressSearch);
        intent.putExtra("SHARE_TURORIAL_BUTTON", shareTutorialFlag);
        intent.putExtra("CURRENT_STATE_OF_CHARGE", soc);
        intent.putExtra("EV_RANGE_ASSIST_ENABLED", evRangeAssistEnabled);
        fragment.startActivity(intent);
    }

    /**
     * Returns null for a null POI. In returnLocation, equals(null) is then false, so an unset home
     * or work never matches the chosen location.
     */
    private SendToCarLocation toSendToCarLocation(PointOfInterest poi) {
        if (poi == null) {
            return null;
        }

        return new SendToCarLocation(poi.getName(), poi.getLatitude(), poi.getLongitude(), poi.getAddress());
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Location - Select Address";
    }

    /**
     * Handles only a successful result carrying request code 1337, which startVoiceRecognition
     * uses. The first recognized string fills the field, and a search starts right away without
     * the user confirming.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && requestCode == 1337) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            addressField.setText(matches.get(0));
            searchEnteredAddress();
        }
    }

    /**
     * Non-empty text hides the mic and shows the clear icon; empty text restores the mic to the
     * voiceAddressSearch visibility and hides clear. The moovel icon changes only when isMoovel is
     * true, otherwise it keeps its layout state.
     */
    private void updateIconVisibility(Editable editable, boolean isMoovel) {
        if (editable.length() > 0) {
            micIcon.setVisibility(View.GONE);
            clearIcon.setVisibility(View.VISIBLE);
            if (isMoovel) {
                moovelIcon.setVisibility(View.GONE);
            }
        } else {
            micIcon.setVisibility(voiceAddressSearch);
            clearIcon.setVisibility(View.GONE);
            if (isMoovel) {
                moovelIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers the parking receiver before opening the EV range screen and passes the state of
     * charge under the key "Current Soc".
     */
    private void openEvRangeAssist(int currentStateOfCharge, View v) {
        registerParkingReceiver();
        Intent intent = new Intent(this, EvRangeAssistRouteSettingsActivity.class);
        intent.putExtra("Current Soc", currentStateOfCharge);
        startActivity(intent);
    }

    /**
     * Hides the keyboard first so it does not stay open over the screen underneath.
     */
    @OnClick(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button)
    public void close() {
        inputMethodManager.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
        finish();
    }

    @OnClick(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    public void confirm() {
        searchEnteredAddress();
    }

    public void setClearIconClickListener(View btn) {
        btn.setOnClickListener(this::onClearClicked);
    }

    private void onClearClicked(View v) {
        clearAddress();
    }

    /**
     * Also writes "" into the DESTINATION extra. enableAddressInput then refills the field with ""
     * rather than the original destination, and the shared routing request is cleared as well.
     */
    public void clearAddress() {
        clearAddressOnFocus = true;
        getIntent().putExtra("DESTINATION", "");
        addressField.getText().clear();
        // When the field is not focused, focusability is switched off and back on. It ends
        // focusable in touch mode again, after onScrollTouch or searchEnteredAddress had turned that off.
        if (!addressField.hasFocus()) {
            addressField.clearFocus();
            addressField.setSelected(false);
            addressField.setFocusableInTouchMode(false);
            addressField.setFocusable(false);
            addressField.setFocusableInTouchMode(true);
            addressField.setFocusable(true);
        }
        resetRouting();
    }

    public void resetRouting() {
        currentRoutingRequest.clear();
    }

    /**
     * Lists the SendToCarLocation entries from RecentlySentAddresses and shows only each name,
     * reusing convertView when the list passes one in.
     */
    private class Adapter extends BaseAdapter {

        private List<SendToCarLocation> locations;

        private Adapter(List<SendToCarLocation> locations) {
            this.locations = locations;
        }

        public SendToCarLocation getLocation(int position) {
            return locations.get(position);
        }

        @Override
        public int getCount() {
            return locations.size();
        }

        @Override
        public Object getItem(int position) {
            return getLocation(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks are resolved by position instead, in
            // onRecentAddressClicked.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.recent_sent_address, parent, false);
            }
            TextView locationView = (TextView) view.findViewById(R.id.location);
            SendToCarLocation location = getLocation(position);
            locationView.setText(location.getName());
            return view;
        }

    }

    /**
     * The row position indexes into recentAdapter, and the location's name becomes the routing
     * description.
     */
    private void onRecentAddressClicked(AdapterView<?> parent, View view, int position, long id) {
        omnitureAnalytics.trackSimpleAction("Send Recent Address Button Clicked");
        SendToCarLocation location = recentAdapter.getLocation(position);
        returnLocation(location, location.getName());
    }

    private void enableEditing(EditText address) {
        address.setClickable(true);
        address.setFocusable(true);
        address.setFocusableInTouchMode(true);
        address.setEnabled(true);
    }

    /**
     * Refreshes the mic, clear and moovel icons after every text change, so typing or clearing
     * switches them at once.
     */
    private void addAddressWatcher(EditText addressField, boolean isMoovel) {
        addressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIconVisibility(s, isMoovel);
            }
        });
    }

    /**
     * poi is null for an empty slot, and both handlers ignore null. When loadFailed is true only
     * editing is disabled, so cached favorites can still be sent.
     */
    private void setupFavoriteView(FavoriteLocationView view, PointOfInterest poi) {
        view.setOnSendClickListener(v -> sendFavoriteAddress(poi, v));
        if (loadFailed) {
            view.setEditEnabled(false);
        } else {
            view.setOnEditClickListener(v -> onEditCustomFavorite(poi, v));
        }
    }

    /**
     * Success callback of the address search; the found location's name serves as the description.
     */
    private void sendLocation(SendToCarLocation location) {
        returnLocation(location, location.getName());
    }

    /**
     * Sends to the user's selected vehicle by VIN. The outcome appears only as a success or
     * failure toast.
     */
    private void sendToCar(SendToCarLocation location, CompositeUser user) {
        CompositeVehicle vehicle = user.getSelectedVehicle();
        send2CarRouter.sendToCar(vehicle.getVin(), location).subscribe(this::onSendSuccess, this::showSettingsError);
    }

    /**
     * The single path that commits a choice. Picking a custom favorite equal to neither home nor
     * work adds it to the recent list; picking home does not.
     */
    private void returnLocation(SendToCarLocation position, String description) {
        LatLng currentLocation = getIntent().getParcelableExtra("CURRENT_LOCATION");
        currentRoutingRequest.setRoutingRequest(new RoutingRequest(currentLocation, position, description));

        SendToCarLocation homeLocation = toSendToCarLocation(homePoi);
        SendToCarLocation workLocation = toSendToCarLocation(workPoi);
        if (!position.equals(homeLocation) && !position.equals(workLocation)) {
            recentlySentAddresses.addRecentLocation(position);
        }

        // Sends to the car only when the sharing setting is not SHARING_ON or no location provider
        // is enabled. It reads the first composite user emitted.
        if (appPreferences.getLocationSharingSetting() != AppPreferences.LocationSharingSetting.SHARING_ON ||
                !locationService.isAnyProviderEnabled()) {
            addSubscription(compositeDataStore.observeCompositeUser().first()
                    .subscribe(user -> sendToCar(position, user), this::logUserFetchError));
        }

        // Finishes right after the send subscription is added, without waiting for the send
        // result.
        setResult(RESULT_OK);
        finish();
    }

    private void logUserFetchError(Throwable throwable) {
        Logger.error("CompositeUser could not be fetched", throwable);
    }

    /**
     * Remembers the favorite so a later requestRemoveEditedFavorite call can drop it from the list
     * on the next updateFavorites.
     */
    private void onEditCustomFavorite(PointOfInterest customFavoritePoi, View v) {
        if (customFavoritePoi != null) {
            editedFavorite = customFavoritePoi;
            omnitureAnalytics.trackSimpleAction("Custom address edit clicked");
            EditFavoriteActivity.start(this, null, customFavoritePoi.getId(),
                    AppResources.getString(R.string.LocationFavorites_EditFavoriteAddress), true);
        }
    }

    private void onSendSuccess(Object o) {
        toast.showToastDefault(AppResources.getString(R.string.SendToCar_Success_Title_Android));
    }

    private void showSettingsError(Throwable throwable) {
        toast.showToastDefault(AppResources.getString(R.string.SendToCar_Failure_Title_Android));
    }

    private void editHomeFavorite(String title, boolean isHome) {
        EditFavoriteActivity.start(this, EditHomeFavoriteActivity.class, null, title, isHome);
    }

    /**
     * Falls back to POIs cached in preferences. loadFailed is set before updateFavorites so the
     * setup methods disable editing. The toast shows only when some cached POI exists; with none,
     * the favorites just appear empty.
     */
    private void onPoiLoadError(Throwable throwable) {
        loadFailed = true;
        Logger.warn("Failed to fetch poi service data", throwable);

        List<PointOfInterest> pois = loadLocalPois();
        if (!pois.isEmpty()) {
            toast.showToastDefault(getString(R.string.POI_LoadingError_Message));
        }
        updateFavorites(pois);
    }

    /**
     * Collects cached home, then work, then the custom favorites, skipping null home, null work
     * and a null or empty favorites list.
     */
    private List<PointOfInterest> loadLocalPois() {
        List<PointOfInterest> pois = new ArrayList<>();
        if (appPreferences.getHomePoi() != null) {
            pois.add(appPreferences.getHomePoi());
        }
        if (appPreferences.getWorkPoi() != null) {
            pois.add(appPreferences.getWorkPoi());
        }
        if (appPreferences.getFavoritePois() != null && !appPreferences.getFavoritePois().isEmpty()) {
            pois.addAll(appPreferences.getFavoritePois());
        }
        return pois;
    }

    /**
     * A DialogPausedException only gets logged. Any other error returns to the favorites pane, on
     * the UI thread because it changes view visibility.
     */
    private void logDeviceError(Throwable throwable) {
        Logger.error("Exception while selecting address", throwable);
        if (throwable instanceof AddressSelectionController.DialogPausedException) {
            return;
        }
        runOnUiThread(this::showFavorites);
    }

    /**
     * Besides the favorites, rebuilds the recent list, hides its header when there are no recent
     * entries, and sets the list height to the full content height so every row shows inside the
     * outer scroll view.
     */
    private void onPoisLoaded(List<PointOfInterest> pointOfInterests) {
        loadFailed = false;
        updateFavorites(pointOfInterests);
        recentAdapter = new Adapter(recentlySentAddresses.getRecentLocations());
        recentlySentList.setAdapter(recentAdapter);
        recentlySentHeader.setVisibility(recentlySentAddresses.getRecentLocations().isEmpty() ? View.GONE : View.VISIBLE);
        int height = listHeightExpander.calculateListHeight(recentlySentList);
        ViewGroup.LayoutParams params = recentlySentList.getLayoutParams();
        params.height = height;
        recentlySentList.setLayoutParams(params);
        recentlySentList.requestLayout();
        if (hideAddressBar) {
            addressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false so the touch still reaches the field's normal handling, including
     * onAddressFieldClick.
     */
    private boolean onAddressFieldTouch(KeyListener listener, View v, MotionEvent event) {
        return enableAddressInput(addressField, listener);
    }

    /**
     * Runs when the scroll view intercepts a touch. If the field is focused, it drops focus and
     * the key listener so typing stops until the field is touched again. It returns false in every
     * case.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        inputMethodManager.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
        if (addressField.hasFocus()) {
            addressField.setEnabled(true);
            addressField.setClickable(true);
            addressField.setFocusable(false);
            addressField.clearFocus();
            addressField.setKeyListener(null);
            addressField.invalidate();
        }
        return false;
    }

    /**
     * Restores the key listener captured in onCreate and focuses the field. With DESTINATION "Main
     * St 5" and an empty field, the text becomes "Main St 5" and the cursor moves to index 9, the
     * end.
     */
    private boolean enableAddressInput(EditText addressField, KeyListener listener) {
        addressField.setFocusable(true);
        addressField.setFocusableInTouchMode(true);
        addressField.setClickable(true);
        addressField.requestFocus();
        addressField.setKeyListener(listener);
        if (getIntent().getStringExtra("DESTINATION") != null &&
                addressField.getText().toString().isEmpty()) {
            addressField.setText(getIntent().getStringExtra("DESTINATION"));
            addressField.setSelection(getIntent().getStringExtra("DESTINATION").length());
        } else if (clearAddressOnFocus) {
            addressField.getText().clear();
        }
        clearAddressOnFocus = false;
        return false;
    }

    /**
     * Opens the custom favorite editor in add mode, with no POI id.
     */
    private void openAddFavorite(View view) {
        EditFavoriteActivity.start(this, EditCustomFavoriteActivity.class, null, AppResources
                        .getString(R.string.LocationFavorites_AddFavoriteAddress),
                false);
    }

    /**
     * Uses the POI's alias as the description, unlike home and work, which use localized labels.
     */
    private void sendFavoriteAddress(PointOfInterest poi, View v) {
        if (poi != null) {
            omnitureAnalytics.trackSimpleAction("Send Address Favorite Button Clicked");
            returnLocation(toSendToCarLocation(poi), poi.getAlias());
        }
    }

    private void editWorkFavorite(String title, boolean isWork) {
        EditFavoriteActivity.start(this, EditWorkFavoriteActivity.class, null, title, isWork);
    }

    /**
     * Example: with two custom favorites, slots 1 and 2 are shown, slot 3 is hidden, and the add
     * button shows because 2 < 3. With three, the add button is hidden. The help message shows
     * while home or work is missing.
     */
    private void updateFavorites(List<PointOfInterest> favorites) {
        homePoi = poiRepository.findHome(favorites);
        if (homePoi == null) {
            homeFavoriteView.setupForHomePoi(null);
        } else {
            homeFavoriteView.setLocation(homePoi);
        }
        workPoi = poiRepository.findWork(favorites);
        if (workPoi == null) {
            workFavoriteView.setupForWorkPoi(null);
        } else {
            workFavoriteView.setLocation(workPoi);
        }
        favoritePois = poiRepository.filterSavedLocations(favorites);

        // Applied once: the flag is reset right after the edited favorite is removed.
        if (removeEditedFavorite) {
            favoritePois.remove(editedFavorite);
            removeEditedFavorite = false;
        }

        for (int i = 0; i < favoriteViews.size(); i++) {
            FavoriteLocationView view = favoriteViews.get(i);
            if (favoritePois.size() > i) {
                view.setLocation(favoritePois.get(i));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        // Cleared first so the add button never shows a favorite's location.
        addFavoriteButton.resetLocation();
        if (favoritePois.size() < favoriteViews.size()) {
            addFavoriteButton.setVisibility(View.VISIBLE);
            addFavoriteButton.setEditIconVisible(false);
        } else {
            addFavoriteButton.setVisibility(View.GONE);
        }

        if (workPoi == null || homePoi == null) {
            helpMessage.setVisibility(View.VISIBLE);
        } else {
            helpMessage.setVisibility(View.GONE);
        }

        // Listeners are rebound last so they capture the new homePoi, workPoi and favoritePois and
        // the current loadFailed.
        setupHomeFavorite();
        setupWorkFavorite();
        setupCustomFavorites();
    }

    /**
     * A home POI without an address opens the home editor instead of sending. The work handler
     * checks only for a null POI.
     */
    private void onSendHomeClicked(View v) {
        omnitureAnalytics.trackSimpleAction("Send Home Address Button Clicked");
        if (homePoi == null || homePoi.getAddress() == null) {
            editHomeFavorite(AppResources.getString(R.string.AddAddress_AddHome), false);
        } else {
            returnLocation(toSendToCarLocation(homePoi), AppResources.getString(R.string
                    .Location_Home));
        }
    }

    private void onSendWorkClicked(View v) {
        omnitureAnalytics.trackSimpleAction("Send Work Address Button Clicked");
        if (workPoi == null) {
            editWorkFavorite(AppResources.getString(R.string.AddAddress_AddWork), false);
        } else {
            returnLocation(toSendToCarLocation(workPoi), AppResources.getString(R.string
                    .Location_Work));
        }
    }

    /**
     * Whether the home view already holds a location decides both the editor title (edit or add)
     * and the flag passed on.
     */
    private void onHomeEditClicked(View view) {
        omnitureAnalytics.trackSimpleAction("Home address edit clicked");
        editHomeFavorite(AppResources.getString(
                homeFavoriteView.hasLocation() ?
                        R.string.AddAddress_EditHome :
                        R.string.AddAddress_AddHome),
                homeFavoriteView.hasLocation());
    }

    private void onWorkEditClicked(View view) {
        omnitureAnalytics.trackSimpleAction("Work address edit clicked");
        editWorkFavorite(AppResources.getString(
                workFavoriteView.hasLocation() ?
                        R.string.AddAddress_EditWork :
                        R.string.AddAddress_AddWork),
                workFavoriteView.hasLocation());
    }

    /**
     * Only the Done action starts a search and consumes the event; other actions go to default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                searchEnteredAddress();
                return true;
            default:
                return false;
        }
    }

    /**
     * An empty query shows the favorites pane and skips the search. A non-empty one shows the
     * result list and starts the controller's search on an IO thread, with results observed on the
     * main thread. A found location goes to sendLocation, an error to logDeviceError.
     */
    private void searchEnteredAddress() {
        LatLngBounds areaOfInterest = getIntent().getParcelableExtra("AREA_OF_INTEREST");
        String query = addressField.getText().toString();
        titleView.setText(R.string.LocationFavorites_Results);
        setFavoritesVisible(query.isEmpty());

        if (!query.isEmpty()) {
            addressSelectionController.setEmptyIndicator(confirmButton);
            addSubscription(addressSelectionController
                    .searchAddress(this, query, areaOfInterest, addressListView.getId(), clearIcon)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::sendLocation, this::logDeviceError));
        }
        // Returns the field to the read-only state, like onScrollTouch but also switching off
        // focus in touch mode. clearAddress is what turns that back on.
        inputMethodManager.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
        if (addressField.hasFocus()) {
            addressField.setEnabled(true);
            addressField.setClickable(true);
            addressField.setFocusable(false);
            addressField.clearFocus();
            addressField.setSelected(false);
            addressField.setFocusableInTouchMode(false);
            addressField.setKeyListener(null);
            addressField.refreshDrawableState();
        }
    }

    private void openShareTutorial(View v) {
        startActivity(new Intent(this, ShareTutorialActivity.class));
    }

    /**
     * Makes the field editable and logs the search click. The key listener itself is restored by
     * the touch handler.
     */
    private void onAddressFieldClick(View v) {
        enableEditing(addressField);
        omnitureAnalytics.trackSimpleAction("Search address button clicked");
    }

    /**
     * Slots past the end of favoritePois get a null POI. The add button is disabled while
     * loadFailed is true, otherwise it opens the add editor.
     */
    private void setupCustomFavorites() {
        for (int i = 0; i < favoriteViews.size(); i++) {
            FavoriteLocationView view = favoriteViews.get(i);
            PointOfInterest favorite = favoritePois.size() > i ? favoritePois.get(i) : null;
            setupFavoriteView(view, favorite);
        }
        if (loadFailed) {
            addFavoriteButton.setElementsEnabled(false);
        } else {
            addFavoriteButton.setOnSendClickListener(this::openAddFavorite);
        }
    }

    private void setupWorkFavorite() {
        workFavoriteView.setOnSendClickListener(this::onSendWorkClicked);
        if (loadFailed) {
            workFavoriteView.setEditEnabled(false);
        } else {
            workFavoriteView.setOnEditClickListener(this::onWorkEditClicked);
        }
    }

    private void setupHomeFavorite() {
        homeFavoriteView.setOnSendClickListener(this::onSendHomeClicked);
        if (loadFailed) {
            homeFavoriteView.setEditEnabled(false);
        } else {
            homeFavoriteView.setOnEditClickListener(this::onHomeEditClicked);
        }
    }

    /**
     * The confirm button follows the text: enabled for any non-empty text, greyed for empty.
     */
    private void setupListeners() {
        addressField.setOnEditorActionListener(this::onEditorAction);

        if (addressWatcher != null) {
            addressField.removeTextChangedListener(addressWatcher);
        }

        addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmEnabled(s.length() > 0);
            }
        };
        addressField.addTextChangedListener(addressWatcher);

        micIcon.setOnClickListener(this::startVoiceRecognition);
    }

    /**
     * Requests free-form speech recognition. The result returns through onActivityResult under the
     * same request code 1337.
     */
    private void startVoiceRecognition(View v) {
        omnitureAnalytics.trackSimpleAction("Voice Recognition clicked");
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent
                .LANGUAGE_MODEL_FREE_FORM);
        startActivityForResult(intent, 1337);
    }

    private void showFavorites() {
        setFavoritesVisible(true);
    }

    /**
     * Checks confirmButton for null first. The button always stays visible; only its enabled state
     * and yellow or grey icon change, e.g. text "a" gives the enabled yellow icon.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (confirmButton == null) {
            return;
        }

        confirmButton.setEnabled(enabled);
        confirmButton.setClickable(enabled);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setImageResource(enabled ? R.drawable.icon_confirm_yellow : R.drawable
                .icon_confirm_grey);
    }

    /**
     * Sets the static flag. Whichever instance next runs updateFavorites removes its
     * editedFavorite and clears the flag.
     */
    public static void requestRemoveEditedFavorite() {
        removeEditedFavorite = true;
    }

    /**
     * Sets the icons for the field's current text before the watcher is attached. In onCreate, the
     * text is set after this call, so the watcher adjusts the icons for the destination.
     */
    private void initAddressField(boolean isMoovel) {
        updateIconVisibility(addressField.getText(), isMoovel);
        addAddressWatcher(addressField, isMoovel);
        setClearIconClickListener(clearIcon);
    }

    /**
     * Example: a flag of 8 (View.GONE) hides the button; 0 or 4 shows it.
     */
    private void updateShareTutorialVisibility() {
        shareTutorialButton.setVisibility(shareTutorialFlag != View.GONE ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Registers the parking receiver before opening the transaction list, so its resume and pause
     * broadcasts reach the stale data monitor.
     */
    private void openParkingTransactions(View view) {
        registerParkingReceiver();
        Intent intent = new Intent(this, ParkingTransactionActivity.class);
        startActivity(intent);
    }

    // Keeps the stale data monitor in step with the parking transaction screen's lifecycle
    private void registerParkingReceiver() {
        // Unregisters any earlier receiver so only one stays registered across repeated openings.
        if (parkingReceiver != null) {
            unregisterReceiver(parkingReceiver);
        }

        parkingReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("parking_transaction_activity_onResume".equalsIgnoreCase(action)) {
                    staleDataMonitor.start("ParkingTransactionActivity");
                }
                if ("parking_transaction_activity_onPause".equalsIgnoreCase(action)) {
                    staleDataMonitor.stop();
                }

            }
        };
        // The same receiver is registered under both actions; onReceive tells them apart by
        // action.
        registerReceiver(parkingReceiver, new IntentFilter("parking_transaction_activity_onResume"));
        registerReceiver(parkingReceiver, new IntentFilter("parking_transaction_activity_onPause"));

    }

    /**
     * Resets the title in both cases. With the favorites pane visible, back leaves the screen;
     * with results shown, it clears the field and returns to the favorites.
     */
    @Override
    public void onBackPressed() {
        titleView.setText(R.string.DrawerNavigation_Location_Android);
        if (outerLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            addressField.getText().clear();
            setFavoritesVisible(true);
        }
    }

    /**
     * The favorites pane and the address result list are exclusive: showing one hides the other.
     */
    public void setFavoritesVisible(boolean favoritesVisible) {
        outerLayout.setVisibility(favoritesVisible ? View.VISIBLE : View.GONE);
        addressListView.setVisibility(favoritesVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads extras, then sets and binds the layout before any view is touched. It then builds the
     * favorite slots, attaches listeners, fills the field and leaves it read-only until it is
     * touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int powerReserveLevel = getIntent().getIntExtra("CURRENT_STATE_OF_CHARGE", 0);
        boolean evRangeAssistEnabled = getIntent().getBooleanExtra("EV_RANGE_ASSIST_ENABLED", false);
        hideAddressBar = getIntent().getBooleanExtra("hideAddressBar", false);
        voiceAddressSearch = getIntent().getIntExtra("VOICE_ADDRESS_SEARCH", 0);
        shareTutorialFlag = getIntent().getIntExtra("SHARE_TURORIAL_BUTTON", 0);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        setContentView(R.layout.select_address_activity);
        ButterKnife.bind(this);
        titleView.setText(R.string.DrawerNavigation_Location_Android);
        helpMessage.setVisibility(View.GONE);
        micIcon.setVisibility(voiceAddressSearch);
        setConfirmEnabled(false);
        shareButtonText.requestFocus();

        favoriteViews = new ArrayList<>();
        favoriteViews.add(favorite1View);
        favoriteViews.add(favorite2View);
        favoriteViews.add(favorite3View);

        recentlySentList.setDividerHeight(0);
        recentlySentList.setOnItemClickListener(this::onRecentAddressClicked);
        shareTutorialButton.setOnClickListener(this::openShareTutorial);
        shareButtonText.setText(Html.fromHtml(AppResources
                .getFormattedString(R.string.LocationShortcuts_ShareSheetBannerText_Android,
                        AppResources
                                .getString(R.string.LocationFavorites_ShareSheetBannerText1_Android),
                        AppResources.getColor(R.color.mainYellow),
                        AppResources
                                .getString(R.string.LocationFavorites_ShareSheetBannerLearnMoreText))));
        scrollView.setOnInterceptTouchEvent(this::onScrollTouch);
        homeFavoriteView.setupForHomePoi(null);
        workFavoriteView.setupForWorkPoi(null);
        setupListeners();
        // The moovel icon is managed only when the user state is neither main nor sub user.
        initAddressField(!FeatureStatusUtil.isMainOrSubUser(UserState.valueOf(appPreferences.getUserState())));
        addressField.setText(getIntent().getStringExtra("DESTINATION"));
        // Captured before setKeyListener(null) below, so enableAddressInput can restore typing on
        // touch.
        KeyListener listener = addressField.getKeyListener();
        addressField.setOnClickListener(this::onAddressFieldClick);
        addressField.setEnabled(true);
        addressField.setClickable(true);
        addressField.setFocusable(false);
        addressField.setOnTouchListener((v, event) -> onAddressFieldTouch(listener, v, event));
        addressField.setKeyListener(null);
        // The parking entry shows only when off-street booking or on-street payment is enabled.
        // Its click listener is attached either way.
        if (appPreferences.isParkingOffStreetBooking() || appPreferences.isParkingOnStreetPayment()) {
            parkingTransactionListLayout.setVisibility(View.VISIBLE);
        }
        parkingTransactionListLayout.setOnClickListener(this::openParkingTransactions);

        // Shown only when the launch extra enables EV range assist. The state of charge read
        // earlier is passed on when it is clicked.
        if (evRangeAssistEnabled) {
            evRangeAssistSettingsLayout.setVisibility(View.VISIBLE);
        }
        evRangeAssistSettingsLayout.setOnClickListener(v -> openEvRangeAssist(powerReserveLevel, v));
        updateShareTutorialVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only if registerParkingReceiver ran.
        if (parkingReceiver != null) {
            unregisterReceiver(parkingReceiver);
        }
    }

    /**
     * Stops the monitor and cancels the POI load so no results reach the views while paused.
     */
    @Override
    public void onPause() {
        staleDataMonitor.stop();
        poiSubscription.unsubscribe();
        super.onPause();
    }

    /**
     * Reloads POIs on every resume, so favorites changed in the editor screens appear on return.
     * The monitor restarts under this screen's name.
     */
    @Override
    public void onResume() {
        super.onResume();
        poiSubscription = poiRepository.getPois()
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribeOn(Schedulers.io())
                                       .subscribe(this::onPoisLoaded, this::onPoiLoadError);

        staleDataMonitor.start("SelectAddressActivity");
    }
}
