package com.ixtatia.mm.android.util;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class ConnectivityChangeReceiver_MembersInjector
    implements MembersInjector<ConnectivityChangeReceiver> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ConnectivityChangeReceiver_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    assert connectivityCheckerProvider != null;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<ConnectivityChangeReceiver> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ConnectivityChangeReceiver_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(ConnectivityChangeReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectivityChecker = connectivityCheckerProvider.get();
  }
}
