/*
 * Plain holder that pairs the selected vehicle with the gateway user data. Lombok @Data generates
 * its accessors, equals, hashCode and toString, and JSON deserialisation ignores unknown
 * properties.
 */
package com.ixtatia.mm.android.user;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class CompositeUser {

    private CompositeVehicle selectedVehicle;

    private @Nullable
    User userData;

    public CompositeUser() {

    }

    public CompositeUser(CompositeVehicle selectedVehicle,
                         User userData) {
        this.selectedVehicle = selectedVehicle;
        this.userData = userData;
    }
}
