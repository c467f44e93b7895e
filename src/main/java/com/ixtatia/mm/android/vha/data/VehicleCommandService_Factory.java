package com.ixtatia.mm.android.vha.data;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  comments = "https://google.github.io/dagger",
  value = "dagger.internal.codegen.ComponentProcessor"
)
public final class VehicleCommandService_Factory implements Factory<VehicleCommandService> {
  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  public VehicleCommandService_Factory(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    this.commandManagerProvider = commandManagerProvider;
  }

  @Override
  public VehicleCommandService get() {
    return new VehicleCommandService(commandManagerProvider.get());
  }

  public static Factory<VehicleCommandService> create(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    return new VehicleCommandService_Factory(commandManagerProvider);
  }
}
