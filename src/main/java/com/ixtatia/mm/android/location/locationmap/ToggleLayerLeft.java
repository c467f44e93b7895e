/*
 * Shows a row of image buttons, one for each point-of-interest type, and passes clicks on them to
 * a PoiPresenter. The presenter answers through the IPoiServiceListener callbacks, which change
 * each button's background to on, off or selected, or show and hide it. The constructor inflates
 * the layout, binds the buttons and then injects the analytics and preferences fields.
 * setPresenter must run before clicks reach the presenter. The on/off states saved in
 * AppPreferences decide whether any toggle is still on, and when none is, switching a button off
 * asks the presenter to clear its markers.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiServiceListener;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.settings.AppPreferences;

import javax.inject.Inject;

/**
 * ToggleLayer implementation displaying toggle buttons representing POI types
 */
public class ToggleLayerLeft extends AbstractBaseToggleLayer implements IPoiServiceListener {

    /**
     * Bound by ButterKnife from the inflated layout in initLayout, and null until that bind has
     * run.
     */
    @BindView(R.id.toggle_parking_button)
    ImageButton toggleParkingButton;

    @BindView(R.id.toggle_mytaxi_button)
    ImageButton toggleMyTaxiButton;

    @BindView(R.id.toggle_car2go_button)
    ImageButton toggleCar2goButton;

    @BindView(R.id.toggle_ev_charging_button)
    ImageButton toggleEvChargingButton;

    @BindView(R.id.toggle_ev_core_charging_button)
    ImageButton toggleEvCoreChargingButton;

    /**
     * Filled by the location component at the end of initLayout; the click handlers and
     * getToggleState read both injected fields.
     */
    @Inject
    OmnitureAnalytics analytics;

    @Inject
    AppPreferences appPreferences;


    public ToggleLayerLeft(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // After this call the buttons are bound and the injected fields are set, so callbacks and
        // clicks can use them.
        initLayout();
    }

    @Override
    protected void initLayout() {
        // The layout is attached to this view before binding, so ButterKnife finds the button ids
        // inside this view's own hierarchy.
        inflate(getContext(), R.layout.location_toggle_layer, this);
        ButterKnife.bind(this);
        ((OscarApplication) getContext().getApplicationContext()).getLocationComponent().inject(this);
    }

