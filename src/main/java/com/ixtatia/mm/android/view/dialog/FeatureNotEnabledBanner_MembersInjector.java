package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.UrlUtils;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link FeatureNotEnabledBanner}.
 *
 */
@Generated(
value = "dagger.internal.codegen.ComponentProcessor",
comments = "https://google.github.io/dagger")
public final class FeatureNotEnabledBanner_MembersInjector
    implements MembersInjector<FeatureNotEnabledBanner> {
  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<DPtoPXConverter> dpToPxConverterProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public FeatureNotEnabledBanner_MembersInjector(
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DPtoPXConverter> dpToPxConverterProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert dpToPxConverterProvider != null;
    this.dpToPxConverterProvider = dpToPxConverterProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  public static MembersInjector<FeatureNotEnabledBanner> create(
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DPtoPXConverter> dpToPxConverterProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new FeatureNotEnabledBanner_MembersInjector(
        linkoutUrlProviderProvider,
        analyticsProvider,
        dpToPxConverterProvider,
        urlUtilsProvider);
  }

  @Override
  public void injectMembers(FeatureNotEnabledBanner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.dpToPxConverter = dpToPxConverterProvider.get();
    instance.linkoutAnalytics = analyticsProvider.get();
    instance.urlUtils = urlUtilsProvider.get();
  }
}
