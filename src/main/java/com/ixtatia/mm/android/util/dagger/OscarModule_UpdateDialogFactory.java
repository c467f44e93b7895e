package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.onboarding.UpdateDialog;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UpdateDialogFactory implements Factory<UpdateDialog> {
  private final OscarModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public OscarModule_UpdateDialogFactory(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateDialog get() {
    return Preconditions.checkNotNull(
        module.provideUpdateDialog(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateDialog> create(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    return new OscarModule_UpdateDialogFactory(module, preferencesProvider);
  }
}
