package com.ixtatia.mm.android.news.presenter;

import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(value = "dagger.internal.codegen.ComponentProcessor", comments = "https://google.github.io/dagger")
public final class NewsFeedPresenter_MembersInjector implements MembersInjector<NewsFeedPresenter> {
  private final Provider<NewsFeedRepository> feedRepositoryProvider;
  private final Provider<NewsFeedSettingsRepository> settingsRepositoryProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public NewsFeedPresenter_MembersInjector(
      Provider<NewsFeedRepository> feedRepositoryProvider,
      Provider<NewsFeedSettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<NewsFeedPresenter> create(
      Provider<NewsFeedRepository> feedRepositoryProvider,
      Provider<NewsFeedSettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new NewsFeedPresenter_MembersInjector(
        feedRepositoryProvider, settingsRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsFeedPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedRepository = feedRepositoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}
