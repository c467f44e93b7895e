/*
 * Holds one on/off flag per products-screen section, filled by the presenter from feature
 * enablements and handed to the view in a single callback.
 */
package com.ixtatia.mm.android.products.model;

import lombok.Data;

/**
 * Lombok generates the getters and setters the presenter uses; every flag starts false until set.
 */
@Data
public class ProductsFragmentModel {

    private boolean lifestyleConfiguratorLayoutVisibility;

    private boolean financialProductFinderLayoutVisibility;

    private boolean financialCalculatorLayoutVisibility;

    private boolean financialContractManagementLayoutVisibility;

    private boolean connectMeShopLayoutVisibility;

    private boolean financeVisibility;

    private boolean inspireVisibility;

    private boolean accessoiresShopVisibility;

    private boolean nextVehicleShopVisibility;

    private boolean productAppLinkoutVisible;

}
