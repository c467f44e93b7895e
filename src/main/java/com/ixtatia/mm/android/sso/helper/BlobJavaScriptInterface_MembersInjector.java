package com.ixtatia.mm.android.sso.helper;

import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.pushnotifications.NotificationSender;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class BlobJavaScriptInterface_MembersInjector
    implements MembersInjector<BlobJavaScriptInterface> {
  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  private final Provider<NotificationSender> notificationSenderProvider;

  public BlobJavaScriptInterface_MembersInjector(
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<NotificationSender> notificationSenderProvider) {
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
    assert notificationSenderProvider != null;
    this.notificationSenderProvider = notificationSenderProvider;
  }

  public static MembersInjector<BlobJavaScriptInterface> create(
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<NotificationSender> notificationSenderProvider) {
    return new BlobJavaScriptInterface_MembersInjector(
        errorActionBuilderProvider, notificationSenderProvider);
  }

  @Override
  public void injectMembers(BlobJavaScriptInterface instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uiOscarErrorActionBuilder = errorActionBuilderProvider.get();
    instance.notificationSender = notificationSenderProvider.get();
  }
}
