package com.ixtatia.mm.android.util;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class TermsOfUseUtil_MembersInjector implements MembersInjector<TermsOfUseUtil> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public TermsOfUseUtil_MembersInjector(Provider<LanguageHelper> languageHelperProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<TermsOfUseUtil> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new TermsOfUseUtil_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(TermsOfUseUtil instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
  }
}
