package com.ixtatia.mm.android.status.hydrogen.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://google.github.io/dagger"
)
public final class HydrogenLevelPresenter_MembersInjector implements MembersInjector<HydrogenLevelPresenter> {
   private final Provider<CompositeDataStore> dataStore;
   private final Provider<NetworkFailureToastHandler> toastHandler;
   private final Provider<UnitProvider> unitProvider;
   private final Provider<GatewayRepository> gatewayRepository;
   private final Provider<AppPreferences> appPreferences;
   private final Provider<StaleDataMonitor> staleDataMonitor;
   private final Provider<MeasurementProvider> measurementProvider;

   public HydrogenLevelPresenter_MembersInjector(Provider<CompositeDataStore> dataStore, Provider<NetworkFailureToastHandler> toastHandler, Provider<UnitProvider> unitProvider, Provider<GatewayRepository> gatewayRepository, Provider<AppPreferences> appPreferences, Provider<StaleDataMonitor> staleDataMonitor, Provider<MeasurementProvider> measurementProvider) {
      assert dataStore != null;

      this.dataStore = dataStore;
      assert toastHandler != null;

      this.toastHandler = toastHandler;
      assert unitProvider != null;

      this.unitProvider = unitProvider;
      assert gatewayRepository != null;

      this.gatewayRepository = gatewayRepository;
      assert appPreferences != null;

      this.appPreferences = appPreferences;
      assert staleDataMonitor != null;

      this.staleDataMonitor = staleDataMonitor;
      assert measurementProvider != null;

      this.measurementProvider = measurementProvider;
   }

   public static MembersInjector<HydrogenLevelPresenter> create(Provider<CompositeDataStore> dataStore, Provider<NetworkFailureToastHandler> toastHandler, Provider<UnitProvider> unitProvider, Provider<GatewayRepository> gatewayRepository, Provider<AppPreferences> appPreferences, Provider<StaleDataMonitor> staleDataMonitor, Provider<MeasurementProvider> measurementProvider) {
      return new HydrogenLevelPresenter_MembersInjector(dataStore, toastHandler, unitProvider, gatewayRepository, appPreferences, staleDataMonitor, measurementProvider);
   }

   @Override
   public void injectMembers(HydrogenLevelPresenter instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.compositeDataStore = this.dataStore.get();
         instance.networkFailureToastHandler = this.toastHandler.get();
         instance.unitProvider = this.unitProvider.get();
         instance.gatewayRepository = this.gatewayRepository.get();
         instance.appPreferences = this.appPreferences.get();
         instance.staleDataMonitor = this.staleDataMonitor.get();
         instance.measurementProvider = this.measurementProvider.get();
      }
   }
}
