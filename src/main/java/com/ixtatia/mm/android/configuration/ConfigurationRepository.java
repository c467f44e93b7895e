/*
 * Fetches the configuration for each VIN through the inherited per-VIN observable cache, and also
 * gives access to the prelogin configuration and the pinning certificate hashes. A successful
 * response replaces that VIN's entry in observablesByVin with Observable.just of the received
 * value. A failure clears the cache and substitutes built-in fallback values. The trailing public
 * methods only forward to these three fetches.
 */
package com.ixtatia.mm.android.configuration;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.CacheablePerVinRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.PreloginConfiguration;
import com.ixtatia.mm.android.configuration.json.pinning.PinningDomain;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ConfigurationRepository extends CacheablePerVinRepository<Configuration> {

    private final RetrofitClientFactory clientFactory;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ConfigurationRepository(RetrofitClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    public Observable<PreloginConfiguration> getPreloginConfiguration() {
        return clientFactory.getCfsRetrofitClient().getPreloginConfiguration();
    }

    /**
     * The cause is not inspected, so every failure yields the same fallback configuration.
     */
    private static Configuration fallbackConfiguration(Throwable errorCause) {
        return Configuration.buildConfigFromFallbackValues();
    }

    /**
     * Order matters here. doOnNext sits upstream of onErrorReturn, so only a real server response
     * is cached and the fallback never is. doOnError runs before the fallback is emitted.
     */
    @Override
    protected Observable<Configuration> createObservable(String vin) {
        // On failure the cache is cleared and the built-in fallback configuration is emitted
        return clientFactory
                .getCfsRetrofitClient()
                .getConfiguration(vin)
                .doOnNext(configuration -> cacheConfiguration(vin, configuration))
                .doOnError(e -> handleError(e))
                .onErrorReturn(e -> fallbackConfiguration(e));
    }

    private void cacheConfiguration(String key, Configuration configuration) {
        observablesByVin.put(key, Observable.just(configuration));
    }

    private void handleError(Throwable e) {
        clearCache();
    }

    public Observable<List<PinningDomain>> getCertHashes() {
        // In builds without debugEnabled, callers get an empty list at once, without any network
        // request.
        if (BuildConfig.debugEnabled) {
            return clientFactory.getCfsRetrofitClient().getCertHashes();
        }

        return Observable.just(new ArrayList<>());
    }

    public Observable<Configuration> getConfiguration(String vin) {
        // Resolution and caching per VIN are left to the inherited getObservable.
        return getObservable(vin);
    }

    /* The same calls under the names the app's screens and services use. */

    public Observable<Configuration> loadConfiguration(String vin) {
        return getConfiguration(vin);
    }

    public Observable<Configuration> fetchConfiguration(String vin) {
        return getConfiguration(vin);
    }

    public Observable<List<PinningDomain>> loadPinningDomains() {
        return getCertHashes();
    }

    public Observable<List<PinningDomain>> getCertificatePins() {
        return getCertHashes();
    }

    public Observable<List<PinningDomain>> loadPreloadData() {
        return getCertHashes();
    }

    public Observable<PreloginConfiguration> loadPreloginConfiguration() {
        return getPreloginConfiguration();
    }
}
