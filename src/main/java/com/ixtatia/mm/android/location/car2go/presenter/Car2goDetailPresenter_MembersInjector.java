package com.ixtatia.mm.android.location.car2go.presenter;

import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class Car2goDetailPresenter_MembersInjector implements MembersInjector<Car2goDetailPresenter> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  public Car2goDetailPresenter_MembersInjector(Provider<DeviceHelper> deviceHelperProvider) {  
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<Car2goDetailPresenter> create(Provider<DeviceHelper> deviceHelperProvider) {  
      return new Car2goDetailPresenter_MembersInjector(deviceHelperProvider);
  }

  @Override
  public void injectMembers(Car2goDetailPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceHelper = deviceHelperProvider.get();
  }
}
