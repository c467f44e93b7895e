package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.util.DPtoPXConverter;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OscarBanner_MembersInjector implements MembersInjector<OscarBanner> {
  private final Provider<DPtoPXConverter> converterProvider;

  public OscarBanner_MembersInjector(Provider<DPtoPXConverter> converterProvider) {
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  public static MembersInjector<OscarBanner> create(Provider<DPtoPXConverter> converterProvider) {
    return new OscarBanner_MembersInjector(converterProvider);
  }

  @Override
  public void injectMembers(OscarBanner instance) {
    injectConverter(instance);
  }

  public void injectConverter(OscarBanner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.converter = converterProvider.get();
  }
}
