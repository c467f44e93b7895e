package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_RepositoryManagerFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<GuideVideoRepository> guideVideoRepositoryProvider;

  private final Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider;

  private final Provider<OrderManagementRepository> orderManagementRepositoryProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<WarninglampRepository> warninglampRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  public RepositoryModule_RepositoryManagerFactory(RepositoryModule module,
      Provider<GuideVideoRepository> guideVideoRepositoryProvider,
      Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider,
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert guideVideoRepositoryProvider != null;
    this.guideVideoRepositoryProvider = guideVideoRepositoryProvider;
    assert newsFeedSettingsRepositoryProvider != null;
    this.newsFeedSettingsRepositoryProvider = newsFeedSettingsRepositoryProvider;
    assert orderManagementRepositoryProvider != null;
    this.orderManagementRepositoryProvider = orderManagementRepositoryProvider;
    assert userServiceRepositoryProvider != null;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    assert warninglampRepositoryProvider != null;
    this.warninglampRepositoryProvider = warninglampRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
  }

  public RepositoryManager provide() {
    return Preconditions.checkNotNull(
        module.provideRepositoryManager(guideVideoRepositoryProvider.get(), newsFeedSettingsRepositoryProvider.get(), orderManagementRepositoryProvider.get(), userServiceRepositoryProvider.get(), warninglampRepositoryProvider.get(), settingsRepositoryProvider.get(), featureStatusRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<RepositoryManager> create(RepositoryModule module,
      Provider<GuideVideoRepository> guideVideoRepositoryProvider,
      Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider,
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider) {
    return new RepositoryModule_RepositoryManagerFactory(module, guideVideoRepositoryProvider, newsFeedSettingsRepositoryProvider, orderManagementRepositoryProvider, userServiceRepositoryProvider, warninglampRepositoryProvider, settingsRepositoryProvider, featureStatusRepositoryProvider);
  }
}
