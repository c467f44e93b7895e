package com.ixtatia.mm.android.products.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://google.github.io/dagger")
public final class ProductsFragmentPresenter_MembersInjector
        implements MembersInjector<ProductsFragmentPresenter> {
    private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

    private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

    private final Provider<GatewayRepository> gatewayRepositoryProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    public ProductsFragmentPresenter_MembersInjector(
            Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
            Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
            Provider<GatewayRepository> gatewayRepositoryProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        assert retrofitClientFactoryProvider != null;
        this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
        assert featureStatusRepositoryProvider != null;
        this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
        assert gatewayRepositoryProvider != null;
        this.gatewayRepositoryProvider = gatewayRepositoryProvider;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<ProductsFragmentPresenter> create(
            Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
            Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
            Provider<GatewayRepository> gatewayRepositoryProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        return new ProductsFragmentPresenter_MembersInjector(
                retrofitClientFactoryProvider,
                featureStatusRepositoryProvider,
                gatewayRepositoryProvider,
                appPreferencesProvider);
    }

    @Override
    public void injectMembers(ProductsFragmentPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
        instance.featureStatusRepository = featureStatusRepositoryProvider.get();
        instance.gatewayRepository = gatewayRepositoryProvider.get();
        instance.appPreferences = appPreferencesProvider.get();
    }
}
