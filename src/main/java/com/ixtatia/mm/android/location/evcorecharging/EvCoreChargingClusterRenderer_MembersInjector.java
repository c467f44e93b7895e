package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class EvCoreChargingClusterRenderer_MembersInjector
    implements MembersInjector<EvCoreChargingClusterRenderer> {
  private final Provider<ClusterIconHelper> clusterIconHelperProvider;

  public EvCoreChargingClusterRenderer_MembersInjector(
      Provider<ClusterIconHelper> clusterIconHelperProvider) {
    assert clusterIconHelperProvider != null;
    this.clusterIconHelperProvider = clusterIconHelperProvider;
  }

  public static MembersInjector<EvCoreChargingClusterRenderer> create(
      Provider<ClusterIconHelper> clusterIconHelperProvider) {
    return new EvCoreChargingClusterRenderer_MembersInjector(clusterIconHelperProvider);
  }

  @Override
  public void injectMembers(EvCoreChargingClusterRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clusterIconHelper = clusterIconHelperProvider.get();
  }
}
