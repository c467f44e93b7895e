/*
 * Turns one charging item into display strings for a detail view and handles the send-to-car
 * action. setupFromItem must be called first: it stores the user's origin coordinates and the
 * send-to-car state and enablement, then sets the item, which tells an attached view to refresh
 * through onDataChanged. The getters read the stored item and fall back to the no-data string or
 * to an empty string. sendToCar does not send anything itself: it publishes the destination on a
 * subject that callers obtain from getSendToCarSubject.
 */
package com.ixtatia.mm.android.location.evcharging.controller;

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
import com.ixtatia.mm.android.location.evcharging.model.EvChargingFormattedAddress;
import com.ixtatia.mm.android.location.evcharging.model.EvChargingItem;
import com.ixtatia.mm.android.location.evcharging.model.EvChargingItemStation;
import com.ixtatia.mm.android.location.evcharging.services.EvChargingPlugLabelMapper;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class EvChargingDetailPresenter extends BasePresenter<IEVChargingDetailsListener> {

    /**
     * This can be null; most getters check for that, but getDistanceText and sendToCar rely on an
     * item being present.
     */
    private EvChargingItem chargingItem;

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
     * As an Rx PublishSubject, it delivers a destination only to subscribers that are attached
     * when sendToCar emits it.
     */
    private PublishSubject<SendToCarLocation> sendToCarSubject = PublishSubject.create();
    /**
     * The origin stays null until setupFromItem runs, and getDistanceText then reports no data.
     */
    private Double originLatitude;
    private Double originLongitude;
    /**
     * Before setup this is null, so isSendToCarVisible returns true and isSendToCarActive returns
     * false.
     */
    private Send2CarHelper.SendToCarState sendToCarState;
    private Enablement sendToCarEnablement;


    /**
     * The location type is matched exactly and case-sensitively. Any other value gives "", which
     * makes getTitleText leave out the parenthesised label.
     */
    private String getLocationTypeLabel() {
        if (chargingItem == null || chargingItem.getLocationType() == null) {
            return "";
        }
        switch (chargingItem.getLocationType()) {
            case "public":
                return AppResources.getString(R.string.POI_ElectricChargingStation_Public);
            case "residential":
                return AppResources.getString(R.string.POI_ElectricChargingStation_Residential);
            case "restricted":
                return AppResources.getString(R.string.POI_ElectricChargingStation_Restricted);
            default:
                return "";
        }
    }

    /**
     * Outlet names from all stations go into one set, so a name that appears at several stations
     * counts once. Null or empty names are skipped, and a null station list gives an empty set.
     */
    protected Set<String> collectOutlets(List<EvChargingItemStation> stations) {
        Set<String> outletsWithDuplicates = new HashSet<>();
        if (stations != null) {
            for (EvChargingItemStation station : stations) {
                if (station.getOutlets() != null && !station.getOutlets().isEmpty())
                    for (String outlet : station.getOutlets()) {
                        if (!Strings.isNullOrEmpty(outlet))
                            outletsWithDuplicates.add(outlet);
                    }
            }
        }
        return outletsWithDuplicates;
    }

    /**
     * Distinct outlet names that map to the same plug label collapse into one entry. For example,
     * two outlet names that both map to one label give a single-element set.
     */
    protected Set<String> mapPlugLabels(Set<String> outlets) {
        Set<String> uniquePlugLabels = new HashSet<>();
        for (String outletName : outlets) {
            String plugLabel = EvChargingPlugLabelMapper.mapPlugLabel(outletName);
            if (!outletName.equals("")) uniquePlugLabels.add(plugLabel);
        }
        return uniquePlugLabels;
    }

    public PublishSubject<SendToCarLocation> getSendToCarSubject() {
        return this.sendToCarSubject;
    }

    public void setChargingItem(EvChargingItem item) {
        this.chargingItem = item;
        if (view != null) {
            view.onDataChanged();
        }
    }

    /**
     * The send-to-car fields are assigned before setChargingItem, so the view reads the new state
     * when onDataChanged fires.
     */
    public void setupFromItem(EvChargingItem chargingItem, List<FeatureEnablement> enablements, Double currentLatitude, Double currentLongitude) {
        originLatitude = currentLatitude;
        originLongitude = currentLongitude;
        sendToCarState = send2CarHelper.resolveState(enablements);
        // The S2C_RIF enablement is kept so that sendToCar can show the enablement message when
        // send-to-car is not active.
        sendToCarEnablement = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.S2C_RIF.name());
        setChargingItem(chargingItem);
    }

    public boolean isSendToCarVisible() {
        return sendToCarState != Send2CarHelper.SendToCarState.INVISIBLE;
    }

    public Boolean isSendToCarActive() {
        return sendToCarState == Send2CarHelper.SendToCarState.ACTIVE;
    }

    @Override
    protected void onInitialize() {
        // This injection fills every @Inject field. Getters and sendToCar use these fields, so
        // they fail if called before initialization.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    public String getAddressText() {
        return chargingItem != null && !Strings.isNullOrEmpty(chargingItem.getAddress()) ? chargingItem.getAddress() : AppResources.getString(R.string.Global_NoData);
    }

    public void sendToCar() {
        // An inactive state shows the enablement dialog instead of a failure.
        if (!isSendToCarActive()) {
            serviceDialogFactory.showEnablementMessage(sendToCarEnablement, context, true);
            return;
        }

        if (sendToCarRepository == null || dataStore == null
                || dataStore.observeCompositeUser() == null) {
            toast.showToastResource(R.string.SendToCar_Failure_Title_Android);
            return;
        }

        SendToCarLocation destination;

        // Any exception while building the destination, such as a null item or a missing formatted
        // address, ends in the failure toast and nothing is emitted.
        try {
            destination = new SendToCarLocation(
                    chargingItem.getLocationName() + ", " + chargingItem.getAddress(),
                    chargingItem.getLatitude(), chargingItem.getLongitude(), buildStreetAddress());
        } catch (Exception e) {
            toast.showToastResource(R.string.SendToCar_Failure_Title_Android);
            return;
        }

        sendToCarSubject.onNext(destination);
    }

    private StreetAddress buildStreetAddress() {
        // A null formatted address throws here, and sendToCar catches it.
        EvChargingFormattedAddress formattedAddress = chargingItem.getFormattedAddress();

        StreetAddress streetAddress = new StreetAddress();

        // Only non-empty parts are copied, so missing parts stay at the StreetAddress defaults.
        if (!Strings.isNullOrEmpty(formattedAddress.getStreet()))
            streetAddress.setStreetName(formattedAddress.getStreet());

        if (!Strings.isNullOrEmpty(formattedAddress.getStreetNumber()))
            streetAddress.setStreetNumber(formattedAddress.getStreetNumber());

        if (!Strings.isNullOrEmpty(formattedAddress.getPostalCode()))
            streetAddress.setPostalCode(formattedAddress.getPostalCode());

        if (!Strings.isNullOrEmpty(formattedAddress.getCity()))
            streetAddress.setCity(formattedAddress.getCity());

        if (!Strings.isNullOrEmpty(formattedAddress.getCountry()))
            streetAddress.setCountry(formattedAddress.getCountry());

        return streetAddress;
    }


    public String getTitleText() {

        if (chargingItem == null) {
            return AppResources.getString(R.string.Global_NoData);
        } else {
            String name = chargingItem.getLocationName() != null ? chargingItem.getLocationName() : AppResources.getString(R.string.Global_NoData);
            // For example, the location name "Central Garage" with the type "public" gives
            // "Central Garage (" + public label + ")". A null name becomes the no-data string, but
            // the label is still appended.
            String labelText = Strings.isNullOrEmpty(getLocationTypeLabel()) ? "" : " (" + getLocationTypeLabel() + ")";
            return name + labelText;
        }
    }

    public String getDistanceText() {
        // Both origin coordinates must be present and valid; otherwise the distance is reported as
        // no data.
        if (originLatitude == null || originLongitude == null || !mapApiService.isValidCoordinate(originLatitude, originLongitude)) {
            return AppResources.getString(R.string.Global_NoData);
        }
        double distance = mapApiService.computeDistance(originLatitude, originLongitude,
                chargingItem.getLatitude(), chargingItem.getLongitude());

        // The computed distance is divided by 1000 and tagged as kilometres, so 2500 becomes 2.5
        // km before conversion.
        ValueWithDistance distanceVal = new ValueWithDistance(distance / 1000.0, VehicleAttribute.VehicleAttributeStatus.VALID, DistanceUnit.KILOMETERS);

        // The value is then converted to the user's preferred distance unit.
        distanceVal = ValueWithDistance.Companion.convert(distanceVal, unitProvider.getDistanceUnit());

        return measurementProvider.formatDistance(distanceVal, false);
    }

    public String getOutletsText() {

        // With no stations this returns null, not the no-data string.
        if (chargingItem == null || chargingItem.getStations() == null || chargingItem.getStations().isEmpty()) {
            return null;
        } else {
            Set<String> stationTypes = mapPlugLabels(collectOutlets(chargingItem.getStations()));
            // Labels are joined with HTML line breaks, and because the set is a HashSet their
            // order is not fixed.
            return TextUtils.join(" <br> ", stationTypes);
        }
    }

    public String getPhoneText() {
        return chargingItem == null || Strings.isNullOrEmpty(chargingItem.getPhone()) ? "" : chargingItem.getPhone();
    }

    public String getUrlText() {
        return chargingItem == null || Strings.isNullOrEmpty(chargingItem.getUrl()) ? "" : chargingItem.getUrl();
    }

    /**
     * With both a URL and a phone number this gives "url <br> phone"; with only one, that one;
     * with neither, the no-data string.
     */
    public String getContactText() {
        if (!Strings.isNullOrEmpty(getUrlText()) && !Strings.isNullOrEmpty(getPhoneText())) {
            return getUrlText() + " <br> " + getPhoneText();
        } else if (!Strings.isNullOrEmpty(getUrlText())) {
            return getUrlText();
        } else if (!Strings.isNullOrEmpty(getPhoneText())) {
            return getPhoneText();
        } else return AppResources.getString(R.string.Global_NoData);
    }

    public String getMapProviderName() {

        // The attribution depends on the build type, not on any runtime setting.
        if (BuildConfiguration.isAutoNaviBuild()) {
            return "AutoNavi Software Co., Ltd.";
        }

        return "HERE";
    }
}
