package com.ixtatia.mm.android.status.hydrogen;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://google.github.io/dagger"
)
public final class HydrogenFragment_MembersInjector implements MembersInjector<HydrogenFragment> {
   private final Provider<OmnitureAnalytics> analytics;
   private final Provider<ServiceDialogFactory> dialogFactory;
   private final Provider<ActivitiesTracker> activitiesTracker;
   private final Provider<MeasurementProvider> measurementProvider;

   public HydrogenFragment_MembersInjector(Provider<OmnitureAnalytics> analytics, Provider<ServiceDialogFactory> dialogFactory, Provider<ActivitiesTracker> activitiesTracker, Provider<MeasurementProvider> measurementProvider) {
      assert analytics != null;

      this.analytics = analytics;
      assert dialogFactory != null;

      this.dialogFactory = dialogFactory;
      assert activitiesTracker != null;

      this.activitiesTracker = activitiesTracker;
      assert measurementProvider != null;

      this.measurementProvider = measurementProvider;
   }

   public static MembersInjector<HydrogenFragment> create(Provider<OmnitureAnalytics> analytics, Provider<ServiceDialogFactory> dialogFactory, Provider<ActivitiesTracker> activitiesTracker, Provider<MeasurementProvider> measurementProvider) {
      return new HydrogenFragment_MembersInjector(analytics, dialogFactory, activitiesTracker, measurementProvider);
   }

   @Override
   public void injectMembers(HydrogenFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.omnitureAnalytics = this.analytics.get();
         instance.serviceDialogFactory = this.dialogFactory.get();
         BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, this.activitiesTracker);
         instance.measurementProvider = this.measurementProvider.get();
      }
   }
}
