/*
 * Models one charging location as parsed from JSON: identifiers, operator and provider names,
 * access and payment data, contacts, descriptions, images, feedback, availability statistics and
 * the stations at that location. Jackson fills it through the field-level JsonProperty names,
 * several of which differ from the Java field names. Besides the stations list it holds a single
 * StationsItem with no JSON annotation, which can be set separately through its setter. Java
 * serialization of an instance also serializes the nested lists and objects, so their types have
 * to be serializable as well.
 */
package com.ixtatia.mbevcorekit.model;

import com.ixtatia.mbevcorekit.availableprognosis.model.AvailablePrognosisDetails;
import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.userrating.model.CustomerFeedBack;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Extra keys in the payload are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationsItem implements Serializable {
    @JsonProperty("accessType")
    private String accessType;

    @JsonProperty("addressGeoLocations")
    private List<AddressGeoLocationsItem> addressGeoLocations;

    /**
     * Read from the key availabilityStatistics; the explicit null matches the default, so a
     * payload without that key leaves the getter returning null rather than an empty list.
     */
    @JsonProperty("availabilityStatistics")
    private List<AvailablePrognosisDetails> availableStatisticsList = null;

    @JsonProperty("images")
    private List<EvChargeStationPhotoDetails> chargeStationPhotoDetailList;

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    /**
     * Read from the singular key contact but typed as a list, so the JSON value is expected to be
     * an array.
     */
    @JsonProperty("contact")
    private List<Contact> contactList;

    public String getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    @JsonProperty("contentProvider")
    private String contentProvider;

    public String getCpoName() {
        return cpoName;
    }

    public void setCpoName(String cpoName) {
        this.cpoName = cpoName;
    }

    @JsonProperty("cpoName")
    private String cpoName;

    @JsonProperty("customerFeedback")
    private CustomerFeedBack customerFeedBack;

    @JsonProperty("descriptions")
    private List<LocalizedDescription> descriptionList;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @JsonProperty("locationId")
    private String locationId;

    public boolean isMbRecommended() {
        return isMbRecommended;
    }

    public void setMbRecommended(boolean mbRecommended) {
        isMbRecommended = mbRecommended;
    }

    public StationsItem getStationsItem() {
        return stationsItem;
    }

    public void setStationsItem(StationsItem stationsItem) {
        this.stationsItem = stationsItem;
    }

    /**
     * Mapped from the key eqRecommended; as a primitive it reads false whenever the key is absent.
     */
    @JsonProperty("eqRecommended")
    private boolean isMbRecommended;

    /**
     * Has no JsonProperty, unlike the stations list below; Jackson can still reach it through the
     * public getter and setter under the name stationsItem.
     */
    private StationsItem stationsItem;

    @JsonProperty("paymentMethods")
    private List<String> paymentMethods;

    @JsonProperty("stations")
    private List<StationsItem> stations;

    public boolean isTwentyfourseven() {
        return twentyfourseven;
    }

    public void setTwentyfourseven(boolean twentyfourseven) {
        this.twentyfourseven = twentyfourseven;
    }

    /**
     * Primitive, so a missing twentyfourseven key yields false, which cannot be told apart from an
     * explicit false.
     */
    @JsonProperty("twentyfourseven")
    private boolean twentyfourseven;

    /**
     * The getter name differs from the field and JSON key; callers read the surroundings list
     * through getSurroundingInfoList, while the setter keeps the setSurroundings name.
     */
    public List<String> getSurroundingInfoList() {
        return surroundings;
    }

    public void setSurroundings(List<String> surroundings) {
        this.surroundings = surroundings;
    }

    @JsonProperty("surroundings")
    private List<String> surroundings;

    @JsonProperty("timeZone")
    private String timeZone;

    /**
     * Boxed Integer, so an absent weighting stays null and callers must check for null before
     * unboxing it in arithmetic or comparisons.
     */
    @JsonProperty("weighting")
    private Integer weighting;

    public String getAccessType() {
        return accessType;
    }

    public List<AddressGeoLocationsItem> getAddressGeoLocations() {
        return addressGeoLocations;
    }

    public List<AvailablePrognosisDetails> getAvailableStatisticsList() {
        return availableStatisticsList;
    }

    public List<EvChargeStationPhotoDetails> getChargeStationPhotoDetailList() {
        return chargeStationPhotoDetailList;
    }

    public CustomerFeedBack getCustomerFeedBack() {
        return customerFeedBack;
    }

    public List<LocalizedDescription> getDescriptionList() {
        return descriptionList;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public List<StationsItem> getStations() {
        return stations;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Integer getWeighting() {
        return weighting;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setAddressGeoLocations(List<AddressGeoLocationsItem> addressGeoLocations) {
        this.addressGeoLocations = addressGeoLocations;
    }

    public void setAvailableStatisticsList(List<AvailablePrognosisDetails> availableStatisticsList) {
        this.availableStatisticsList = availableStatisticsList;
    }

    public void setChargeStationPhotoDetailList(List<EvChargeStationPhotoDetails> chargeStationPhotoDetailList) {
        this.chargeStationPhotoDetailList = chargeStationPhotoDetailList;
    }

    public void setCustomerFeedBack(CustomerFeedBack customerFeedBack) {
        this.customerFeedBack = customerFeedBack;
    }

    public void setDescriptionList(List<LocalizedDescription> descriptionList) {
        this.descriptionList = descriptionList;
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setStations(List<StationsItem> stations) {
        this.stations = stations;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setWeighting(Integer weighting) {
        this.weighting = weighting;
    }

}
