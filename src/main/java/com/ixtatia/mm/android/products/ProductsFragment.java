/*
 * Shows a products screen of touch list items, each of which opens a page in the in-app web view,
 * hands a URL to another app, or shows a dialog. onCreateView inflates and binds the views, then
 * creates the presenter and asks it to load products. The presenter answers through three
 * callbacks: onModelLoaded shows or hides each item, onUrlsLoaded attaches the click handlers, and
 * onError reports failures. Until onUrlsLoaded has run, this class has set no click handlers, so
 * taps on the items do nothing here. Handlers that need a URL read it from the Urls object
 * captured at binding time and skip the tap when it is missing.
 */
package com.ixtatia.mm.android.products;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.products.model.ProductsFragmentModel;
import com.ixtatia.mm.android.products.presenter.IProductsFragmentContract;
import com.ixtatia.mm.android.products.presenter.ProductsFragmentPresenter;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import javax.inject.Inject;

/**
 * Acts as the presenter's listener, so the presenter drives what the screen shows through the
 * overridden callbacks below.
 */
public class ProductsFragment extends BaseOscarFragment implements IProductsFragmentContract.IProductsFragmentListener
{
    @BindView(R.id.fragment_products_lifestyle_configurator)
    OscarTouchListItem lifestyleConfiguratorLayout;

    @BindView(R.id.fragment_products_financial_product_finder)
    OscarTouchListItem financialProductFinderLayout;

    @BindView(R.id.fragment_products_financial_calculator)
    OscarTouchListItem financialCalculatorLayout;

    @BindView(R.id.fragment_products_financial_contract_management)
    OscarTouchListItem financialContractManagementLayout;

    @BindView(R.id.fragment_products_connect_me_shop)
    OscarTouchListItem connectMeShopLayout;

    @BindView(R.id.fragment_products_mme_finance)
    OscarTouchListItem financeLayout;

    @BindView(R.id.fragment_products_mme_inspire)
    OscarTouchListItem inspireLayout;

    @BindView(R.id.fragment_products_shop_accessoires)
    OscarTouchListItem accessoiresShopLayout;

    @BindView(R.id.fragment_products_shop_nextvehicle)
    OscarTouchListItem nextVehicleShopLayout;

    @BindView(R.id.fragment_product_app_family_linkout)
    OscarTouchListItem productAppLinkout;

    @Inject
    AppPreferences appPreferences;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    /**
     * Created anew on every onCreateView with this fragment as its listener; any earlier presenter
     * is simply replaced.
     */
    private ProductsFragmentPresenter presenter;

