/*
 * Pairs a start-charge view with its presenter: the view gets its presenter through setPresenter,
 * and each view click method has a matching presenter navigate method.
 */
package com.ixtatia.mbevcorekit.emsp.contracts;

import com.ixtatia.mbevcorekit.emsp.core.BasePresenter;
import com.ixtatia.mbevcorekit.emsp.core.BaseView;

public interface IStartChargeContract {

    interface View extends BaseView<Presenter> {

        void setProviderName(String providerName);

        void clickEnterManually();

        void clickQRCode();

        void clickInfoButton();

    }

    interface Presenter extends BasePresenter {

        void navigateEnterManually();

        void navigateQRCode();

        void navigateInfo();

    }

}
