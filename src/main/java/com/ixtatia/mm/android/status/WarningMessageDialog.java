package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Warning dialog whose positive button opens dealer search in an in-app web view.
 */
public class WarningMessageDialog extends AlertDialog {
    @Inject OmnitureAnalytics omnitureAnalytics;
    @Inject RetrofitClientFactory retrofitClientFactory;
    @Inject AppPreferences appPreferences;

    public WarningMessageDialog(Activity activity) {
        super(activity);
        setTitle(AppResources.getString(R.string.Warning_Title_Android));

        // Injection must finish before any button can be clicked, since the click handler uses the
        // injected fields.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        setMessage(AppResources.getString(R.string.Warning_MessageText_Android));

        // A null listener makes Cancel simply dismiss the dialog.
        setButton(BUTTON_NEGATIVE, AppResources.getString(R.string.Generic_CancelButton_Android), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, AppResources.getString(R.string.Warning_ContactDealerButton_Android), (dialog, which)-> onContactDealerClicked(activity, dialog, which));
    }

    private void onContactDealerClicked(Activity activity, DialogInterface dialog, int which) {
        // The configuration for the current VIN is loaded on the io scheduler. Results are
        // delivered on the main thread because both handlers start an activity.
        retrofitClientFactory.getConfigurationRepository().getConfiguration(appPreferences.getCurrentVehicleVin())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(configuration->handleConfiguration(activity, configuration), e->handleConfigurationError(activity, e));
    }

    private void handleConfiguration(Activity activity, Configuration configuration) {
        Urls urls = configuration.getUrls();
        openDealerSearch(activity, urls);
    }

    private void openDealerSearch(Activity activity, Urls urls) {
        String url = Uri.parse(urls.getDealerSearchUrl()).toString();
        SSOWebViewConfiguration configuration = new SSOWebViewConfiguration(url, R.string.AssistanceTab_Linkout_Dealer_Title,
                0, "[MMA Linkout] Linkout clicked");
        SSOWebViewActivity.launchForResult(activity, configuration);
    }

    private void handleConfigurationError(Activity activity, Throwable throwable) {
        // Any load failure falls back to the built-in URLs, so the button still opens dealer
        // search.
        Urls urlsFromFallback = Urls.urlsFromFallbackValues();
        openDealerSearch(activity, urlsFromFallback);
    }
}
