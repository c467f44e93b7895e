/*
 * Loads two independent inputs for the products screen and reports each one to the view on
 * mainScheduler. loadProducts starts a configuration request for the current vehicle VIN and a
 * feature-enablement request, both subscribed on ioScheduler and tracked through addSubscription.
 * Configuration yields URLs, with built-in fallback URLs when the request fails. Enablements
 * become a ProductsFragmentModel whose flags are true only for ACTIVATED features. The two
 * requests are separate, so onUrlsLoaded and onModelLoaded may arrive in either order, and the
 * injected fields must be filled by onInitialize before loadProducts runs.
 */
package com.ixtatia.mm.android.products.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.products.model.ProductsFragmentModel;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;

import java.util.List;

import javax.inject.Inject;

public class ProductsFragmentPresenter extends BasePresenter<IProductsFragmentContract.IProductsFragmentListener>
        implements IProductsFragmentContract.IProductsFragmentPresenter {

    /**
     * Supplies the configuration repository used by loadConfiguration; it stays null until
     * onInitialize injects it.
     */
    @Inject
    RetrofitClientFactory retrofitClientFactory;
    @Inject
    FeatureStatusRepository featureStatusRepository;
    @Inject
    GatewayRepository gatewayRepository;
    @Inject
    AppPreferences appPreferences;

    public ProductsFragmentPresenter(Context context, IProductsFragmentContract.IProductsFragmentListener view) {
        super(context, view);
    }

    /**
     * Success path of the configuration request: only its URLs are passed on to the view.
     */
    private void handleConfiguration(Configuration configuration) {
        view.onUrlsLoaded(configuration.getUrls());
    }

    /**
     * Error path of the enablement request; no fallback model is built here, so the view receives
     * the raw error and no onModelLoaded call for this request.
     */
    private void handleFeatureStatusError(Throwable throwable) {
        view.onError(throwable);
    }

    /**
     * A flag is set only when getEnablement returns exactly ACTIVATED, so any other returned value
     * hides that section.
     */
    private void handleFeatureEnablements(List<FeatureEnablement> featureEnablements) {

        ProductsFragmentModel model = new ProductsFragmentModel();

        model.setLifestyleConfiguratorLayoutVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "LIFESTYLE_CONFIGURATOR") == Enablement.ACTIVATED);

        model.setFinancialProductFinderLayoutVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "PRODUCT_FINDER") == Enablement.ACTIVATED);

        model.setFinancialCalculatorLayoutVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "FINANCIAL_CALCULATOR") == Enablement.ACTIVATED);

        model.setFinancialContractManagementLayoutVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "FINACIAL_CONTRACT_MGMT") == Enablement.ACTIVATED);

        model.setConnectMeShopLayoutVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "SHOP") == Enablement.ACTIVATED);

        // Finance, inspire, accessories shop and next-vehicle shop all read the same
        // PRODUCT_TAB_MBRACE key, so they are always shown or hidden together.
        model.setFinanceVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "PRODUCT_TAB_MBRACE") == Enablement.ACTIVATED);

        model.setInspireVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "PRODUCT_TAB_MBRACE") == Enablement.ACTIVATED);

        model.setAccessoiresShopVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "PRODUCT_TAB_MBRACE") == Enablement.ACTIVATED);

        model.setNextVehicleShopVisibility(FeatureStatusUtil.getEnablement(featureEnablements,
                "PRODUCT_TAB_MBRACE") == Enablement.ACTIVATED);

        // This key is taken from the FeatureName enum constant's name rather than from a string
        // literal.
        model.setProductAppLinkoutVisible(FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.PRODUCT_PHASE_1.name()) == Enablement.ACTIVATED);

        view.onModelLoaded(model);
    }

    /**
     * Error path of the configuration request: the throwable is dropped and fallback URLs are sent
     * instead, so configuration failures never reach onError.
     */
    private void handleFallbackUrls(Throwable throwable) {
        view.onUrlsLoaded(Urls.urlsFromFallbackValues());
    }


    /**
     * Reads the VIN from preferences at call time, so the configuration matches whichever vehicle
     * is current when loadProducts runs.
     */
    private void loadConfiguration() {
        addSubscription(retrofitClientFactory.getConfigurationRepository()
                .getConfiguration(appPreferences.getCurrentVehicleVin())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::handleConfiguration, this::handleFallbackUrls));
    }

    private void loadFeatureStatus() {
        addSubscription(gatewayRepository.loadFeatureEnablements("")
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::handleFeatureEnablements, this::handleFeatureStatusError));
    }

    /**
     * Starts both requests without waiting for either; each call adds new subscriptions, so
     * calling it again issues fresh requests.
     */
    public void loadProducts() {
        loadConfiguration();
        loadFeatureStatus();
    }

    @Override
    protected void onInitialize() {
        // Fills the @Inject fields from the application component; loadProducts dereferences them,
        // so it must run after this.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
