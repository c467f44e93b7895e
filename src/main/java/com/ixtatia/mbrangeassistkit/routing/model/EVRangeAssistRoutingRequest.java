/*
 * Carries the inputs for one routing request: car position, charge level and vehicle identifier as
 * text, and the destination as an Address, a LatLng and a label. Values go into the nested Builder
 * through chained setters. build() hands the builder to the constructor, which copies all six
 * fields once. The request has no setters, so its fields cannot be changed afterwards through this
 * class, and any field never set on the builder stays null.
 */
package com.ixtatia.mbrangeassistkit.routing.model;

import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.google.android.gms.maps.model.LatLng;

public class EVRangeAssistRoutingRequest {
    private LatLng carLocation;
    private String currentSOC;
    private String currentVehicleVIN;
    private Address address;
    private LatLng destinationLatLng;
    private String destinationLabel;

    /**
     * Public, so a request can also be made with new directly; a null builder throws
     * NullPointerException on the first field read.
     */
    public EVRangeAssistRoutingRequest(Builder source) {
        this.destinationLatLng = source.destinationLatLng;
        this.address = source.address;
        this.carLocation = source.carLocation;
        this.currentSOC = source.currentSOC;
        this.currentVehicleVIN = source.currentVehicleVIN;
        this.destinationLabel = source.destinationLabel;
    }

    public LatLng getCarLocation() {
        return carLocation;
    }

    public String getCurrentSOC() {
        return currentSOC;
    }

    public String getCurrentVehicleVIN() {
        return currentVehicleVIN;
    }

    /**
     * Returns the Address given to Builder.setDestination, not the LatLng from
     * setDestinationLatLng.
     */
    public Address getDestination() {
        return address;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    public LatLng getDestinationLatLng() {
        return destinationLatLng;
    }

    public static class Builder {
        private LatLng carLocation;
        private String currentSOC;
        private String currentVehicleVIN;
        private Address address;
        private LatLng destinationLatLng;
        private String destinationLabel;

        /**
         * Each call makes a new request from the builder's current values. One builder can
         * therefore produce several requests, and later setter calls do not change requests
         * already built.
         */
        public EVRangeAssistRoutingRequest build() {
            return new EVRangeAssistRoutingRequest(this);
        }

        public Builder setCarLocation(LatLng carLocation) {
            this.carLocation = carLocation;
            return this;
        }

        public Builder setCurrentSOC(String currentSOC) {
            this.currentSOC = currentSOC;
            return this;
        }

        public Builder setCurrentVehicleVIN(String currentVehicleVIN) {
            this.currentVehicleVIN = currentVehicleVIN;
            return this;
        }

        public Builder setDestination(Address address) {
            this.address = address;
            return this;
        }

        public Builder setDestinationLabel(String destinationLabel) {
            this.destinationLabel = destinationLabel;
            return this;
        }

        public Builder setDestinationLatLng(LatLng destinationLatLng) {
            this.destinationLatLng = destinationLatLng;
            return this;
        }


    }
}
