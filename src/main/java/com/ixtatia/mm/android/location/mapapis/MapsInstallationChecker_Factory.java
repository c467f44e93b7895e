package com.ixtatia.mm.android.location.mapapis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class MapsInstallationChecker_Factory implements Factory<MapsInstallationChecker> {
  private final MembersInjector<MapsInstallationChecker> mapsInstallationCheckerMembersInjector;

  public MapsInstallationChecker_Factory(
      MembersInjector<MapsInstallationChecker> mapsInstallationCheckerMembersInjector) {
    assert mapsInstallationCheckerMembersInjector != null;
    this.mapsInstallationCheckerMembersInjector = mapsInstallationCheckerMembersInjector;
  }

  @Override
  public MapsInstallationChecker get() {
    return MembersInjectors.injectMembers(
        mapsInstallationCheckerMembersInjector, new MapsInstallationChecker());
  }

  public static Factory<MapsInstallationChecker> create(
      MembersInjector<MapsInstallationChecker> mapsInstallationCheckerMembersInjector) {
    return new MapsInstallationChecker_Factory(mapsInstallationCheckerMembersInjector);
  }
}
