package com.ixtatia.mbevcorekit.emsp.network.model.requests;

/**
 * POJO holding the query parameters ciamId and providerId of a residual volume request.
 */
public class ResidualVolume {
    /**
     * No Jackson annotations: property names come from the getters, and both stay null until set.
     */
    private String ciamId;
    private String providerId;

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