    @Override
    protected void setViewVisibility(View view, boolean visibility) {
        // false maps to GONE rather than INVISIBLE, so a hidden toggle also gives up its space in
        // the row.
        view.setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void setPresenter(PoiPresenter poiPresenter) {
        // The presenter is stored before the refresh, so the click handlers and updateButtonState
        // can reach it from then on.
        this.presenter = poiPresenter;
        poiPresenter.refreshMarkerStates();
    }

    @Override
    public void onPoiTypeSelected(final BaseMarker.Type type) {
        // Only parking and the two charging types get a selected background, and both charging
        // types share one drawable; any other type leaves the buttons unchanged.
        if (type == BaseMarker.Type.PARKING) {
            toggleParkingButton.setBackgroundResource(R.drawable.icon_parking_toggle_disabled);
        } else if (type == BaseMarker.Type.EVCHARGING) {
            toggleEvChargingButton.setBackgroundResource(R.drawable.icon_charging_toggle_disabled);
        } else if (type == BaseMarker.Type.EVCORECHARGING) {
            toggleEvCoreChargingButton.setBackgroundResource(R.drawable.icon_charging_toggle_disabled);
        }
    }

    @Override
    public void onPoiTypeEnabled(final BaseMarker.Type type, final boolean setState) {
        // Here setState picks the on or off drawable; updateToggleState maps the type to its
        // button.
        updateToggleState(setState, type);
    }

    @Override
    public void onPoiTypeDisabled(final BaseMarker.Type type, boolean setState) {
        // Stays null for a type the switch does not list, and then no button changes.
        ImageButton disabledToggle = null;
        switch (type) {
            case PARKING:
                disabledToggle = toggleParkingButton;
                break;
            case CAR2GO:
                disabledToggle = toggleCar2goButton;
                break;
            case MYTAXI:
                disabledToggle = toggleMyTaxiButton;
                break;
            case EVCHARGING:
                disabledToggle = toggleEvChargingButton;
                // Example: if the core charging toggle is visible and EVCHARGING arrives with
                // setState true, setState becomes false and the EV charging button is set to GONE.
                if (toggleEvCoreChargingButton.getVisibility() == VISIBLE) {
                    // the EV charging toggle stays hidden while the EV core charging toggle is shown
                    setState = false;
                }
                break;
            case EVCORECHARGING:
                disabledToggle = toggleEvCoreChargingButton;
                // Showing the core charging toggle hides the EV charging toggle; hiding it leaves
                // the EV charging toggle as it is.
                if (setState) {
                    setViewVisibility(toggleEvChargingButton, false);
                }
                break;
        }

        if (disabledToggle != null) {
            // In this callback setState means visible or gone, not on or off.
            setViewVisibility(disabledToggle, setState);
        }
    }

    @Override
    @VisibleForTesting
    public boolean getToggleState() {
        // True if any one of the five saved states is on, for example parking off and taxi on
        // gives true; false only when all five are off.
        return appPreferences.isParkingToggleButtonState() || appPreferences.isEvChargingToggleButtonState() || appPreferences.isEvCoreChargingToggleButtonState()
                || appPreferences.isToggleCar2goButtonState() || appPreferences.isMytaxiToggleButtonState();
    }

    @Override
    protected void updateToggleState(boolean setState, BaseMarker.Type type) {
        ImageButton toggle = null;
        // The zero ids are used only when toggle is null, and in that case the update is skipped.
        int enabledButtonDrawable = 0;
        int disabledButtonDrawable = 0;
        switch (type) {
            case PARKING:
                toggle = toggleParkingButton;
                enabledButtonDrawable = R.drawable.icon_parking_toggle_on;
                disabledButtonDrawable = R.drawable.icon_parking_toggle_off;
                break;
            case CAR2GO:
                toggle = toggleCar2goButton;
                enabledButtonDrawable = R.drawable.icon_car2go_toggle_on;
                disabledButtonDrawable = R.drawable.icon_car2go_toggle_off;
                break;
            case MYTAXI:
                toggle = toggleMyTaxiButton;
                enabledButtonDrawable = R.drawable.icon_my_taxi_toggle_on;
                disabledButtonDrawable = R.drawable.icon_my_taxi_toggle_off;
                break;
            case EVCHARGING:
                toggle = toggleEvChargingButton;
                enabledButtonDrawable = R.drawable.icon_charging_toggle_on;
                disabledButtonDrawable = R.drawable.icon_charging_toggle_off;
                break;
            case EVCORECHARGING:
                toggle = toggleEvCoreChargingButton;
                enabledButtonDrawable = R.drawable.icon_charging_toggle_on;
                disabledButtonDrawable = R.drawable.icon_charging_toggle_off;
                break;
        }

        if (toggle != null) {
            updateButtonState(setState, toggle, enabledButtonDrawable, disabledButtonDrawable);
        }
    }

    @Override
    protected void updateButtonState(boolean setState, ImageButton button, int enabledButtonDrawable,
                                     int disabledButtonDrawable) {
        // true sets the on drawable; false sets the off drawable and may also clear the markers.
        if (setState) {
            button.setBackground(getResources().getDrawable(enabledButtonDrawable));
        } else {
            button.setBackground(getResources().getDrawable(disabledButtonDrawable));
            // no toggle is active any more, so clear the remaining markers
            if (presenter != null && !getToggleState()) {
                presenter.clearMarkers();
            }
        }
    }

    @OnClick(R.id.toggle_parking_button)
    public void toggleParkingButtonClicked() {
        // The label comes from the saved state before the presenter is called: a saved on state
        // means this click is logged as a deactivation. The car2go and EV handlers follow the same
        // pattern.
        analytics.trackPlainAction(appPreferences.isParkingToggleButtonState() ? "Parking toggle deactivated" : "Parking toggle activated");
        if (presenter != null) {
            presenter.onMarkerToggled(BaseMarker.Type.PARKING);
        }
    }

    @OnClick(R.id.toggle_mytaxi_button)
    public void toggleMyTaxiButtonClicked() {
        if (presenter != null) {
            // In this handler the presenter is called first and the saved state is read after that
            // call.
            presenter.onMarkerToggled(BaseMarker.Type.MYTAXI);
        }

        analytics.trackPlainAction(appPreferences.isMytaxiToggleButtonState() ? "Mytaxi toggle activated" : "Mytaxi toggle deactivated");
    }

    @OnClick(R.id.toggle_car2go_button)
    public void toggleCar2goButtonClicked() {
        analytics.trackPlainAction(appPreferences.isToggleCar2goButtonState() ? "Car2go toggle deactivated" : "Car2go toggle activated");
        if (presenter != null) {
            presenter.onMarkerToggled(BaseMarker.Type.CAR2GO);
        }
    }

    @OnClick(R.id.toggle_ev_charging_button)
    public void setToggleEvChargingButtonClicked() {
        analytics.trackPlainAction(appPreferences.isEvChargingToggleButtonState() ? "Ev charging toggle deactivated" : "Ev charging toggle activated");
        if (presenter != null) {
            presenter.onMarkerToggled(BaseMarker.Type.EVCHARGING);
        }
    }

    @OnClick(R.id.toggle_ev_core_charging_button)
    public void setToggleEvCoreChargingButtonClicked() {
        // This handler logs no analytics and only forwards the type.
        if (presenter != null) {
            presenter.onMarkerToggled(BaseMarker.Type.EVCORECHARGING);
        }
    }
}
