package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.vha.CircularRevealAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_CircularRevealAnimatorFactory
    implements Factory<CircularRevealAnimator> {
  private final OscarModule module;

  public OscarModule_CircularRevealAnimatorFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CircularRevealAnimator get() {
    return Preconditions.checkNotNull(
        module.provideCircularRevealAnimator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircularRevealAnimator> create(OscarModule module) {
    return new OscarModule_CircularRevealAnimatorFactory(module);
  }
}
