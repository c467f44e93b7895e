package com.ixtatia.mm.android.location.mytaxi;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MyTaxiClusterRenderer_MembersInjector
    implements MembersInjector<MyTaxiClusterRenderer> {
  private final Provider<ClusterIconHelper> iconHelperProvider;

  public MyTaxiClusterRenderer_MembersInjector(Provider<ClusterIconHelper> iconHelperProvider) {
    assert iconHelperProvider != null;
    this.iconHelperProvider = iconHelperProvider;
  }

  public static MembersInjector<MyTaxiClusterRenderer> create(
      Provider<ClusterIconHelper> iconHelperProvider) {
    return new MyTaxiClusterRenderer_MembersInjector(iconHelperProvider);
  }

  @Override
  public void injectMembers(MyTaxiClusterRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iconHelper = iconHelperProvider.get();
  }
}
