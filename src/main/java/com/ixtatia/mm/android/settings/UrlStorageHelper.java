/*
 * Copies endpoint URLs from a loaded Configuration into AppPreferences. storeAll calls one store
 * method per configuration entry or pair, each reading either configuration.getUrls() or
 * configuration.getServices(). Most methods write the value unchanged, null included. Five
 * substitute a default when the value is null or empty, taken either from
 * Urls.urlsFromFallbackValues() or from a fixed literal. Three split a URL into two stored parts.
 * The injected preferences and urlUtils must be set before storeAll runs; the constructor fills
 * them from the application component when one exists.
 */
package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Services;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UrlUtils;

import javax.inject.Inject;

import kotlin.Pair;

public class UrlStorageHelper {

    /**
     * Target of every store call; stays null when the constructor finds no application instance.
     */
    @Inject
    AppPreferences preferences;

    /**
     * Used only for the charging station and moovel splits.
     */
    @Inject
    UrlUtils urlUtils;

    /**
     * Injection runs only when OscarApplication.getInstance() returns non-null. Otherwise both
     * fields stay null, and storeAll throws a NullPointerException at its first preferences write;
     * the static splitLastSegment still works.
     */
    public UrlStorageHelper() {
        if (OscarApplication.getInstance() != null)
            OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * A null configuration, Urls or Services throws when the first step needing it runs, and
     * writes already made by earlier steps stay in place. getUrls() and getServices() are called
     * again for every step.
     */
    public void storeAll(Configuration configuration) {
        storeParkingServiceUrl(configuration.getUrls());
        storeParkingOnStreetServiceUrl(configuration.getUrls());
        storeParkingRealtimeServiceUrl(configuration.getUrls());
        storeParkingBookingServiceUrl(configuration.getUrls());
        storeParkingPaymentServiceUrl(configuration.getUrls());
        storeMoovelUrls(configuration.getUrls());
        storeVehicleAssignmentUrl(configuration.getUrls());
        storeComsUrl(configuration.getUrls());
        storeAssistServicesGuideVideoUrl(configuration.getUrls());
        storeAssistServicesWarningLampUrl(configuration.getUrls());
        storeNewsFilterUrl(configuration.getUrls());
        storeNewsfeedUrls(configuration.getUrls());
        storeInboxApiUrl(configuration.getUrls());
        storeVhaRootUrl(configuration.getUrls());
        storeInboxUrl(configuration.getUrls());
        storeChargingStationUrls(configuration.getUrls());
        storeEvCoreChargingStationProviderUrl(configuration.getUrls());
        storeEMobilityServiceProviderUrl(configuration.getUrls());
        storeEvRangeAssistProviderUrl(configuration.getUrls());
        storeTermsAndConditionsUrl(configuration.getUrls());
        storeMyTaxiRadarUrl(configuration.getUrls());
        storeCollisionAlarmUrl(configuration.getUrls());
        // Service endpoints, read from getServices(), are mixed in with the URL steps; none of
        // them has a fallback.
        storeCgsService(configuration.getServices());
        storeUsrService(configuration.getServices());
        storeMasService(configuration.getServices());
        storeFtsService(configuration.getServices());
        storeVhsService(configuration.getServices());
        storeSesService(configuration.getServices());
        storeSasService(configuration.getServices());
        storeDesignatedDriverUrl(configuration.getUrls());
        storeWallboxUrl(configuration.getUrls());
        storeLocalPlateRestrictionUrl(configuration.getUrls());
        storeTrafficViolationUrl(configuration.getUrls());
        storeSpeedFencingDetailsSpaUrl(configuration.getUrls());
        storeValetProtectSpaUrl(configuration.getUrls());
        storeSpeedFencingSpaUrl(configuration.getUrls());
        storeBffService(configuration.getServices());
        storeAggregatedChargingSettingsSpaUrl(configuration.getUrls());
        storeZevDayNightTrafficSpaUrl(configuration.getUrls());
        storePoiService(configuration.getServices());
        storeMeClubUrl(configuration.getUrls());
        storeCarSharingUsers(configuration.getUrls());
        storeDvsService(configuration.getServices());
        storeMeStoreUrl(configuration.getUrls());
        storeOneWebUrl(configuration.getUrls());
        storeMyCarInfoUrl(configuration.getUrls());
        storeStoreUrl(configuration.getUrls());
        storeMyCarUrl(configuration.getUrls());
        storeOneWebDeeplinkVehicleWizardUrl(configuration.getUrls());
    }

    private void storeChargingStationUrls(Urls urls) {
        // The Pair from parseLocaleUrl is stored in two parts: first as the prefix and second as
        // the suffix.
        Pair<String, String> pair = urlUtils.parseLocaleUrl(urls.getChargingStationsUrl());
        preferences.setChargingStationsUrlPrefix(pair.getFirst());
        preferences.setChargingStationsUrlSuffix(pair.getSecond());
    }

    private void storeMyTaxiRadarUrl(Urls urls) {
        preferences.setMytaxiRadarUrl(urls.getMyTaxiRadarUrl());
    }

    private void storeTermsAndConditionsUrl(Urls urls) {
        // A null or empty configured value is replaced by the one from
        // Urls.urlsFromFallbackValues(), so this preference is always written from one of the two
        // sources.
        if (!Strings.isNullOrEmpty(urls.getCheckTermsAndConditionsUrl())) {
            preferences.setCheckTermsandconditionsUrl(urls.getCheckTermsAndConditionsUrl());
        } else {
            preferences.setCheckTermsandconditionsUrl(Urls.urlsFromFallbackValues().getCheckTermsAndConditionsUrl());
        }
    }

    private void storeMoovelUrls(Urls urls) {
        // Stored in the same prefix and suffix form as the charging station URL, but split by
        // parseTripsUrl.
        Pair<String, String> pair = urlUtils.parseTripsUrl(urls.getMoovelUrl());
        preferences.setMoovelUrlPrefix(pair.getFirst());
        preferences.setMoovelUrlSuffix(pair.getSecond());
    }

    private void storeCollisionAlarmUrl(Urls urls) {
        preferences.setCollisionAlarmLinkoutFallbackUrl(urls.getCollisionAlarmUrl());
    }

    private void storeEvCoreChargingStationProviderUrl(Urls urls) {
        preferences.setEvCoreServiceUrl(urls.getEvCoreChargingStationProviderUrl());
    }

    private void storeEvRangeAssistProviderUrl(Urls urls) {
        preferences.setEvRangeAssistUrl(urls.getEvRangeAssistProviderUrl());
    }

    private void storeEMobilityServiceProviderUrl(Urls urls) {
        preferences.setEvEmspChargingServiceUrl(urls.geteMobilityServiceProviderUrl());
    }

    private void storeMyCarInfoUrl(Urls urls) {
        preferences.setMyCarInfoUrl(urls.getMyCarInfoUrl());
    }

    private void storeStoreUrl(Urls urls) {
        preferences.setMyCarAppstoreUrl(urls.getStoreUrl());
    }

    private void storeMyCarUrl(Urls urls) {
        preferences.setMyCarUrl(urls.getMyCarUrl());
    }

    private void storeNewsfeedUrls(Urls urls) {
        String newsFeedUrl = urls.getNewsfeedUrl();
        // A null or empty URL sets both preferences to null.
        if (!Strings.isNullOrEmpty(newsFeedUrl)) {
            String[] newsFeedUrls = splitLastSegment(newsFeedUrl);
            preferences.setNewsfeedUrl(newsFeedUrls[0]);
            preferences.setNewsfeedPath(newsFeedUrls[1]);
        } else {
            preferences.setNewsfeedUrl(null);
            preferences.setNewsfeedPath(null);
        }
    }

    private void storeMeStoreUrl(Urls urls) {
        preferences.setMeConnectStoreUrl(urls.getMeStoreUrl());
    }

    private void storeBffService(Services services) {
        // The value from getBff() is stored as given, null included.
        preferences.setBffUrl(services.getBff());
    }

    private void storeCarSharingUsers(Urls urls) {
        // Main and sub user are checked separately, so one may come from configuration and the
        // other from the fallback Urls.
        if (!Strings.isNullOrEmpty(urls.getCarSharingMainUser())) {
            preferences.setCarSharingMainUser(urls.getCarSharingMainUser());
        } else {
            preferences.setCarSharingMainUser(Urls.urlsFromFallbackValues().getCarSharingMainUser());
        }

        if (!Strings.isNullOrEmpty(urls.getCarSharingSubUser())) {
            preferences.setCarSharingSubUser(urls.getCarSharingSubUser());
        } else {
            preferences.setCarSharingSubUser(Urls.urlsFromFallbackValues().getCarSharingSubUser());
        }
    }

    // Splits at the last '/' into base and last segment; without a usable slash the whole URL and "" are returned.
    static String[] splitLastSegment(String url) {
        // A null url throws here; storeNewsfeedUrls checks for null and empty before calling.
        int index = url.lastIndexOf('/');
        int schemeEnd = url.indexOf("://");
        if (index > 0 && (schemeEnd < 0 || index > schemeEnd + 2) && index < url.length() - 1) {
            return new String[]{url.substring(0, index), url.substring(index + 1)};
        }
        return new String[]{url, ""};
    }

    private void storeDvsService(Services services) {
        preferences.setDvsUrl(services.getDvs());
    }

    private void storeMeClubUrl(Urls urls) {
        preferences.setMeClubUrl(urls.getMeClubUrl());
    }

    private void storePoiService(Services services) {
        preferences.setPoiUrl(services.getPoi());
    }

    private void storeOneWebUrl(Urls urls) {
        preferences.setOneWebUrl(urls.getOneWebUrl());
    }

    private void storeSasService(Services services) {
        preferences.setSasServiceUrl(services.getSas());
    }

    private void storeAggregatedChargingSettingsSpaUrl(Urls urls) {
        preferences.setChargingSettingsUrl(urls.getAggregatedChargingSettingsSpaUrl());
    }

    private void storeSesService(Services services) {
        preferences.setSettingsServiceUrl(services.getSes());
    }

    private void storeZevDayNightTrafficSpaUrl(Urls urls) {
        preferences.setZevDayNightUrl(urls.getZevDayNightTrafficSpaUrl());
    }

    private void storeVhsService(Services services) {
        preferences.setVehicleServiceUrl(services.getVhs());
    }

    private void storeDesignatedDriverUrl(Urls urls) {
        preferences.setDesignatedDriverUrl(urls.getDesignatedDriverUrl());
    }

    private void storeFtsService(Services services) {
        preferences.setFeatureServiceUrl(services.getFts());
    }

    private void storeWallboxUrl(Urls urls) {
        preferences.setWallboxUrl(urls.getWallboxUrl());
    }

    private void storeUsrService(Services services) {
        preferences.setUserServiceUrl(services.getUsr());
    }

    private void storeLocalPlateRestrictionUrl(Urls urls) {
        preferences.setLocalePlateRestrictionUrl(urls.getLocalPlateRestrictionUrl());
    }

    private void storeMasService(Services services) {
        preferences.setMasServiceUrl(services.getMas());
    }

    private void storeTrafficViolationUrl(Urls urls) {
        preferences.setTrafficVoilationUrl(urls.getTrafficViolationUrl());
    }

    private void storeCgsService(Services services) {
        preferences.setCgsService(services.getCgs());
    }

    private void storeSpeedFencingDetailsSpaUrl(Urls urls) {
        preferences.setSpeedFencingDetailsUrl(urls.getSpeedFencingDetailsSpaUrl());
    }

    private void storeValetProtectSpaUrl(Urls urls) {
        preferences.setValetProtectUrl(urls.getValetProtectSpaUrl());
    }

    private void storeSpeedFencingSpaUrl(Urls urls) {
        preferences.setSpeedFencingUrl(urls.getSpeedFencingSpaUrl());
    }

    private void storeVhaRootUrl(Urls urls) {
        // Falls back to Urls.urlsFromFallbackValues() when the configured value is null or empty,
        // as the terms URL does.
        if (!Strings.isNullOrEmpty(urls.getVhaRootUrl())) {
            preferences.setVhaRootUrl(urls.getVhaRootUrl());
        } else {
            preferences.setVhaRootUrl(Urls.urlsFromFallbackValues().getVhaRootUrl());
        }
    }

    private void storeParkingServiceUrl(Urls urls) {
        // The parking, on-street and realtime URLs are stored as given; only booking and payment
        // below get defaults.
        preferences.setParkingServiceUrl(urls.getParkingServiceUrl());
    }

    private void storeParkingOnStreetServiceUrl(Urls urls) {
        preferences.setParkingOnstreetServiceUrl(urls.getParkingOnStreetServiceUrl());
    }

    private void storeParkingRealtimeServiceUrl(Urls urls) {
        preferences.setParkingRealtimeServiceUrl(urls.getParkingRealtimeServiceUrl());
    }

    private void storeParkingBookingServiceUrl(Urls urls) {
        // When the value is missing, a fixed literal is stored rather than a value from
        // Urls.urlsFromFallbackValues().
        if (!Strings.isNullOrEmpty(urls.getParkingBookingServiceUrl())) {
            preferences.setParkingOffstreetBookingServiceUrl(urls.getParkingBookingServiceUrl());
        } else {
            preferences.setParkingOffstreetBookingServiceUrl("https://parking-cn.vendor.example");
        }
    }

    private void storeParkingPaymentServiceUrl(Urls urls) {
        // Uses the same fixed-literal fallback pattern as booking.
        if (!Strings.isNullOrEmpty(urls.getParkingPaymentServiceUrl())) {
            preferences.setParkingOnstreetPaymentUrl(urls.getParkingPaymentServiceUrl());
        } else {
            preferences.setParkingOnstreetPaymentUrl("https://onstreet-payment-app.vendor.example");
        }
    }

    private void storeOneWebDeeplinkVehicleWizardUrl(Urls urls) {
        // Stored as given, with no fallback or split.
        preferences.setOneWebDeeplinkVehicleWizardUrl(urls.getOneWebDeeplinkVehicleWizardUrl());
    }

    private void storeVehicleAssignmentUrl(Urls urls) {
        preferences.setVehicleAssignmentUrl(urls.getVehicleAssignmentUrl());
    }

    private void storeComsUrl(Urls urls) {
        preferences.setComsServiceUrl(urls.getComsUrl());
    }

    private void storeAssistServicesGuideVideoUrl(Urls urls) {
        preferences.setGuidevideoApiUrl(urls.getAssistServicesGuideVideoUrl());
    }

    private void storeAssistServicesWarningLampUrl(Urls urls) {
        preferences.setWarninglampServiceUrl(urls.getAssistServicesWarningLampUrl());
    }

    private void storeNewsFilterUrl(Urls urls) {
        preferences.setNewsfeedFilterUrl(urls.getNewsFilterUrl());
    }

    /**
     * The inbox API URL and the inbox URL below come from separate configuration entries and go
     * through separate setters.
     */
    private void storeInboxApiUrl(Urls urls) {
        preferences.setInboxapiurlUrl(urls.getInboxApiUrl());
    }

    private void storeInboxUrl(Urls urls) {
        preferences.setInboxUrl(urls.getInboxUrl());
    }
}
