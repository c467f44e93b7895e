/*
 * Builds the location feature's repositories, data providers and controllers, mostly from the
 * RetrofitClientFactory inherited from the parent component. All providers except
 * SendToCarRepository are @LocationScope, so they give one instance per LocationComponent. Several
 * repositories receive a DynamicRetrofitClientExecutor bound to a Retrofit interface class rather
 * than the factory itself. Providers that need other location objects take them as parameters, so
 * Dagger wires chains such as EvRangeAssistRepository into EvRangeAssistDataProvider and then into
 * RouteToController.
 */
package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.SendToCarRepository;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.location.car2go.Car2goRepository;
import com.ixtatia.mm.android.location.evcharging.EVChargingRepository;
import com.ixtatia.mm.android.location.evcharging.EVChargingRetrofitClient;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRetrofitClient;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRepository;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRetrofitClient;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.moovel.MoovelRepository;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRepository;
import com.ixtatia.mm.android.location.parking.ParkingRepository;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRepository;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRetrofitClient;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.CachingTravelTimeRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationRepositoryModule {

    /**
     * RouteToController receives the same scoped MapApisRepository and EvRangeAssistDataProvider
     * that other providers here use, so it sees the same instances as the rest of the component.
     */
    @LocationScope
    @Provides
    public RouteToController provideRouteToController(MapApisRepository mapApisRepository,
                                                      LocationMapViewModel viewModel,
                                                      EvRangeAssistDataProvider evRangeAssistDataProvider) {
        return new RouteToController(mapApisRepository, viewModel, evRangeAssistDataProvider);
    }

    @Provides
    public SendToCarRepository providePointOfInterestRepository(RetrofitClientFactory retrofitClientFactory,
                                                          OmnitureAnalytics omnitureAnalytics) {
        return new SendToCarRepository(retrofitClientFactory, omnitureAnalytics);
    }

    /**
     * Arguments are passed in the order the VehicleLocationController constructor expects: the
     * vehicle service repository, then map APIs, then the view model.
     */
    @LocationScope
    @Provides
    public VehicleLocationController provideWalkingTimeController(LocationMapViewModel locationMapViewModel,
                                                                      VehicleServiceRepository vehicleServiceRepository,
                                                                      MapApisRepository mapApisRepository) {

        return new VehicleLocationController(vehicleServiceRepository, mapApisRepository, locationMapViewModel);
    }

    @Deprecated
    @LocationScope
    @Provides
    public EVChargingRepository provideEVChargingRepository(final RetrofitClientFactory retrofitClientFactory,
                                                            final AppPreferences appPreferences) {
        return new EVChargingRepository(new DynamicRetrofitClientExecutor<>(
                retrofitClientFactory, EVChargingRetrofitClient.class), appPreferences);
    }

    /**
     * This provider depends on the session provider declared below it. Dagger resolves that
     * dependency itself, so the order of declarations here does not matter.
     */
    @LocationScope
    @Provides
    public EvRealTimeMonitoringDataProvider provideRealTimeMonitoringDataProvider(final EvEmspChargingSessionProvider evEmspChargingSessionProvider) {
        return new EvRealTimeMonitoringDataProvider(evEmspChargingSessionProvider);
    }

    @LocationScope
    @Provides
    public EvEmspChargingSessionProvider provideEvEmspChargingSessionProvider(final AppPreferences appPreferences,
                                                                              final Send2CarHelper send2CarHelper,
                                                                              final EvEmspChargingRepository evEmspChargingRepository) {
        return new EvEmspChargingSessionProvider(appPreferences, send2CarHelper, evEmspChargingRepository);
    }

    @LocationScope
    @Provides
    public EvRangeAssistDataProvider provideEvRangeAssistDataProvider(final EvRangeAssistRepository evRangeAssistRepository) {
        return new EvRangeAssistDataProvider(evRangeAssistRepository);
    }

    @LocationScope
    @Provides
    public ParkingRepository provideParkingRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new ParkingRepository(retrofitClientFactory);
    }

    /**
     * Wraps the same scoped MapApisRepository, and scoping keeps a single
     * CachingTravelTimeRepository, with whatever state it holds, per component instance.
     */
    @LocationScope
    @Provides
    public CachingTravelTimeRepository provideTravelTimeRepository(MapApisRepository mapApisRepository) {
        return new CachingTravelTimeRepository(mapApisRepository);
    }

    /**
     * Like the EvCoreCharging and EvRangeAssist repositories, RangeOnMapRepository gets an
     * executor typed to its Retrofit interface instead of the raw factory.
     */
    @LocationScope
    @Provides
    public RangeOnMapRepository provideRangeOnMapRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new RangeOnMapRepository(new DynamicRetrofitClientExecutor<>(retrofitClientFactory,
                RangeOnMapRetrofitClient.class));
    }

    @LocationScope
    @Provides
    public ThirdPartyRepository provideThirdPartyRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new ThirdPartyRepository(retrofitClientFactory);
    }

    @LocationScope
    @Provides
    public EvCoreChargingRepository provideEvCoreChargingRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new EvCoreChargingRepository(new DynamicRetrofitClientExecutor<>(retrofitClientFactory,
                EvCoreChargingRetrofitClient.class));
    }

    @LocationScope
    @Provides
    public Car2goRepository provideCar2goRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new Car2goRepository(retrofitClientFactory);
    }

    @LocationScope
    @Provides
    public MyTaxiRepository provideMyTaxiRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new MyTaxiRepository(retrofitClientFactory);
    }

    @LocationScope
    @Provides
    public MoovelRepository provideMoovelRepository(final RetrofitClientFactory retrofitClientFactory) {
        return new MoovelRepository(retrofitClientFactory);
    }

    @LocationScope
    @Provides
    public EvRangeAssistRepository provideEvRangeAssistRepository(final RetrofitClientFactory retrofitClientFactory){
        return new EvRangeAssistRepository(new DynamicRetrofitClientExecutor<>(
                retrofitClientFactory, EvRangeAssistRetrofitClient.class));
    }

    /**
     * This single scoped MapApisRepository is the instance passed to RouteToController,
     * VehicleLocationController and CachingTravelTimeRepository within one component instance.
     */
    @LocationScope
    @Provides
    public MapApisRepository provideGoogleMapApisHelper(RetrofitClientFactory retrofitClientFactory) {
        return new MapApisRepository(retrofitClientFactory);
    }

}
