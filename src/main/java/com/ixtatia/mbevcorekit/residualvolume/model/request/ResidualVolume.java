package com.ixtatia.mbevcorekit.residualvolume.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request class for residual volume API, used to set parameters for making residual API
 */

@JsonIgnoreProperties(ignoreUnknown = true)

public class ResidualVolume {

    /**
     * Neither field has a default; whichever the caller does not set stays null.
     */
    private String providerId;

    private String ciamId;

    public String getCiamId() {
        return ciamId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setCiamId(String ciamId) {
        this.ciamId = ciamId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
