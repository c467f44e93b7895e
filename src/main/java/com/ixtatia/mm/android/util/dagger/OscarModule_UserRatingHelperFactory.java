package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.user.UserRatingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UserRatingHelperFactory implements Factory<UserRatingHelper> {
  private final OscarModule module;

  public OscarModule_UserRatingHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRatingHelper get() {
    return Preconditions.checkNotNull(
        module.provideUserRatingHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRatingHelper> create(OscarModule module) {
    return new OscarModule_UserRatingHelperFactory(module);
  }
}
