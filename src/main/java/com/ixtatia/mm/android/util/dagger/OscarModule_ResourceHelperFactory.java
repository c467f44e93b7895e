package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ResourceHelperFactory implements Factory<ResourceHelper> {
  private final OscarModule module;

  private final Provider<LanguageHelper> languageHelperProvider;

  public OscarModule_ResourceHelperFactory(
      OscarModule module, Provider<LanguageHelper> languageHelperProvider) {
    assert module != null;
    this.module = module;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public ResourceHelper get() {
    return Preconditions.checkNotNull(
        module.provideResourceHelper(languageHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceHelper> create(
      OscarModule module, Provider<LanguageHelper> languageHelperProvider) {
    return new OscarModule_ResourceHelperFactory(module, languageHelperProvider);
  }
}
