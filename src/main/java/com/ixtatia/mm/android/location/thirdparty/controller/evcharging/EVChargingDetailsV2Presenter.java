/*
 * Presents the details of an EV charging point of interest as display strings for an
 * IEVChargingDetailsListener view, and turns the point into a send-to-car location. initialize
 * stores the user's coordinates and resolves the send-to-car state and feature enablement, then
 * hands the item to updateDetails, which stores the POI details and tells the view to refresh. The
 * view then pulls each text from the getters. Those getters read through getPoisDetails and
 * getFirstAdditionalAttributes, which substitute empty objects while no details are set. sendToCar
 * does not call a service itself; it publishes the built location on a subject that callers obtain
 * from getSendToCarSubject.
 */
package com.ixtatia.mm.android.location.thirdparty.controller.evcharging;

import android.text.TextUtils;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.SendToCarRepository;
import com.ixtatia.mm.android.location.StreetAddress;
import com.ixtatia.mm.android.location.evcharging.controller.IEVChargingDetailsListener;
import com.ixtatia.mm.android.location.evcharging.services.EvChargingPlugLabelMapper;
import com.ixtatia.mm.android.location.thirdparty.model.details.PoiAddress;
import com.ixtatia.mm.android.location.thirdparty.model.details.PoisDetails;
import com.ixtatia.mm.android.location.thirdparty.model.details.ThirdPartyDetailsItem;
import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingAdditionalAttributes;
import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingOutlets;
import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingPoiDetails;
import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingStations;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.services.MapApiService;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class EVChargingDetailsV2Presenter extends BasePresenter<IEVChargingDetailsListener> {

    @Inject
    MapApiService mapApiService;

    @Inject
    OscarToast toast;

    @Inject
    CompositeDataStore dataStore;

    @Inject
    SendToCarRepository sendToCarRepository;

    @Inject
    UnitProvider unitProvider;

    @Inject
    ServiceDialogFactory serviceDialogFactory;

    @Inject
    Send2CarHelper send2CarHelper;

    @Inject
    MeasurementProvider measurementProvider;

    /**
     * Null until updateDetails runs; the two helper getters below hide that null from most
     * callers.
     */
    private EvChargingPoiDetails poiDetails;
    /**
     * Either coordinate may be null, in which case getDistanceText reports no data instead of
     * computing a distance.
     */
    private Double userLatitude;
    private Double userLongitude;

    /**
     * Null before initialize. A null state counts as visible, because it is not INVISIBLE, but it
     * does not count as active.
     */
    private Send2CarHelper.SendToCarState sendToCarState;
    /**
     * Enablement of the S2C_RIF feature, passed to the service dialog when send-to-car is not
     * active.
     */
    private Enablement enablement;
    /**
     * A PublishSubject delivers only to observers already subscribed, so a location emitted before
     * anyone subscribes is lost.
     */
    private PublishSubject<SendToCarLocation> sendToCarSubject = PublishSubject.create();

    public EVChargingDetailsV2Presenter(IEVChargingDetailsListener view) {
        super();
        setView(view);
    }

    /**
     * Copies each non-empty part of the POI address into a new StreetAddress and leaves the other
     * parts at their defaults.
     */
    private StreetAddress buildStreetAddress() {
        if (getPoisDetails() == null) {
            return null;
        }
        PoiAddress address = getPoisDetails().getAddress();
        StreetAddress streetAddress = new StreetAddress();
        if (!Strings.isNullOrEmpty(address.getStreet())) {
            streetAddress.setStreetName(address.getStreet());
        }
        if (!Strings.isNullOrEmpty(address.getStreetNumber())) {
            streetAddress.setStreetNumber(address.getStreetNumber());
        }
        if (!Strings.isNullOrEmpty(address.getZipCode())) {
            streetAddress.setPostalCode(address.getZipCode());
        }
        if (!Strings.isNullOrEmpty(address.getCity())) {
            streetAddress.setCity(address.getCity());
        }
        if (!Strings.isNullOrEmpty(address.getCountry())) {
            streetAddress.setCountry(address.getCountry());
        }
        return streetAddress;
    }

    /**
     * Returns an empty string for a missing or unrecognised location type, which makes
     * getLocationTitle drop the parenthesised suffix.
     */
    private String getLocationTypeText() {
        if (getFirstAdditionalAttributes() == null || getFirstAdditionalAttributes().getLocationType() == null) {
            return "";
        }

        int labelRes;
        String locationType = getFirstAdditionalAttributes().getLocationType();
        switch (locationType) {
            case "public":
                labelRes = R.string.POI_ElectricChargingStation_Public;
                break;
            case "residential":
                labelRes = R.string.POI_ElectricChargingStation_Residential;
                break;
            case "restricted":
                labelRes = R.string.POI_ElectricChargingStation_Restricted;
                break;
            default:
                return "";
        }

        return AppResources.getString(labelRes);
    }

    /**
     * Never returns null; when there is no first POI it returns a fresh empty PoisDetails, so
     * callers read empty fields instead of failing.
     */
    private PoisDetails<EvChargingAdditionalAttributes> getPoisDetails() {
        if (poiDetails != null && poiDetails.getFirstPois() != null) {
            return poiDetails.getFirstPois();
        }
        return new PoisDetails<>();
    }

    /**
     * Like getPoisDetails, this falls back to a new empty object rather than null.
     */
    private EvChargingAdditionalAttributes getFirstAdditionalAttributes() {
        if (poiDetails != null && poiDetails.getFirstAdditionalAttributes() != null) {
            return poiDetails.getFirstAdditionalAttributes();
        }
        return new EvChargingAdditionalAttributes();
    }

    /**
     * Gathers every non-empty connector string from all outlets of all stations. The set removes
     * duplicates: two outlets that both report the same connector give one entry. A null station
     * list gives an empty set.
     */
    protected Set<String> collectConnectors(ArrayList<EvChargingStations> stations) {
        Set<String> connectors = new HashSet<>();
        if (stations != null) {
            for (EvChargingStations station : stations) {
                if (station.getOutlets() != null && !station.getOutlets().isEmpty()) {
                    for (EvChargingOutlets outlets : station.getOutlets()) {
                        if (!Strings.isNullOrEmpty(outlets.getConnector())) {
                            connectors.add(outlets.getConnector());
                        }
                    }
                }
            }
        }
        return connectors;
    }

    /**
     * Connectors that map to the same plug label collapse into one entry. Because a HashSet is
     * used, the order of the labels is unspecified.
     */
    protected Set<String> mapPlugLabels(Set<String> connectors) {
        Set<String> plugLabelSet = new HashSet<>();
        for (String connector : connectors) {
            String plugLabel = EvChargingPlugLabelMapper.mapPlugLabel(connector);
            if (!connector.equals("")) {
                plugLabelSet.add(plugLabel);
            }
        }
        return plugLabelSet;
    }

    public PublishSubject<SendToCarLocation> getSendToCarSubject() {
        return sendToCarSubject;
    }

    /**
     * Replaces the displayed details and asks the view, when one is attached, to re-read every
     * getter.
     */
    public void updateDetails(ThirdPartyDetailsItem thirdPartyDetailsItem) {
        poiDetails = thirdPartyDetailsItem.getEvChargingPoiDetails();
        if (view != null) {
            view.onDataChanged();
        }
    }

    /**
     * The send-to-car state and the enablement are resolved before updateDetails, so the refresh
     * it triggers already sees the current state.
     */
    public void initialize(ThirdPartyDetailsItem thirdPartyDetailsItem, List<FeatureEnablement> featureEnablements, Double userLatitude, Double userLongitude) {
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;

        sendToCarState = send2CarHelper.resolveState(featureEnablements);
        enablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.S2C_RIF.name());

        updateDetails(thirdPartyDetailsItem);
    }

    public boolean isSendToCarVisible() {
        return sendToCarState != Send2CarHelper.SendToCarState.INVISIBLE;
    }

    public Boolean isSendToCarActive() {
        return sendToCarState == Send2CarHelper.SendToCarState.ACTIVE;
    }

    @Override
    protected void onInitialize() {
        // Fills every @Inject field from the application's location component.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    public String getAddressText() {
        return getPoisDetails() != null && !Strings.isNullOrEmpty(getPoisDetails().getAddressString())
                ? getPoisDetails().getAddressString()
                : AppResources.getString(R.string.Global_NoData);
    }

    /**
     * Takes one of three outcomes. When send-to-car is inactive, the view shows a service dialog.
     * When a dependency is missing or building the location throws, a failure toast is shown.
     * Otherwise the location is emitted on sendToCarSubject.
     */
    public void sendToCar() {
        if (!isSendToCarActive()) {
            view.onServiceDialogRequested(serviceDialogFactory, enablement);
            return;
        }

        if (sendToCarRepository == null || dataStore == null || dataStore.observeCompositeUser() == null || getPoisDetails() == null) {
            toast.showToastDefault(AppResources.getString(R.string.SendToCar_Failure_Title_Android));
            return;
        }

        SendToCarLocation location;
        try {
            // The label joins the POI name and the address text, for example "Station A, Main St
            // 1"; it falls back to the no-data string when the address is empty.
            location = new SendToCarLocation(getPoisDetails().getName() + ", " + getAddressText(),
                    getPoisDetails().getLatitude(),
                    getPoisDetails().getLongitude(),
                    buildStreetAddress());
        } catch (Exception e) {
            toast.showToastDefault(AppResources.getString(R.string.SendToCar_Failure_Title_Android));
            return;
        }
        sendToCarSubject.onNext(location);
    }

    public String getLocationTitle() {
        if (getPoisDetails() == null) {
            return AppResources.getString(R.string.Global_NoData);
        }

        // The title uses the no-data string when poiDetails or its POI list is null.
        String name = poiDetails != null && poiDetails.getPois() != null
                ? getPoisDetails().getName()
                : AppResources.getString(R.string.Global_NoData);

        // Appends the location-type label in parentheses when one exists, for example "Station A
        // (Public)".
        return name + (Strings.isNullOrEmpty(getLocationTypeText()) ? "" : " (" + getLocationTypeText() + ")");
    }

    /**
     * Reports no data when the user position is unset or invalid, or when the POI list is missing.
     */
    public String getDistanceText() {
        if (userLatitude == null || userLongitude == null || !mapApiService.isValidCoordinate(userLatitude, userLongitude) ||
                poiDetails == null || poiDetails.getPois() == null) {
            return AppResources.getString(R.string.Global_NoData);
        }

        double distanceInMeters = mapApiService.computeDistance(userLatitude, userLongitude,
                getPoisDetails().getLatitude(), getPoisDetails().getLongitude());

        // The computed distance is in meters and is divided by 1000 to give kilometers, so 2500 m
        // becomes 2.5 km. It is then converted into the user's preferred distance unit before
        // formatting.
        ValueWithDistance distance = new ValueWithDistance((distanceInMeters / 1000), VehicleAttribute.VehicleAttributeStatus.VALID, DistanceUnit.KILOMETERS);
        distance = ValueWithDistance.Companion.convert(distance, unitProvider.getDistanceUnit());
        return measurementProvider.formatDistance(distance, false);
    }

    /**
     * Returns null, not the no-data string, when there are no stations.
     */
    public String getConnectorsText() {
        if (getFirstAdditionalAttributes() == null || getFirstAdditionalAttributes().getStations() == null
                || getFirstAdditionalAttributes().getStations().isEmpty()) {
            return null;
        }

        // Reads the stations through getPoisDetails().getAdditionalAttributes() rather than the
        // first-attributes helper used in the guard above.
        ArrayList<EvChargingStations> stations = new ArrayList<>(getPoisDetails().getAdditionalAttributes().getStations());

        Set<String> connectors = collectConnectors(stations);
        Set<String> plugLabels = mapPlugLabels(connectors);

        // Joins the labels with an HTML line break, so two labels A and B give "A <br> B".
        return TextUtils.join(" <br> ", plugLabels);
    }

    /**
     * Returns an empty string when there is no phone number, which lets getContactText test for
     * emptiness.
     */
    public String getPhoneNumber() {
        return getFirstAdditionalAttributes() != null && !Strings.isNullOrEmpty(getFirstAdditionalAttributes().getPhone())
                ? getFirstAdditionalAttributes().getPhone()
                : "";
    }

    public String getUrl() {
        return getFirstAdditionalAttributes() != null && !Strings.isNullOrEmpty(getFirstAdditionalAttributes().getUrl())
                ? getFirstAdditionalAttributes().getUrl()
                : "";
    }

    /**
     * With both a URL and a phone number, shows the URL, a newline and then the phone number. With
     * only one of them, shows that one; with neither, shows the no-data string.
     */
    public String getContactText() {
        if (!Strings.isNullOrEmpty(getUrl()) && !Strings.isNullOrEmpty(getPhoneNumber())) {
            return getUrl() + "\n" + getPhoneNumber();
        } else if (!Strings.isNullOrEmpty(getUrl())) {
            return getUrl();
        } else if (!Strings.isNullOrEmpty(getPhoneNumber())) {
            return getPhoneNumber();
        } else {
            return AppResources.getString(R.string.Global_NoData);
        }
    }

    /**
     * Chooses the map data attribution by build region.
     */
    public String getMapProviderName() {
        return BuildConfiguration.isChina() ? "AutoNavi Software Co., Ltd." : "HERE";
    }
}
