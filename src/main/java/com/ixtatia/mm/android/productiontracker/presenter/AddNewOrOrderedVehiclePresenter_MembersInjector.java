package com.ixtatia.mm.android.productiontracker.presenter;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class AddNewOrOrderedVehiclePresenter_MembersInjector
		implements MembersInjector<AddNewOrOrderedVehiclePresenter> {
	private final Provider<GatewayRepository> gatewayRepositoryProvider;

	private final Provider<LinkoutUrlProvider> linkoutUrlProvider;

	public AddNewOrOrderedVehiclePresenter_MembersInjector(
			Provider<GatewayRepository> gatewayRepositoryProvider, Provider<LinkoutUrlProvider> linkoutUrlProvider) {
		assert gatewayRepositoryProvider != null;
		this.gatewayRepositoryProvider = gatewayRepositoryProvider;
		assert linkoutUrlProvider != null;
		this.linkoutUrlProvider = linkoutUrlProvider;
	}

	public static MembersInjector<AddNewOrOrderedVehiclePresenter> create(
			Provider<GatewayRepository> gatewayRepositoryProvider, Provider<LinkoutUrlProvider> linkoutUrlProvider) {
		return new AddNewOrOrderedVehiclePresenter_MembersInjector(gatewayRepositoryProvider, linkoutUrlProvider);
	}

	@Override
	public void injectMembers(AddNewOrOrderedVehiclePresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.gatewayRepository = gatewayRepositoryProvider.get();
		instance.linkoutUrlProvider = linkoutUrlProvider.get();
	}
}
