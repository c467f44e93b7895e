package com.ixtatia.mm.android.location.parking;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class ParkingOnstreetDetailsView_MembersInjector
    implements MembersInjector<ParkingOnstreetDetailsView> {
  private final Provider<ParkingSend2Car> send2CarProvider;

  public ParkingOnstreetDetailsView_MembersInjector(Provider<ParkingSend2Car> send2CarProvider) {
    assert send2CarProvider != null;
    this.send2CarProvider = send2CarProvider;
  }

  public static MembersInjector<ParkingOnstreetDetailsView> create(
      Provider<ParkingSend2Car> send2CarProvider) {
    return new ParkingOnstreetDetailsView_MembersInjector(send2CarProvider);
  }

  @Override
  public void injectMembers(ParkingOnstreetDetailsView instance) {
    injectView(instance);
  }

  public void injectView(ParkingOnstreetDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.send2Car = send2CarProvider.get();
  }
}
