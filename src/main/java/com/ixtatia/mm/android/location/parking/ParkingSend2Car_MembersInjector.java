package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class ParkingSend2Car_MembersInjector implements MembersInjector<ParkingSend2Car> {
  private final Provider<OscarToast> toastProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  public ParkingSend2Car_MembersInjector(
      Provider<OscarToast> toastProvider, Provider<Send2CarHelper> send2CarHelperProvider) {
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
  }

  public static MembersInjector<ParkingSend2Car> create(
      Provider<OscarToast> toastProvider, Provider<Send2CarHelper> send2CarHelperProvider) {
    return new ParkingSend2Car_MembersInjector(toastProvider, send2CarHelperProvider);
  }

  @Override
  public void injectMembers(ParkingSend2Car instance) {
    injectCar(instance);
  }

  public void injectCar(ParkingSend2Car instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toast = toastProvider.get();
    instance.send2CarHelper = send2CarHelperProvider.get();
  }
}
