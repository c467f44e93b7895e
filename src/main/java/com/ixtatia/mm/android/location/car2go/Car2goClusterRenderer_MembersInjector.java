package com.ixtatia.mm.android.location.car2go;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class Car2goClusterRenderer_MembersInjector
    implements MembersInjector<Car2goClusterRenderer> {
  private final Provider<ClusterIconHelper> clusterIconHelperProvider;

  public Car2goClusterRenderer_MembersInjector(Provider<ClusterIconHelper> clusterIconHelperProvider) {
    assert clusterIconHelperProvider != null;
    this.clusterIconHelperProvider = clusterIconHelperProvider;
  }

  public static MembersInjector<Car2goClusterRenderer> create(
       Provider<ClusterIconHelper> clusterIconHelperProvider) {
    return new Car2goClusterRenderer_MembersInjector(clusterIconHelperProvider);
  }

  @Override
  public void injectMembers(Car2goClusterRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clusterIconHelper = clusterIconHelperProvider.get();
  }
}
