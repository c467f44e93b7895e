package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.DPtoPXConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_DPtoPXConverterFactory implements Factory<DPtoPXConverter> {
  private final OscarModule module;

  public OscarModule_DPtoPXConverterFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DPtoPXConverter get() {
    return Preconditions.checkNotNull(
        module.provideDPtoPXConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DPtoPXConverter> create(OscarModule module) {
    return new OscarModule_DPtoPXConverterFactory(module);
  }
}
