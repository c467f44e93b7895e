package com.ixtatia.mm.android.vha;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity_MembersInjector;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity_MembersInjector;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class BaseRemoteCommandActivity_MembersInjector implements MembersInjector {
           private Provider<StatusListProducer> statusListProducer;
         
           private Provider<CompositeDataStore> compositeDataStore;
         
           private Provider<AppPreferences> appPreferences;
         
           private Provider<OmnitureAnalytics> omnitureAnalytics;
         
           private Provider<OAuthService> authService;
         
           private Provider<ApplicationLifecycleHandler> applicationLifecycleHandler;
         
           private Provider<OscarPushHandler> oscarPushHandler;
         
           private Provider<ActivitiesTracker> activitiesTracker;
         
           private Provider<ConnectivityChecker> connectivityChecker;
         
           private Provider<ViewHelpers> viewHelpers;
         
           private Provider<PermissionsHelper> permissionsHelper;
         
           private Provider<PushRegistration> pushRegistration;
         
           private Provider<FeatureStatusRepository> featureStatusRepository;
         
           private Provider<GatewayRepository> gatewayRepository;
         
           private Provider<DeviceRepository> deviceRepository;
         
           private Provider<InboxRepository> inboxRepository;
         
           private Provider<CircularRevealAnimator> circularRevealAnimator;
         
           private Provider<NetworkFailureToastHandler> networkFailureToastHandler;
         
           private Provider<OscarToast> oscarToast;
         
           private Provider<RotateAnimationProvider> rotateAnimationProvider;
     
       

    public void injectActivity(BaseRemoteCommandActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.statusListProducer = statusListProducer.get();
        BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, compositeDataStore);
        BaseOscarActivity_MembersInjector.injectAppPreferences(instance, appPreferences);
        BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, omnitureAnalytics);
        BaseOscarActivity_MembersInjector.injectOAuthService(instance, authService);
        BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(instance, applicationLifecycleHandler);
        instance.oscarPushHandler = oscarPushHandler.get();
        BaseOscarActivity_MembersInjector.injectActivitiesTracker(instance, activitiesTracker);
        instance.connectivityChecker = connectivityChecker.get();
        instance.viewHelpers = viewHelpers.get();
        instance.permissionsHelper = permissionsHelper.get();
        instance.pushRegistration = pushRegistration.get();
        BaseAuthenticatedActivity_MembersInjector.injectFeatureStatusRepository(instance, featureStatusRepository);
        BaseAuthenticatedActivity_MembersInjector.injectGatewayRepository(instance, gatewayRepository);
        BaseAuthenticatedActivity_MembersInjector.injectDeviceRepository(instance, deviceRepository);
        BaseAuthenticatedActivity_MembersInjector.injectInboxRepository(instance, inboxRepository);
        instance.revealAnimator = circularRevealAnimator.get();
        instance.networkFailureToastHandler = networkFailureToastHandler.get();
        instance.toast = oscarToast.get();
        instance.rotateAnimationProvider = rotateAnimationProvider.get();
        instance.revealAnimator2 = circularRevealAnimator.get();
    }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((BaseRemoteCommandActivity) instance);
  }
}
