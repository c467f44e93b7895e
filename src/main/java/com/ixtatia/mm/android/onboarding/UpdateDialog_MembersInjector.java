package com.ixtatia.mm.android.onboarding;

import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class UpdateDialog_MembersInjector implements MembersInjector<UpdateDialog> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  public UpdateDialog_MembersInjector(Provider<DeviceHelper> deviceHelperProvider) {
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<UpdateDialog> create(Provider<DeviceHelper> deviceHelperProvider) {
    return new UpdateDialog_MembersInjector(deviceHelperProvider);
  }

  @Override
  public void injectMembers(UpdateDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceHelper = deviceHelperProvider.get();
  }

  public static void injectDeviceHelper(UpdateDialog instance, Provider<DeviceHelper> deviceHelperProvider) {
    instance.deviceHelper = deviceHelperProvider.get();
  }
}
