package com.ixtatia.mm.android;

import com.ixtatia.mm.android.foursquare.FoursquareRepository;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.UrlUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ShareIntentHandler_MembersInjector implements MembersInjector<ShareIntentHandler> {
  private final Provider<OscarToast> toastProvider;

  private final Provider<GeocoderService> geocoderServiceProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<FoursquareRepository> foursquareRepositoryProvider;

  private final Provider<GeocoderServiceMap> geocoderServiceMapProvider;

  public ShareIntentHandler_MembersInjector(
      Provider<OscarToast> toastProvider,
      Provider<GeocoderService> geocoderServiceProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<FoursquareRepository> foursquareRepositoryProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider) {
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert geocoderServiceProvider != null;
    this.geocoderServiceProvider = geocoderServiceProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
    assert foursquareRepositoryProvider != null;
    this.foursquareRepositoryProvider = foursquareRepositoryProvider;
    assert geocoderServiceMapProvider != null;
    this.geocoderServiceMapProvider = geocoderServiceMapProvider;
  }

  public static MembersInjector<ShareIntentHandler> create(
      Provider<OscarToast> toastProvider,
      Provider<GeocoderService> geocoderServiceProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<FoursquareRepository> foursquareRepositoryProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider) {
    return new ShareIntentHandler_MembersInjector(
        toastProvider,
        geocoderServiceProvider,
        objectMapperProvider,
        urlUtilsProvider,
        foursquareRepositoryProvider,
        geocoderServiceMapProvider);
  }

  @Override
  public void injectMembers(ShareIntentHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toast = toastProvider.get();
    instance.geocoderService = geocoderServiceProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.urlUtils = urlUtilsProvider.get();
    instance.foursquareRepository = foursquareRepositoryProvider.get();
    instance.geocoderServiceMap = geocoderServiceMapProvider.get();
  }
}
