package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ConnectivityChangeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ConnectivityChangeReceiverFactory
    implements Factory<ConnectivityChangeReceiver> {
  private final OscarModule module;

  public OscarModule_ConnectivityChangeReceiverFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ConnectivityChangeReceiver> create(OscarModule module) {
    return new OscarModule_ConnectivityChangeReceiverFactory(module);
  }

  @Override
  public ConnectivityChangeReceiver get() {
    return Preconditions.checkNotNull(
        module.provideConnectivityChangeReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