    /**
     * Hands the URI to whichever installed app accepts ACTION_VIEW, then records the click in
     * analytics with the full URL string as the suffix.
     */
    private void openLinkout(@NonNull final Uri linkoutUrl)
    {
        // If no installed app handles the URI, the tap is ignored and the tracking call below is
        // never reached.
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, linkoutUrl));
        }
        catch (ActivityNotFoundException e)
        {
            return;
        }
        omnitureAnalytics.trackActionWithSuffix("[MMA Linkout] Linkout clicked", linkoutUrl.toString());
    }

    /**
     * Opens the link inside the app's SSO web view rather than an external app, passing the URL
     * string, the title resource, a fixed 0 and the analytics label to the configuration.
     */
    private void openInWebView(@NonNull final Uri link, @StringRes int title, @Nullable String analyticsTitle)
    {
        // A null or empty label falls back to the generic linkout label, so the web view always
        // gets a non-empty one.
        if (Strings.isNullOrEmpty(analyticsTitle))
        {
            analyticsTitle = "[MMA Linkout] Linkout clicked";
        }

        SSOWebViewActivity.launchFromContext(getActivity(), new SSOWebViewConfiguration(link.toString(),
                title, 0, analyticsTitle));
    }

    private void showInspireDialog(final View v)
    {
        // Unlike the URL-driven items, this uses a fixed app URI and never reads Urls.
        new UsaLinkoutDialog(getContext(), "ExampleApp://inspire").show();
    }

    private void openNextVehicleShop(@NonNull Urls currentUrls, final View v)
    {
        final String nextVehicleShopUrl = currentUrls.getShopNextVehicleUrl();

        // Only null is filtered; an empty string would still be parsed and opened, unlike
        // openProductApp.
        if(nextVehicleShopUrl!=null) {
            openInWebView(Uri.parse(nextVehicleShopUrl), R.string.Products_NextVehicle_Shop_Linkout_Title, "[MMA Linkout] Linkout clicked");
        }
    }

    private void showFinanceDialog(final View v)
    {
        new UsaLinkoutDialog(getContext(), "ExampleApp://finance").show();
    }

    /**
     * Each lambda captures this currentUrls, so a later call replaces the handlers with ones that
     * read the newer object. The finance and inspire items ignore the URLs entirely.
     */
    private void bindClickListeners(@NonNull Urls currentUrls)
    {
        lifestyleConfiguratorLayout.setOnClickListener(v -> openLifestyleConfigurator(currentUrls, v));
        financialProductFinderLayout.setOnClickListener(v -> openProductFinder(currentUrls, v));
        financialCalculatorLayout.setOnClickListener(v -> openFinancialCalculator(currentUrls, v));
        financialContractManagementLayout.setOnClickListener(v -> openContractManagement(currentUrls, v));
        connectMeShopLayout.setOnClickListener(v -> openOnlineShop(currentUrls, v));
        productAppLinkout.setOnClickListener(v -> openProductApp(currentUrls, v));
        financeLayout.setOnClickListener(this::showFinanceDialog);
        inspireLayout.setOnClickListener(this::showInspireDialog);
        accessoiresShopLayout.setOnClickListener(v -> openAccessoiresShop(currentUrls, v));
        nextVehicleShopLayout.setOnClickListener(v -> openNextVehicleShop(currentUrls, v));
    }

    private void openAccessoiresShop(@NonNull Urls currentUrls, final View v)
    {
        final String accessoiresShopUrl = currentUrls.getShopAccessoiresUrl();

        if(accessoiresShopUrl!=null) {
            openInWebView(Uri.parse(accessoiresShopUrl), R.string.Products_Accessories_Shop_Linkout_Title, "[MMA Linkout] Linkout clicked");
        }
    }

    private void openProductApp(@NonNull Urls currentUrls, final View v)
    {
        final String productUrl = currentUrls.getProductUrl();

        // Both null and "" skip the tap here.
        if(!Strings.isNullOrEmpty(productUrl)) {
            openLinkout(Uri.parse(productUrl));
        }
    }

    private void openOnlineShop(@NonNull Urls currentUrls, final View v)
    {
        final String onlineShopUrl = currentUrls.getOnlineShopUrl();

        // Goes to an external app through openLinkout, not the in-app web view, so a missing
        // handler app silently drops the tap.
        if(onlineShopUrl != null)
        {
            openLinkout(Uri.parse(onlineShopUrl));
        }
    }

    private void openContractManagement(@NonNull Urls currentUrls, final View v)
    {
        final String financialContractManagementUrl = currentUrls.getFinancialServicesContractMgmtUrl();

        if(financialContractManagementUrl != null)
        {
            // The URL is fetched from currentUrls a second time; the null check above applies to
            // the first fetch.
            openInWebView(Uri.parse(currentUrls.getFinancialServicesContractMgmtUrl()), R.string.Products_Financial_Contract_Management_Linkout_Title,
                    "[MMA Linkout] Linkout clicked");
        }
    }

    private void openFinancialCalculator(@NonNull Urls currentUrls, final View v)
    {
        final String financialCalculatorUrl = currentUrls.getFinancialServicesCalculatorUrl();

        if (financialCalculatorUrl != null)
        {
            // The only web view item with its own analytics label; the others use the generic one.
            openInWebView(Uri.parse(currentUrls.getFinancialServicesCalculatorUrl()), R.string.Products_Financial_Calculator_Linkout_Title,
                    "[MMA Linkout] Financial Calculator Linkout to webview clicked");
        }
    }

    private void openProductFinder(@NonNull Urls currentUrls, final View v)
    {
        final String productFinderUrl = currentUrls.getFinancialServicesProductFinderUrl();

        if (productFinderUrl != null)
        {
            openInWebView(Uri.parse(currentUrls.getFinancialServicesProductFinderUrl()), R.string.Products_Financial_Product_Finder_Linkout_Title, "[MMA Linkout] Linkout clicked");
        }
    }

    private void openLifestyleConfigurator(@NonNull final Urls currentUrls, final View v)
    {
        final String lifestyleConfiguratorUrl = currentUrls.getLifeStyleConfiguratorUrl();

        if (lifestyleConfiguratorUrl != null)
        {
            openInWebView(Uri.parse(currentUrls.getLifeStyleConfiguratorUrl()), R.string.Products_LifeStyle_Configurator_Linkout_Title, "[MMA Linkout] Linkout clicked");
        }
    }

    @Override protected void inject()
    {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Click handlers are attached only from this callback, so items stay inert until the presenter
     * delivers URLs.
     */
    @Override public void onUrlsLoaded(Urls urls)
    {
        bindClickListeners(urls);
    }

    @Override public void onModelLoaded(ProductsFragmentModel productsFragmentModel)
    {
        // GONE rather than INVISIBLE, so hidden items take no space and the visible ones close up.
        // The same rule is applied to each of the ten items.
        lifestyleConfiguratorLayout.setVisibility(productsFragmentModel.isLifestyleConfiguratorLayoutVisibility() ? View.VISIBLE : View.GONE);
        financialProductFinderLayout.setVisibility(productsFragmentModel.isFinancialProductFinderLayoutVisibility() ? View.VISIBLE : View.GONE);
        financialCalculatorLayout.setVisibility(productsFragmentModel.isFinancialCalculatorLayoutVisibility() ? View.VISIBLE : View.GONE);
        financialContractManagementLayout.setVisibility(productsFragmentModel.isFinancialContractManagementLayoutVisibility() ? View.VISIBLE : View.GONE);
        connectMeShopLayout.setVisibility(productsFragmentModel.isConnectMeShopLayoutVisibility() ? View.VISIBLE : View.GONE);
        financeLayout.setVisibility(productsFragmentModel.isFinanceVisibility() ? View.VISIBLE : View.GONE);
        inspireLayout.setVisibility(productsFragmentModel.isInspireVisibility() ? View.VISIBLE : View.GONE);
        accessoiresShopLayout.setVisibility(productsFragmentModel.isAccessoiresShopVisibility() ? View.VISIBLE : View.GONE);
        nextVehicleShopLayout.setVisibility(productsFragmentModel.isNextVehicleShopVisibility() ? View.VISIBLE : View.GONE);
        productAppLinkout.setVisibility(productsFragmentModel.isProductAppLinkoutVisible() ? View.VISIBLE : View.GONE);
    }

    @Override public void onError(Throwable exception)
    {
        // Every failure is shown as a generic network error, whatever the exception type.
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .build()
                .handle(exception);
    }

    @Override protected int getTitleResId()
    {
        return R.string.DrawerNavigation_Products_Android;
    }

    @NonNull @Override public String getAnalyticsName()
    {
        // Fixed name under which this screen is reported to analytics.
        return "Products";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_products_fragment, container, false);
        // Binding must come before the presenter starts, so that any callback reaching
        // onModelLoaded or onUrlsLoaded, even during loadProducts, finds the view fields already
        // set.
        ButterKnife.bind(this, fragmentView);
        presenter = new ProductsFragmentPresenter(getContext(), this);
        // Loading starts on each view creation, so a recreated view asks the presenter again for
        // its model and URLs.
        presenter.loadProducts();
        return fragmentView;
    }
}
