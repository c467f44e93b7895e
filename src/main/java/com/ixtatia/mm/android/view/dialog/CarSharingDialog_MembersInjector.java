package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link CarSharingDialog}.
 *
 */
@Generated(
value = "dagger.internal.codegen.ComponentProcessor",
comments = "https://google.github.io/dagger")
public final class CarSharingDialog_MembersInjector implements MembersInjector<CarSharingDialog> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  public CarSharingDialog_MembersInjector(
      Provider<DeviceHelper> deviceHelperProvider) {
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<CarSharingDialog> create(
      Provider<DeviceHelper> deviceHelperProvider) {
    return new CarSharingDialog_MembersInjector(deviceHelperProvider);
  }

  @Override
  public void injectMembers(CarSharingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceHelper = deviceHelperProvider.get();
  }
}
