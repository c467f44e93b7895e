package com.ixtatia.mm.android.companion;

import dagger.internal.Factory;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public enum CompanionManager_Factory implements Factory<CompanionManager> {
  INSTANCE;

  @Override
  public CompanionManager get() {
    return new CompanionManager();
  }

  public static Factory<CompanionManager> create() {
    return INSTANCE;
  }
}
