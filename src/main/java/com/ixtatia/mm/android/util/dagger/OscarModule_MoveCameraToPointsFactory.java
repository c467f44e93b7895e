package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.MoveCamera;
import com.ixtatia.mm.android.util.DPtoPXConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MoveCameraToPointsFactory implements Factory<MoveCamera> {
  private final OscarModule module;

  private final Provider<DPtoPXConverter> dpToPxConverterProvider;

  public OscarModule_MoveCameraToPointsFactory(
      OscarModule module, Provider<DPtoPXConverter> dpToPxConverterProvider) {
    assert module != null;
    this.module = module;
    assert dpToPxConverterProvider != null;
    this.dpToPxConverterProvider = dpToPxConverterProvider;
  }

  public static Factory<MoveCamera> create(
      OscarModule module, Provider<DPtoPXConverter> dpToPxConverterProvider) {
    return new OscarModule_MoveCameraToPointsFactory(module, dpToPxConverterProvider);
  }

  @Override
  public MoveCamera get() {
    return Preconditions.checkNotNull(
        module.provideMoveCamera(dpToPxConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
