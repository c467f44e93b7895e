package com.ixtatia.mm.android.profile.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRepository;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;
    private final Provider<BffRepository> bffRepositoryProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<PushRegistration> pushRegistrationProvider;
    private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;
    private final Provider<LocationMapViewModel> locationMapViewModelProvider;
    private final Provider<GatewayRepository> gatewayRepositoryProvider;

    public ProfilePresenter_MembersInjector(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
            Provider<BffRepository> bffRepositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<PushRegistration> pushRegistrationProvider,
            Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
            Provider<LocationMapViewModel> locationMapViewModelProvider,
            Provider<GatewayRepository> gatewayRepositoryProvider) {
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert retrofitClientFactoryProvider != null;
        this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
        assert bffRepositoryProvider != null;
        this.bffRepositoryProvider = bffRepositoryProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        assert pushRegistrationProvider != null;
        this.pushRegistrationProvider = pushRegistrationProvider;
        assert networkFailureToastHandlerProvider != null;
        this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
        assert locationMapViewModelProvider != null;
        this.locationMapViewModelProvider = locationMapViewModelProvider;
        assert gatewayRepositoryProvider != null;
        this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    }

    public static MembersInjector<ProfilePresenter> create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
            Provider<BffRepository> bffRepositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<PushRegistration> pushRegistrationProvider,
            Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
            Provider<LocationMapViewModel> locationMapViewModelProvider,
            Provider<GatewayRepository> gatewayRepositoryProvider) {
        return new ProfilePresenter_MembersInjector(
                appPreferencesProvider,
                retrofitClientFactoryProvider,
                bffRepositoryProvider,
                sessionManagerProvider,
                settingsRepositoryProvider,
                pushRegistrationProvider,
                networkFailureToastHandlerProvider,
                locationMapViewModelProvider,
                gatewayRepositoryProvider);
    }

    @Override
    public void injectMembers(ProfilePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = this.appPreferencesProvider.get();
        instance.retrofitClientFactory = this.retrofitClientFactoryProvider.get();
        instance.bffRepository = this.bffRepositoryProvider.get();
        instance.sessionManager = this.sessionManagerProvider.get();
        instance.settingsRepository = this.settingsRepositoryProvider.get();
        instance.pushRegistration = this.pushRegistrationProvider.get();
        instance.networkFailureToastHandler = this.networkFailureToastHandlerProvider.get();
        instance.locationMapViewModel = this.locationMapViewModelProvider.get();
        instance.gatewayRepository = this.gatewayRepositoryProvider.get();
    }
}
