package com.ixtatia.mm.android.companion;

import com.ixtatia.mm.android.location.SendToCarRepository;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class Send2CarRouter_Factory implements Factory<Send2CarRouter> {
  private final Provider<SendToCarRepository> provider;

  public Send2CarRouter_Factory(Provider<SendToCarRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Send2CarRouter get() {
    return new Send2CarRouter(provider.get());
  }

  public static Factory<Send2CarRouter> create(Provider<SendToCarRepository> provider) {
    return new Send2CarRouter_Factory(provider);
  }
}
