/*
 * A LinearLayout that shows the car's address, an expected travel time and a button that opens
 * navigation to the car in a maps app. On construction it inflates its layout, binds its views,
 * receives its dependencies by injection and asks the gateway for the current vehicle's feature
 * enablements, which decide whether the button is shown. Callers set the address and then call
 * updateNavigation, which picks walking or driving mode, fills in the time text and builds the
 * intent that the button launches. Running requests are cancelled when the view leaves the window.
 */
package com.ixtatia.mm.android.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CarLocationDetailsView extends LinearLayout {
    @BindView(R.id.carlocation_details_address)
    TextView adressView;

    @BindView(R.id.carlocation_details_time)
    TextView timeView;

    @BindView(R.id.carlocation_details_button)
    OscarButton detailsButton;

    @Inject AppPreferences preferences;
    @Inject GatewayRepository gatewayRepository;
    @Inject Send2CarHelper send2CarHelper;
    @Inject OmnitureAnalytics analytics;
    @Inject MapsInstallationChecker mapsInstallationChecker;
    @Inject MapApisRepository mapApisRepository;

    private Intent navigationIntent;

    /**
     * Holds the feature-status request and is unsubscribed on detach; an RxJava 1
     * CompositeSubscription that has been unsubscribed cancels anything added to it later.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Kept apart from the composite so that each updateNavigation call can cancel the previous
     * driving-time request, which stops an older response from overwriting a newer time.
     */
    private Subscription drivingTimeSubscription;

    public CarLocationDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // Inflating must come before binding, or ButterKnife finds no views to bind.
        inflate(getContext(), R.layout.carlocation_details_view, this);
        ButterKnife.bind(this);

        // Injection must come before loadFeatureStatus, which reads the repository and preferences
        // fields.
        OscarApplication.getInstance().getLocationComponent().inject(this);

        loadFeatureStatus();
    }

    private void showTravelTime(Integer travelTimeSec) {
        // A null time leaves the current text unchanged, while a negative time such as -1 shows
        // the no-data string.
        if (travelTimeSec == null)
            return;
        setTimeString(travelTimeSec < 0 ? getContext().getString(R.string.Global_NoData) : TimeUtil.formatWalkEta(travelTimeSec) + " " + getContext().getString(R.string.Location_ExpectedTravelTime_byCar));
    }

    private static void logError(Throwable e) {
        Logger.error(e.getMessage());
    }

    private void updateFindVehicleButton(List<FeatureEnablement> features) {
        // The button is visible only when the feature resolves to ACTIVATED; any other enablement
        // hides it.
        setFindVehicleButtonVisibility(FeatureStatusUtil.getEnablement(features, Feature.FeatureName.FIND_VEHICLE.name()) == Enablement.ACTIVATED ? VISIBLE : GONE);
    }

    private void loadFeatureStatus() {
        subscriptions.add(gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFindVehicleButton, Logger::error));
    }

    private void setFindVehicleButtonVisibility(int visibility) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)timeView.getLayoutParams();

        // With the button gone, the time text gets a margin_m bottom margin so it does not sit
        // flush against the view's edge; with the button shown, that margin is zero. The cast
        // needs the time view's layout params to be MarginLayoutParams.
        if (visibility == GONE) {
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    getResources().getDimensionPixelSize(R.dimen.margin_m));
        } else {
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    0);
        }
        detailsButton.setVisibility(visibility);
    }

    public void updateNavigation(LatLng carLocationPosition, LocationMapViewModel viewModel) {
        String transport = "w";
        LatLng deviceLocationPosition = viewModel.getDeviceLocation();
        if (drivingTimeSubscription != null) {
            drivingTimeSubscription.unsubscribe();
        }

        // Show the walking time when known and the car is close enough, otherwise request the driving time
        if (viewModel.getWalkingTime() != null && !viewModel.isDrivingDistance(deviceLocationPosition, carLocationPosition)) {
            Integer travelTimeSec = viewModel.getWalkingTime();
            String travelTimeText = travelTimeSec < 0 ? getContext().getString(R.string.Global_NoData) : TimeUtil.formatWalkEta(travelTimeSec) + " " + getContext().getString(R.string.Location_ExpectedTravelTime_byFoot);
            setTimeString(travelTimeText);
        } else {
            transport = "d";
            drivingTimeSubscription = mapApisRepository.getDrivingTime(
                    Double.toString(carLocationPosition.latitude),
                    Double.toString(carLocationPosition.longitude),
                    Double.toString(deviceLocationPosition.latitude),
                    Double.toString(deviceLocationPosition.longitude))
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showTravelTime, CarLocationDetailsView::logError);
        }

        // The URI uses whatever address text is shown right now, so setAddressString must be
        // called before this method for the link to carry the address. The intent is built at
        // once, even before the driving time returns.
        Uri uri = mapsInstallationChecker.createNavigationUri(transport, carLocationPosition.latitude, carLocationPosition.longitude, adressView.getText().toString());
        setNavigationIntent(new Intent(android.content.Intent.ACTION_VIEW, uri));
        analytics.trackPairedAction("[MMA Linkout] Linkout clicked", uri.toString());
    }

    @OnClick(R.id.carlocation_details_button)
    public void findMyCar() {
        analytics.trackSimpleAction("Find my Vehicle Clicked");
        if (mapsInstallationChecker.isMapsAppInstalled()) {
            // Nothing happens if a click comes before updateNavigation has set an intent.
            if (navigationIntent != null) {
                getContext().startActivity(navigationIntent);
            }
        } else {
            mapsInstallationChecker.requestMapsInstallation(super.getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both requests are cancelled before the superclass detach, so no callback can update
        // views after the view leaves the window.
        subscriptions.unsubscribe();
        if (drivingTimeSubscription != null) {
            drivingTimeSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    public void setAddressString(String text) {
        adressView.setText(text);
    }

    public void setNavigationIntent(Intent navigationIntent) {
        this.navigationIntent = navigationIntent;
        // The flag is added to the caller's intent object itself, and a null argument throws here.
        this.navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void setTimeString(String text) {
        timeView.setText(text);
    }
}
