package com.ixtatia.mm.android;

import com.ixtatia.mm.android.util.LanguageHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class OscarLegalFileProvider_MembersInjector
    implements MembersInjector<OscarLegalFileProvider> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public OscarLegalFileProvider_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<OscarLegalFileProvider> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new OscarLegalFileProvider_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(OscarLegalFileProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
  }
}
