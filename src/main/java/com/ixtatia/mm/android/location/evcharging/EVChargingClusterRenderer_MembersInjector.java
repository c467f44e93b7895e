package com.ixtatia.mm.android.location.evcharging;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class EVChargingClusterRenderer_MembersInjector implements MembersInjector<EVChargingClusterRenderer> {
  private final Provider<ClusterIconHelper> clusterIconHelperProvider;

  public EVChargingClusterRenderer_MembersInjector(Provider<ClusterIconHelper> clusterIconHelperProvider) {
    assert clusterIconHelperProvider != null;
    this.clusterIconHelperProvider = clusterIconHelperProvider;
  }

  public static MembersInjector<EVChargingClusterRenderer> create(Provider<ClusterIconHelper> clusterIconHelperProvider) {
    return new EVChargingClusterRenderer_MembersInjector(clusterIconHelperProvider);
  }

  @Override
  public void injectMembers(EVChargingClusterRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clusterIconHelper = clusterIconHelperProvider.get();
  }
}
