/*
 * Carries the next screen the start flow opens; Lombok @Data generates its accessors.
 */
package com.ixtatia.mm.android.onboarding.appstart.model;

import lombok.Data;

@Data public class AppStartViewModel {

    public enum ViewToShow {
        TERMS_OF_USE,
        DRAWER,
        COACHING,
        MARKET_DISABLED,
        MARKET_DISABLED_SUNDOWN
    }

    ViewToShow nextViewToShow;

}
