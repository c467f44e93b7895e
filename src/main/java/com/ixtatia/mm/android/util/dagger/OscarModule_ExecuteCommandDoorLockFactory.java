package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ExecuteCommandDoorLockFactory
    implements Factory<SecureVehicleCommandService> {
  private final OscarModule module;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  public OscarModule_ExecuteCommandDoorLockFactory(
      OscarModule module, Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    assert module != null;
    this.module = module;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
  }

  @Override
  public SecureVehicleCommandService get() {
    return Preconditions.checkNotNull(
        module.provideSecureVehicleCommandService(commandManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureVehicleCommandService> create(
      OscarModule module, Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    return new OscarModule_ExecuteCommandDoorLockFactory(module, commandManagerProvider);
  }
}
