/*
 * Models one charging station within a location as parsed from JSON: its EVSE list, address,
 * authentication type, capabilities, contacts, descriptions, opening times, identifier and
 * round-the-clock flag. Alongside the JSON data it carries display state that Jackson ignores: a
 * kind from StationItemEnum, which tells STATIONITEM from STATIONHEADER instances, and a header
 * title. The availability value has no JsonProperty annotation and can be assigned through its
 * setter after parsing.
 */
package com.ixtatia.mbevcorekit.model;

import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.openinghours.model.OpeningTime;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StationsItem implements Serializable {

    @JsonIgnore
    private String headerTitle;

    @JsonIgnore
    public StationItemEnum getStationItemEnum() {
        return stationItemEnum;
    }

    @JsonIgnore
    public void setStationItemEnum(StationItemEnum stationItemEnum) {
        this.stationItemEnum = stationItemEnum;
    }

    /**
     * Starts as STATIONITEM, so every parsed station is a plain item until code switches it to
     * STATIONHEADER; JsonIgnore keeps it out of both reading and writing JSON.
     */
    @JsonIgnore
    private StationItemEnum stationItemEnum = StationItemEnum.STATIONITEM;

    /**
     * The upper-case key EVSEs is named on the field, the getter and the setter alike, so Jackson
     * treats them as one property instead of deriving a lower-case name from getEVSEs.
     */
    @JsonProperty("EVSEs")
    private List<EVSEsItem> EVSEs;

    @JsonProperty("addressGeoLocation")
    private AddressGeoLocation addressGeoLocation;

    @JsonProperty("authenticationType")
    private String authenticationType;

    @JsonProperty("capabilities")
    private List<String> capabilities;

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    @JsonProperty("contact")
    private List<Contact> contactList;

    /**
     * Declared as ArrayList and given no setter, so Jackson fills it through the annotated field,
     * and getDescriptionList returns that concrete list itself.
     */
    @JsonProperty("descriptions")
    private ArrayList<LocalizedDescription> descriptionList;

    @JsonProperty("openingTimes")
    private OpeningTime openingTime;

    @JsonProperty("stationId")
    private String stationId;

    /**
     * No JSON annotation; Jackson may still bind it through the public getter and setter as
     * availabilityEnum, and it stays null until something assigns it.
     */
    private Availability.AvailabilityEnum availabilityEnum;

    public boolean isTwentyfourseven() {
        return twentyfourseven;
    }

    public void setTwentyfourseven(boolean twentyfourseven) {
        this.twentyfourseven = twentyfourseven;
    }

    /**
     * Primitive boolean, so a missing twentyfourseven key reads as false.
     */
    @JsonProperty("twentyfourseven")
    private boolean twentyfourseven;

    public AddressGeoLocation getAddressGeoLocation() {
        return addressGeoLocation;
    }

    public void setAddressGeoLocation(AddressGeoLocation addressGeoLocation) {
        this.addressGeoLocation = addressGeoLocation;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setAvailabilityEnum(Availability.AvailabilityEnum availabilityEnum) {
        this.availabilityEnum = availabilityEnum;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(List<String> capabilities) {
        this.capabilities = capabilities;
    }

    public Availability.AvailabilityEnum getAvailabilityEnum() {
        return availabilityEnum;
    }

    @JsonProperty("EVSEs")
    public List<EVSEsItem> getEVSEs() {
        return EVSEs;
    }

    @JsonProperty("EVSEs")
    public void setEVSEs(List<EVSEsItem> EVSEs) {
        this.EVSEs = EVSEs;
    }

    public ArrayList<LocalizedDescription> getDescriptionList() {
        return descriptionList;
    }

    @JsonProperty("openingTimes")
    public OpeningTime getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(OpeningTime openingTime) {
        this.openingTime = openingTime;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public enum StationItemEnum {
        STATIONITEM, STATIONHEADER
    }

    @JsonIgnore
    public String getHeaderTitle() {
        return headerTitle;
    }

    @JsonIgnore
    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
