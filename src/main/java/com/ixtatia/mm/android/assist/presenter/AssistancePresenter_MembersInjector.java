package com.ixtatia.mm.android.assist.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AssistancePresenter_MembersInjector implements MembersInjector<AssistancePresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<GuideVideoRepository> guideVideoRepositoryProvider;

  private final Provider<WarninglampRepository> warninglampRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public AssistancePresenter_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GuideVideoRepository> guideVideoRepositoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert guideVideoRepositoryProvider != null;
    this.guideVideoRepositoryProvider = guideVideoRepositoryProvider;
    assert warninglampRepositoryProvider != null;
    this.warninglampRepositoryProvider = warninglampRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<AssistancePresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GuideVideoRepository> guideVideoRepositoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new AssistancePresenter_MembersInjector(
        preferencesProvider,
        linkoutUrlProviderProvider,
        retrofitClientFactoryProvider,
        guideVideoRepositoryProvider,
        warninglampRepositoryProvider,
        gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistancePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.guideVideoRepository = guideVideoRepositoryProvider.get();
    instance.warninglampRepository = warninglampRepositoryProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}
