package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ParkingClusterRenderer_MembersInjector
    implements MembersInjector<ParkingClusterRenderer> {
  private final Provider<ClusterIconHelper> clusterIconHelperProvider;

  public ParkingClusterRenderer_MembersInjector(
      Provider<ClusterIconHelper> clusterIconHelperProvider) {
    assert clusterIconHelperProvider != null;
    this.clusterIconHelperProvider = clusterIconHelperProvider;
  }

  public static MembersInjector<ParkingClusterRenderer> create(
      Provider<ClusterIconHelper> clusterIconHelperProvider) {
    return new ParkingClusterRenderer_MembersInjector(clusterIconHelperProvider);
  }

  @Override
  public void injectMembers(ParkingClusterRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clusterIconHelper = clusterIconHelperProvider.get();
  }
}
