package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarMapView_MembersInjector
    implements MembersInjector<OscarMapView> {
  private final Provider<MoveCamera> moveCameraProvider;

  private final Provider<OscarToast> toastProvider;

  private final Provider<ClusterIconHelper> clusterIconHelperProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  private final Provider<BitmapDescriptorFactoryWrapper> bitmapDescriptorFactoryProvider;

  public OscarMapView_MembersInjector(
      Provider<MoveCamera> moveCameraProvider,
      Provider<OscarToast> toastProvider,
      Provider<ClusterIconHelper> clusterIconHelperProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<BitmapDescriptorFactoryWrapper> bitmapDescriptorFactoryProvider) {
    assert moveCameraProvider != null;
    this.moveCameraProvider = moveCameraProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert clusterIconHelperProvider != null;
    this.clusterIconHelperProvider = clusterIconHelperProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
    assert bitmapDescriptorFactoryProvider != null;
    this.bitmapDescriptorFactoryProvider = bitmapDescriptorFactoryProvider;
  }

  public static MembersInjector<OscarMapView> create(
      Provider<MoveCamera> moveCameraProvider,
      Provider<OscarToast> toastProvider,
      Provider<ClusterIconHelper> clusterIconHelperProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<BitmapDescriptorFactoryWrapper> bitmapDescriptorFactoryProvider) {
    return new OscarMapView_MembersInjector(
        moveCameraProvider,
        toastProvider,
        clusterIconHelperProvider,
        errorActionBuilderProvider,
        bitmapDescriptorFactoryProvider);
  }

  @Override
  public void injectMembers(OscarMapView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.moveCamera = moveCameraProvider.get();
    instance.toast = toastProvider.get();
    instance.clusterIconHelper = clusterIconHelperProvider.get();
    instance.errorActionBuilder = errorActionBuilderProvider.get();
    instance.bitmapDescriptorFactory = bitmapDescriptorFactoryProvider.get();
  }
}
