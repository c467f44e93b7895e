package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.TermsOfUseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_TermsOfUseUtilFactory implements Factory<TermsOfUseUtil> {
  private final OscarModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public OscarModule_TermsOfUseUtilFactory(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TermsOfUseUtil get() {
    return Preconditions.checkNotNull(
        module.provideTermsOfUseUtil(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermsOfUseUtil> create(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    return new OscarModule_TermsOfUseUtilFactory(module, preferencesProvider);
  }
}
