package com.ixtatia.mm.android.vehicle;

import dagger.internal.Factory;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CompositeVehicleMapper_Factory implements Factory<CompositeVehicleMapper> {
    private static final CompositeVehicleMapper_Factory INSTANCE = new CompositeVehicleMapper_Factory();

    public static Factory<CompositeVehicleMapper> create() {
        return INSTANCE;
    }

    @Override
    public CompositeVehicleMapper get() {
        return new CompositeVehicleMapper();
    }
}
