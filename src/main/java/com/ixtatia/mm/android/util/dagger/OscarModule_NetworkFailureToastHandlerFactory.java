package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_NetworkFailureToastHandlerFactory
    implements Factory<NetworkFailureToastHandler> {
  private final OscarModule module;

  private final Provider<OscarToast> oscarToastProvider;

  public OscarModule_NetworkFailureToastHandlerFactory(
      OscarModule module, Provider<OscarToast> oscarToastProvider) {
    assert module != null;
    this.module = module;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
  }

  public static Factory<NetworkFailureToastHandler> create(
      OscarModule module, Provider<OscarToast> oscarToastProvider) {
    return new OscarModule_NetworkFailureToastHandlerFactory(module, oscarToastProvider);
  }

  @Override
  public NetworkFailureToastHandler get() {
    return Preconditions.checkNotNull(
        module.provideNetworkFailureToastHandler(oscarToastProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
