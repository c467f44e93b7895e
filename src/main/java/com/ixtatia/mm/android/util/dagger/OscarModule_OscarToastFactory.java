package com.ixtatia.mm.android.util.dagger;

import android.os.Handler;

import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OscarToastFactory implements Factory<OscarToast> {
  private final OscarModule module;

  private final Provider<Handler> handlerProvider;

  private final Provider<DPtoPXConverter> dpToPxConverterProvider;

  public OscarModule_OscarToastFactory(
      OscarModule module,
      Provider<Handler> handlerProvider,
      Provider<DPtoPXConverter> dpToPxConverterProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert dpToPxConverterProvider != null;
    this.dpToPxConverterProvider = dpToPxConverterProvider;
  }

  public static Factory<OscarToast> create(
      OscarModule module,
      Provider<Handler> handlerProvider,
      Provider<DPtoPXConverter> dpToPxConverterProvider) {
    return new OscarModule_OscarToastFactory(module, handlerProvider, dpToPxConverterProvider);
  }

  @Override
  public OscarToast get() {
    return Preconditions.checkNotNull(
        module.provideOscarToast(handlerProvider.get(), dpToPxConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
