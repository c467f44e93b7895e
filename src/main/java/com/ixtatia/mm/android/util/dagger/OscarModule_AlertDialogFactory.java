package com.ixtatia.mm.android.util.dagger;

import android.os.Handler;

import com.ixtatia.mm.android.util.AlertDialogUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_AlertDialogFactory implements Factory<AlertDialogUtil> {
  private final OscarModule module;

  private final Provider<Handler> handlerProvider;

  public OscarModule_AlertDialogFactory(
      OscarModule module, Provider<Handler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public AlertDialogUtil get() {
    return Preconditions.checkNotNull(
        module.provideAlertDialogUtil(handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertDialogUtil> create(
      OscarModule module, Provider<Handler> handlerProvider) {
    return new OscarModule_AlertDialogFactory(module, handlerProvider);
  }
}
