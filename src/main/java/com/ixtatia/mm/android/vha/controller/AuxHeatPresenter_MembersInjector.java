package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class AuxHeatPresenter_MembersInjector implements MembersInjector<AuxHeatPresenter> {
  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<StatusListProducer> statusListProducerProvider;

  public AuxHeatPresenter_MembersInjector(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<StatusListProducer> statusListProducerProvider) {
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert statusListProducerProvider != null;
    this.statusListProducerProvider = statusListProducerProvider;
  }

  public static MembersInjector<AuxHeatPresenter> create(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<StatusListProducer> statusListProducerProvider) {
    return new AuxHeatPresenter_MembersInjector(commandManagerProvider, statusListProducerProvider);
  }

  @Override
  public void injectMembers(AuxHeatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commandManager = commandManagerProvider.get();
    instance.statusListProducer = statusListProducerProvider.get();
  }
}
