/*
 * Builds the web linkout URLs the app opens, mostly by taking a base URL from AppPreferences or
 * the remote Configuration and adding query parameters such as the vehicle VIN, locale, country
 * and theme. The synchronous builders return a String at once. getOneWebOrMmpUrl,
 * getOneWebOrVehicleUrl and getServiceActivationUrl zip the feature enablements and the
 * configuration for the stored VIN into a Triple of (OneWeb flag, OneWeb URL, alternative URL),
 * then push the chosen URL into a subject. getRemoteConfigurationUrl reads only the configuration.
 * Each async method handles failure its own way: an error, a stored preference URL, a fallback URL
 * or an empty string.
 */
package com.ixtatia.mm.android.util;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;

import io.mikael.urlbuilder.UrlBuilder;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Triple;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LinkoutUrlProvider
{
    @Inject
    AppPreferences appPreferences;

    @Inject
    RetrofitClientFactory retrofitClientFactory;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    GatewayRepository gatewayRepository;

    @Inject
    OAuthService oAuthService;

    /**
     * Set once in the constructor. Inside the app these are the main thread and the IO pool;
     * otherwise both are immediate, so the async methods run to completion before they return.
     */
    private Scheduler mainThreadScheduler;
    private Scheduler ioScheduler;

    public LinkoutUrlProvider() {
        // Injection happens only when the application singleton exists. Otherwise the @Inject
        // fields stay null and must be assigned by other means before any method reads them.
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
            mainThreadScheduler = AndroidSchedulers.mainThread();
            ioScheduler = Schedulers.io();
        } else {
            // Without an application instance everything runs synchronously
            mainThreadScheduler = Schedulers.immediate();
            ioScheduler = Schedulers.immediate();
        }
    }

    /**
     * Any enablement other than ACTIVATED for ONEWEB_LINKOUT_TOGGLE leaves the flag false, which
     * selects the getMmpUrl value in the third slot.
     */
    private static Triple createMmpTriple(List featureEnablementResource, Configuration configuration) {
        boolean isOneWebEnabled = FeatureStatusUtil.getEnablement(featureEnablementResource, Feature.FeatureName.ONEWEB_LINKOUT_TOGGLE.name()) == Enablement.ACTIVATED;
        return new Triple<>(isOneWebEnabled, configuration.getUrls().getOneWebUrl(), configuration.getUrls().getMmpUrl());
    }

    private static void emitOneWebOrMmpUrl(PublishSubject<String> subject, Triple triple) {
        subject.onNext(((boolean) triple.getFirst()) ? (String) triple.getSecond() : (String) triple.getThird());
    }

    private static void emitFeatureError(PublishSubject<String> subject, Throwable throwable) {
        Logger.error("Couldnt fetch Oneweb Feature and Portal urls");
        // Subscribers receive a new Throwable carrying only this message; the original throwable
        // is neither logged nor passed on.
        subject.onError(new Throwable("Couldnt fetch Oneweb Feature and Portal urls"));
    }

    private static Triple createVehicleAssignmentTriple(List featureEnablementResource, Configuration configuration) {
        boolean isOneWebEnabled = FeatureStatusUtil.getEnablement(featureEnablementResource, Feature.FeatureName.ONEWEB_LINKOUT_TOGGLE.name()) == Enablement.ACTIVATED;
        return new Triple<>(isOneWebEnabled, configuration.getUrls().getOneWebUrl(), configuration.getUrls().getVehicleAssignmentUrl());
    }

    private static void emitOneWebOrVehicleUrl(PublishSubject<String> subject, Triple triple) {
        subject.onNext(((boolean) triple.getFirst()) ? (String) triple.getSecond() : (String) triple.getThird());
    }

    private static Triple createServiceActivationTriple(List featureEnablementResource, Configuration configuration) {
        boolean isOneWebEnabled = FeatureStatusUtil.getEnablement(featureEnablementResource, Feature.FeatureName.ONEWEB_LINKOUT_TOGGLE.name()) == Enablement.ACTIVATED;
        return new Triple<>(isOneWebEnabled, configuration.getUrls().getOneWebUrl(), configuration.getUrls().getServiceActivationUrl());
    }

    private void emitServiceActivationUrl(PublishSubject<String> subject, Triple triple) {
        subject.onNext(((boolean) triple.getFirst()) ? (String) triple.getSecond()
                : UrlBuilder.fromString((String) triple.getThird())
                .setParameter("fin", appPreferences.getCurrentVehicleVin())
                .toString());
    }

    /**
     * On any zip error, the fallback Urls take the place of the configuration and the toggle is
     * ignored, so the subject still gets a URL instead of an error.
     */
    private void emitFallbackServiceActivationUrl(PublishSubject<String> subject, Throwable throwable) {
        Urls urls = Urls.urlsFromFallbackValues();
        subject.onNext(UrlBuilder.fromString(urls.getServiceActivationUrl())
                .setParameter("fin", appPreferences.getCurrentVehicleVin())
                .toString());
    }

    private void emitPreferenceUrl(PublishSubject<String> subject, Throwable throwable) {
        subject.onNext(appPreferences.getVehicleAssignmentUrl());
    }

    private static void emitRemoteConfigurationUrl(BehaviorSubject<String> subject, Configuration configuration) {
        subject.onNext(configuration.getUrls().getRemoteConfigurationUrl());
    }

    private static void emitEmptyUrl(BehaviorSubject<String> subject, Throwable throwable) {
        subject.onNext("");
    }

    private String buildUrl(UrlBuilder urlBuilder, String vin) {
        String vinResult = vin;

        if (Strings.isNullOrEmpty(vin)) {
            vinResult = this.appPreferences.getCurrentVehicleVin();
        }

        if (urlBuilder.queryParameters.isEmpty()) {
            urlBuilder = urlBuilder
                    .setParameter("theme", "native")
                    .setParameter("locale", LanguageHelper.getLocaleKey(Locale.getDefault()))
                    .setParameter("currentCountryCode", this.appPreferences.getCpdLegalCountryCode());
        }

        return urlBuilder.setParameter("currentVehicleId", vinResult).toString();
    }

    public String zevDepartureTimeSettingsUrl(Configuration configuration) {
        return UrlBuilder.fromString(configuration.getUrls().getZevDepartureTimeSettingsSpaUrl()).toString();
    }

    public String buildPreferenceUrl(String vin) {
        return buildUrl(UrlBuilder.fromString(this.appPreferences.getValetProtectUrl()), vin);
    }

    /**
     * The vehicle id comes only from the argument. Unlike buildUrl, this method has no fallback to
     * the stored VIN and adds no locale or theme.
     */
    public String vehicleServiceDashboardUrl(String vinResult, Configuration configuration) {
        return UrlBuilder.fromString(configuration.getUrls().getVhcServiceDashboardUrl())
                .setParameter("currentVehicleId", vinResult).toString();
    }

    /**
     * Returns null when no speed fencing details URL is stored, so callers must check for it.
     * Locale and country come from LanguageHelper's current locale rather than Locale.getDefault
     * as in buildUrl.
     */
    @Nullable
    public String buildViolationUrl(String vin, String violationId) {
        String speedFencingDetailsUrl = this.appPreferences.getSpeedFencingDetailsUrl();
        if (Strings.isNullOrEmpty(speedFencingDetailsUrl)) {
            return null;
        }
        return UrlBuilder.fromString(speedFencingDetailsUrl)
                .setParameter("currentVehicleId", vin)
                .setParameter("locale", LanguageHelper.getLocaleKey(languageHelper.getCurrentLocale()))
                .setParameter("currentCountryCode", languageHelper.getCurrentLocale().getCountry())
                .setParameter("theme", "native")
                .setParameter("violationId", violationId)
                .toString();
    }

    /**
     * first() takes only the first zipped pair, and an empty source reaches the error handler. A
     * PublishSubject replays nothing, so the caller receives the URL only if it subscribes before
     * the emission. The main-thread scheduler posts the emission for later, but immediate
     * schedulers emit before this method returns.
     */
    public Observable<String> getOneWebOrMmpUrl() {
        PublishSubject<String> subject = PublishSubject.create();

        Observable.zip(this.gatewayRepository.loadFeatureEnablements(this.appPreferences.getCurrentVehicleVin()),
                this.retrofitClientFactory.getConfigurationRepository()
                        .getConfiguration(appPreferences.getCurrentVehicleVin()),
                (featureEnablementResource, configuration) -> createMmpTriple(featureEnablementResource, configuration))
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .first()
                .subscribe(triple -> emitOneWebOrMmpUrl(subject, (Triple) triple),
                        throwable -> emitFeatureError(subject, (Throwable) throwable));

        return subject;
    }

    public String buildVinUrl(String urlString) {
        return UrlBuilder.fromString(urlString)
                .setParameter("vin", this.appPreferences.getCurrentVehicleVin())
                .toString();
    }

    /**
     * A null or empty urlString is replaced by the fallback in-car delivery URL; the plate is set
     * exactly as given.
     */
    public String buildInCarDeliveryUrl(String urlString, String plateNumber) {
        if (Strings.isNullOrEmpty(urlString)) {
            urlString = Urls.urlsFromFallbackValues().getInCarDeliveryUrl();
        }

        return UrlBuilder.fromString(urlString)
                .setParameter("finorvin", this.appPreferences.getCurrentVehicleVin())
                .setParameter("plate", plateNumber)
                .toString();
    }

    /**
     * Same pipeline as getOneWebOrMmpUrl, but it picks the vehicle assignment URL and on failure
     * emits the URL stored in preferences instead of an error.
     */
    public Observable<String> getOneWebOrVehicleUrl() {
        PublishSubject<String> subject = PublishSubject.create();

        Observable.zip(this.gatewayRepository.loadFeatureEnablements(this.appPreferences.getCurrentVehicleVin()),
                this.retrofitClientFactory.getConfigurationRepository()
                        .getConfiguration(appPreferences.getCurrentVehicleVin()),
                (featureEnablementResource, configuration) -> createVehicleAssignmentTriple(featureEnablementResource, configuration))
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .first()
                .subscribe(triple -> emitOneWebOrVehicleUrl(subject, (Triple) triple),
                        throwable -> emitPreferenceUrl(subject, (Throwable) throwable));

        return subject;
    }

    public String buildAccessTokenUrl(String urlString) {
        return UrlBuilder.fromString(urlString)
                .setParameter("accessToken", this.oAuthService.getTokenData().getAccessToken())
                .setParameter("lang", LanguageHelper.getLocaleKey(Locale.getDefault()))
                .toString();
    }

    /**
     * Same zip as the other OneWeb methods. Both paths add fin to the non-OneWeb URL, so a load
     * failure produces a fallback URL rather than an error.
     */
    public Observable<String> getServiceActivationUrl() {
        PublishSubject<String> subject = PublishSubject.create();

        Observable.zip(this.gatewayRepository.loadFeatureEnablements(this.appPreferences.getCurrentVehicleVin()),
                this.retrofitClientFactory.getConfigurationRepository()
                        .getConfiguration(appPreferences.getCurrentVehicleVin()),
                (featureEnablementResource, configuration) -> createServiceActivationTriple(featureEnablementResource, configuration))
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .first()
                .subscribe(triple -> emitServiceActivationUrl(subject, (Triple) triple),
                        throwable -> emitFallbackServiceActivationUrl(subject, (Throwable) throwable));

        return subject;
    }

    /**
     * Starts from the collision alarm fallback URL in preferences and, through buildUrl, uses the
     * stored VIN.
     */
    public String buildDefaultUrl() {
        return buildUrl(UrlBuilder.fromString(this.appPreferences.getCollisionAlarmLinkoutFallbackUrl()), null);
    }

    public String buildVehicleUrl(String urlString) {
        return UrlBuilder.fromString(urlString)
                .setParameter("currentVehicleId", this.appPreferences.getCurrentVehicleVin())
                .toString();
    }

    public String buildSpeedFencingUrl() {
        return buildUrl(UrlBuilder.fromString(this.appPreferences.getSpeedFencingUrl()), null);
    }

    public String buildChargingSettingsUrl() {
        return buildUrl(UrlBuilder.fromString(this.appPreferences.getChargingSettingsUrl()), null);
    }

    public String buildZevDayNightUrl() {
        return buildUrl(UrlBuilder.fromString(this.appPreferences.getZevDayNightUrl()), null);
    }

    /**
     * A BehaviorSubject keeps its latest value, so a subscriber arriving after the emission still
     * receives it. A failed load emits an empty string instead of an error. Because subscribeOn is
     * placed after observeOn, the load still runs on the IO scheduler.
     */
    public Observable<String> getRemoteConfigurationUrl() {
        BehaviorSubject<String> subject = BehaviorSubject.create();

        this.retrofitClientFactory.getConfigurationRepository()
                .getConfiguration(appPreferences.getCurrentVehicleVin())
                .observeOn(mainThreadScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(configuration -> emitRemoteConfigurationUrl(subject, (Configuration) configuration),
                        throwable -> emitEmptyUrl(subject, (Throwable) throwable));

        return subject;
    }
}
