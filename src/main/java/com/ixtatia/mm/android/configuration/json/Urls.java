/*
 * Holds the address strings of a configuration answer as a Jackson-bound bean, and can build a
 * default set when no answer is at hand. Jackson creates an instance through the no-argument
 * constructor and fills each field from the key named in its @JsonProperty, while Lombok's @Data
 * adds getters, setters, equals, hashCode and toString for the fields it is not told to skip. Keys
 * are matched exactly, so a misspelled or renamed key in the answer leaves its field null.
 * urlsFromFallbackValues builds an instance without any JSON by joining one resolved host with
 * fixed paths.
 */
package com.ixtatia.mm.android.configuration.json;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixtatia.mm.android.util.BackendHost;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.NoArgsConstructor;

/**
 * The web and service addresses of the configuration answer ("urls"). Keys missing from an answer
 * stay null; unknown keys are skipped.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Urls {

    /**
     * The JSON key comes from the annotation, not from the field name, so renaming a field keeps
     * the mapping while changing an annotation value moves it to a different key.
     */
    @JsonProperty("accidentClaimUrl")
    private String accidentClaimUrl;

    @JsonProperty("aggregatedChargingSettingsSpaUrl")
    private String aggregatedChargingSettingsSpaUrl;

    @JsonProperty("assistanceUrl")
    private String assistanceUrl;

    @JsonProperty("appSupportUrl")
    private String appSupportUrl;

    @JsonProperty("assistServicesGuideVideoUrl")
    private String assistServicesGuideVideoUrl;

    @JsonProperty("assistServicesWarningLampUrl")
    private String assistServicesWarningLampUrl;

    @JsonProperty("car2GoUrl")
    private String car2GoUrl;

    @JsonProperty("carSharingMainUser")
    private String carSharingMainUser;

    @JsonProperty("carSharingSubUser")
    private String carSharingSubUser;

    @JsonProperty("chargingStationsUrl")
    private String chargingStationsUrl;

    @JsonProperty("checkTermsAndConditionsUrl")
    private String checkTermsAndConditionsUrl;

    @JsonProperty("collisionAlarmUrl")
    private String collisionAlarmUrl;

    @JsonProperty("comsUrl")
    private String comsUrl;

    @JsonProperty("dealerSearchUrl")
    private String dealerSearchUrl;

    @JsonProperty("designatedDriverUrl")
    private String designatedDriverUrl;

    @JsonProperty("evCoreChargingStationProviderUrl")
    private String evCoreChargingStationProviderUrl;

    @JsonProperty("evRangeAssistProviderUrl")
    private String evRangeAssistProviderUrl;

    @JsonProperty("financialServicesCalculatorUrl")
    private String financialServicesCalculatorUrl;

    @JsonProperty("financialServicesContractMgmtUrl")
    private String financialServicesContractMgmtUrl;

    @JsonProperty("financialServicesPHYDUrl")
    private String financialServicesPHYDUrl;

    @JsonProperty("financialServicesProductFinderUrl")
    private String financialServicesProductFinderUrl;

    @JsonProperty("inCarDeliveryUrl")
    private String inCarDeliveryUrl;

    @JsonProperty("inboxApiUrl")
    private String inboxApiUrl;

    @JsonProperty("inboxUrl")
    private String inboxUrl;

    @JsonProperty("lifeStyleConfiguratorUrl")
    private String lifeStyleConfiguratorUrl;

    @JsonProperty("localPlateRestrictionUrl")
    private String localPlateRestrictionUrl;

    @JsonProperty("meClubUrl")
    private String meClubUrl;

    @JsonProperty("meStoreUrl")
    private String meStoreUrl;

    @JsonProperty("mmpUrl")
    private String mmpUrl;

    @JsonProperty("moovelUrl")
    private String moovelUrl;

    @JsonProperty("myCarInfoUrl")
    private String myCarInfoUrl;

    @JsonProperty("myCarUrl")
    private String myCarUrl;

    @JsonProperty("myTaxiRadarUrl")
    private String myTaxiRadarUrl;

    @JsonProperty("newsFilterUrl")
    private String newsFilterUrl;

    @JsonProperty("newsfeedUrl")
    private String newsfeedUrl;

    @JsonProperty("oneWebDeeplinkVehicleWizardUrl")
    private String oneWebDeeplinkVehicleWizardUrl;

    @JsonProperty("oneWebUrl")
    private String oneWebUrl;

    @JsonProperty("onlineAppointment")
    private String onlineAppointment;

    @JsonProperty("onlineShopUrl")
    private String onlineShopUrl;

    @JsonProperty("parkingBookingServiceUrl")
    private String parkingBookingServiceUrl;

    @JsonProperty("parkingOnStreetServiceUrl")
    private String parkingOnStreetServiceUrl;

    @JsonProperty("parkingPaymentServiceUrl")
    private String parkingPaymentServiceUrl;

    @JsonProperty("parkingRealtimeServiceUrl")
    private String parkingRealtimeServiceUrl;

    @JsonProperty("parkingServiceUrl")
    private String parkingServiceUrl;

    @JsonProperty("productUrl")
    private String productUrl;

    @JsonProperty("registrationUrl")
    private String registrationUrl;

    @JsonProperty("remoteConfigurationUrl")
    private String remoteConfigurationUrl;

    @JsonProperty("serviceActivationUrl")
    private String serviceActivationUrl;

    @JsonProperty("shopAccessoiresUrl")
    private String shopAccessoiresUrl;

    @JsonProperty("shopNextVehicleUrl")
    private String shopNextVehicleUrl;

    @JsonProperty("speedFencingDetailsSpaUrl")
    private String speedFencingDetailsSpaUrl;

    @JsonProperty("speedFencingSpaUrl")
    private String speedFencingSpaUrl;

    @JsonProperty("storeUrl")
    private String storeUrl;

    @JsonProperty("trafficViolationUrl")
    private String trafficViolationUrl;

    @JsonProperty("userProfileUrl")
    private String userProfileUrl;

    @JsonProperty("valetProtectSpaUrl")
    private String valetProtectSpaUrl;

    @JsonProperty("vehicleAssignmentUrl")
    private String vehicleAssignmentUrl;

    @JsonProperty("vhaRootUrl")
    private String vhaRootUrl;

    @JsonProperty("vhcServiceDashboardUrl")
    private String vhcServiceDashboardUrl;

    @JsonProperty("wallboxUrl")
    private String wallboxUrl;

    @JsonProperty("zevDayNightTrafficSpaUrl")
    private String zevDayNightTrafficSpaUrl;

    @JsonProperty("zevDepartureTimeSettingsSpaUrl")
    private String zevDepartureTimeSettingsSpaUrl;

    @JsonProperty("zevTemperatureSettingsSpaUrl")
    private String zevTemperatureSettingsSpaUrl;

    /**
     * Lombok's accessors are turned off here because Lombok would name them
     * getEMobilityServiceProviderUrl and setEMobilityServiceProviderUrl; the hand-written pair
     * below keeps the lowercase e right after get and set.
     */
    @JsonProperty("eMobilityServiceProviderUrl")
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String eMobilityServiceProviderUrl;

    @JsonIgnore
    public String geteMobilityServiceProviderUrl() {
        return eMobilityServiceProviderUrl;
    }

    public void seteMobilityServiceProviderUrl(String eMobilityServiceProviderUrl) {
        this.eMobilityServiceProviderUrl = eMobilityServiceProviderUrl;
    }

    /**
     * The addresses used while no configuration has been fetched (or the fetch failed): the web
     * pages the app links to, on the app's web host (see {@link BackendHost}). Service addresses
     * that only the configuration answer gives stay null.
     */
    public static Urls urlsFromFallbackValues() {
        // The no-argument constructor leaves every field null; only the nine setters below fill
        // anything, so eMobilityServiceProviderUrl and all the service addresses stay null in the
        // fallback.
        final Urls urls = new Urls();
        // BackendHost.resolve is called once and its result is reused, so all nine fallback
        // addresses share the same host.
        final String web = BackendHost.resolve("https://www.automaker.example");
        // Each address is the host with a fixed path appended; for example, a resolved host H
        // gives H + "/app-support" here and H + "/terms" for the terms address.
        urls.setAppSupportUrl(web + "/app-support");
        urls.setRegistrationUrl(web + "/registration");
        urls.setUserProfileUrl(web + "/profile");
        urls.setCheckTermsAndConditionsUrl(web + "/terms");
        urls.setDealerSearchUrl(web + "/dealer-search");
        urls.setInCarDeliveryUrl(web + "/in-car-delivery");
        urls.setOneWebUrl(web + "/oneweb");
        urls.setMmpUrl(web + "/mmp");
        urls.setStoreUrl(web + "/store");
        // A new instance is built on every call, so changing the returned object does not affect
        // later fallbacks.
        return urls;
    }
}
