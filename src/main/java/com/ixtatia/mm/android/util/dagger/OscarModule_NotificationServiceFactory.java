package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.pushnotifications.NotificationSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_NotificationServiceFactory
    implements Factory<NotificationSender> {
  private final OscarModule module;

  public OscarModule_NotificationServiceFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<NotificationSender> create(OscarModule module) {
    return new OscarModule_NotificationServiceFactory(module);
  }

  @Override
  public NotificationSender get() {
    return Preconditions.checkNotNull(
        module.provideNotificationSender(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
