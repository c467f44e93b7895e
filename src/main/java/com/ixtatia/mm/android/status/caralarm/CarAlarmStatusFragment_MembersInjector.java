package com.ixtatia.mm.android.status.caralarm;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vha.CircularRevealAnimator;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class CarAlarmStatusFragment_MembersInjector
    implements MembersInjector<CarAlarmStatusFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalytics;

  private final Provider<ServiceDialogFactory> serviceDialogFactory;

  private final Provider<ActivitiesTracker> activitiesTracker;

  private final Provider<ImageService> imageService;

  private final Provider<CircularRevealAnimator> revealAnimator;

  private final Provider<OscarToast> toast;

  public CarAlarmStatusFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<ServiceDialogFactory> serviceDialogFactory,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ImageService> imageService,
      Provider<CircularRevealAnimator> revealAnimator,
      Provider<OscarToast> toast) {
    assert omnitureAnalytics != null;
    this.omnitureAnalytics = omnitureAnalytics;
    assert serviceDialogFactory != null;
    this.serviceDialogFactory = serviceDialogFactory;
    assert activitiesTracker != null;
    this.activitiesTracker = activitiesTracker;
    assert imageService != null;
    this.imageService = imageService;
    assert revealAnimator != null;
    this.revealAnimator = revealAnimator;
    assert toast != null;
    this.toast = toast;
  }

  public static MembersInjector<CarAlarmStatusFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<ServiceDialogFactory> serviceDialogFactory,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ImageService> imageService,
      Provider<CircularRevealAnimator> revealAnimator,
      Provider<OscarToast> toast) {
    return new CarAlarmStatusFragment_MembersInjector(
        omnitureAnalytics, serviceDialogFactory, activitiesTracker, imageService, revealAnimator, toast);
  }

  @Override
  public void injectMembers(CarAlarmStatusFragment instance) {
    injectCarAlarmStatusFragment(instance);
  }

  public void injectCarAlarmStatusFragment(CarAlarmStatusFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalytics.get();
    instance.serviceDialogFactory = serviceDialogFactory.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTracker);
    instance.imageService = imageService.get();
    instance.revealAnimator = revealAnimator.get();
    instance.toast = toast.get();
  }
}
