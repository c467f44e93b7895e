package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.AddressSelectionController;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_AddressSelectionControllerFactory
    implements Factory<AddressSelectionController> {
  private final OscarModule module;

  private final Provider<GeocoderServiceMap> geocoderServiceMapProvider;

  private final Provider<OscarToast> oscarToastProvider;

  public OscarModule_AddressSelectionControllerFactory(
      OscarModule module,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<OscarToast> oscarToastProvider) {
    assert module != null;
    this.module = module;
    assert geocoderServiceMapProvider != null;
    this.geocoderServiceMapProvider = geocoderServiceMapProvider;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
  }

  @Override
  public AddressSelectionController get() {
    return Preconditions.checkNotNull(
        module.provideAddressSelectionController(
            geocoderServiceMapProvider.get(), oscarToastProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressSelectionController> create(
      OscarModule module,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<OscarToast> oscarToastProvider) {
    return new OscarModule_AddressSelectionControllerFactory(
        module, geocoderServiceMapProvider, oscarToastProvider);
  }
}
