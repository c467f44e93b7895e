package com.ixtatia.mm.android.productiontracker.presenter;

import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class AddOrderedVehiclePresenter_MembersInjector
		implements MembersInjector<AddOrderedVehiclePresenter> {
	private final Provider<OrderManagementRepository> orderManagementRepositoryProvider;

	private final Provider<CompositeDataStore> compositeDataStoreProvider;

	private final Provider<UserServiceRepository> userServiceRepositoryProvider;

	private final Provider<AppPreferences> appPreferencesProvider;

	private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

	public AddOrderedVehiclePresenter_MembersInjector(
			Provider<OrderManagementRepository> orderManagementRepositoryProvider,
			Provider<CompositeDataStore> compositeDataStoreProvider,
			Provider<UserServiceRepository> userServiceRepositoryProvider, Provider<AppPreferences> appPreferencesProvider,
			Provider<FeatureStatusRepository> featureStatusRepositoryProvider) {
		assert orderManagementRepositoryProvider != null;
		this.orderManagementRepositoryProvider = orderManagementRepositoryProvider;
		assert compositeDataStoreProvider != null;
		this.compositeDataStoreProvider = compositeDataStoreProvider;
		assert userServiceRepositoryProvider != null;
		this.userServiceRepositoryProvider = userServiceRepositoryProvider;
		assert appPreferencesProvider != null;
		this.appPreferencesProvider = appPreferencesProvider;
		assert featureStatusRepositoryProvider != null;
		this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
	}

	public static MembersInjector<AddOrderedVehiclePresenter> create(
			Provider<OrderManagementRepository> orderManagementRepositoryProvider,
			Provider<CompositeDataStore> compositeDataStoreProvider,
			Provider<UserServiceRepository> userServiceRepositoryProvider, Provider<AppPreferences> appPreferencesProvider,
			Provider<FeatureStatusRepository> featureStatusRepositoryProvider) {
		return new AddOrderedVehiclePresenter_MembersInjector(orderManagementRepositoryProvider, compositeDataStoreProvider,
				userServiceRepositoryProvider, appPreferencesProvider, featureStatusRepositoryProvider);
	}

	@Override
	public void injectMembers(AddOrderedVehiclePresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.orderManagementRepository = orderManagementRepositoryProvider.get();
		instance.compositeDataStore = compositeDataStoreProvider.get();
		instance.userServiceRepository = userServiceRepositoryProvider.get();
		instance.appPreferences = appPreferencesProvider.get();
		instance.featureStatusRepository = featureStatusRepositoryProvider.get();
	}
}
