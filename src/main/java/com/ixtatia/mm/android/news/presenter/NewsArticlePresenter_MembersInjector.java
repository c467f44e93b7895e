package com.ixtatia.mm.android.news.presenter;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(value = "dagger.internal.codegen.ComponentProcessor", comments = "https://google.github.io/dagger")
public final class NewsArticlePresenter_MembersInjector
    implements MembersInjector<NewsArticlePresenter> {
  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;
  private final Provider<OAuthService> authServiceProvider;

  public NewsArticlePresenter_MembersInjector(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<OAuthService> authServiceProvider) {
    assert newsFeedRepositoryProvider != null;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<NewsArticlePresenter> create(
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<OAuthService> authServiceProvider) {
    return new NewsArticlePresenter_MembersInjector(newsFeedRepositoryProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(NewsArticlePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.newsFeedRepository = newsFeedRepositoryProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
