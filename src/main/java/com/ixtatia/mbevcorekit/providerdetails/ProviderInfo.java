/*
 * One row of provider contact data: a display value and a type tag. The presenter's tags are NAME,
 * PHONE, EMAIL and WEBSITE, so providerName may hold a number, address or site.
 */
package com.ixtatia.mbevcorekit.providerdetails;

public class ProviderInfo {

    private String providerName;
    private String providerType;

    ProviderInfo(String providerName, String providerType) {
        this.providerName = providerName;
        this.providerType = providerType;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }
}
