/*
 * Defines the products-screen contract: the presenter side declares no methods, and the listener
 * receives URLs, the section-visibility model, or an error.
 */
package com.ixtatia.mm.android.products.presenter;

import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.products.model.ProductsFragmentModel;

public interface IProductsFragmentContract {

    interface IProductsFragmentPresenter {
    }

    interface IProductsFragmentListener {
        void onUrlsLoaded(Urls urls);

        void onModelLoaded(ProductsFragmentModel model);

        void onError(Throwable throwable);
    }

}
