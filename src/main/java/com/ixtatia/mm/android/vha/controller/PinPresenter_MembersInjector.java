package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class PinPresenter_MembersInjector implements MembersInjector<PinPresenter> {
  private final Provider<UserServiceRepository> userServiceProvider;

  private final Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider;

  public PinPresenter_MembersInjector(
      Provider<UserServiceRepository> userServiceProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert secureVehicleCommandServiceProvider != null;
    this.secureVehicleCommandServiceProvider = secureVehicleCommandServiceProvider;
  }

  public static MembersInjector<PinPresenter> create(
      Provider<UserServiceRepository> userServiceProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider) {
    return new PinPresenter_MembersInjector(userServiceProvider, secureVehicleCommandServiceProvider);
  }

  @Override
  public void injectMembers(PinPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userServiceRepository = userServiceProvider.get();
    instance.secureCommandService = secureVehicleCommandServiceProvider.get();
    instance.userDataRepository = userServiceProvider.get();
  }
}
