package com.ixtatia.mbevcorekit.providerdetails;

import java.util.List;

/**
 * Implemented by the view. The presenter calls update with a non-empty list and hide otherwise.
 */
public interface IEvCoreProviderInfoListener {

    /**
     * hides provider info view
     */
    void hideProviderInfo();

    /**
     * shows provider info view
     */
    void showProviderInfo();

    /**
     * update provider info
     *
     * @param contactDetailList list of company details
     */
    void updateProviderInfo(List<ProviderInfo> contactDetailList);
}
