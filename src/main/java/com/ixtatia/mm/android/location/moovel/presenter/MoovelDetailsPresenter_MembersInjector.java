package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.location.util.Send2CarHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MoovelDetailsPresenter_MembersInjector
    implements MembersInjector<MoovelDetailsPresenter> {
  private final Provider<Send2CarHelper> sendToCarHelperProvider;

  public MoovelDetailsPresenter_MembersInjector(Provider<Send2CarHelper> sendToCarHelperProvider) {
    assert sendToCarHelperProvider != null;
    this.sendToCarHelperProvider = sendToCarHelperProvider;
  }

  public static MembersInjector<MoovelDetailsPresenter> create(
      Provider<Send2CarHelper> sendToCarHelperProvider) {
    return new MoovelDetailsPresenter_MembersInjector(sendToCarHelperProvider);
  }

  @Override
  public void injectMembers(MoovelDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sendToCarHelper = sendToCarHelperProvider.get();
  }
}
