package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class EvRealTimeMonitoringDataProvider_Factory implements Factory {
  private Provider<EvEmspChargingSessionProvider> sessionProvider;

  public EvRealTimeMonitoringDataProvider_Factory(
      Provider<EvEmspChargingSessionProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public EvRealTimeMonitoringDataProvider createInstance() {
    return new EvRealTimeMonitoringDataProvider(sessionProvider.get());
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
