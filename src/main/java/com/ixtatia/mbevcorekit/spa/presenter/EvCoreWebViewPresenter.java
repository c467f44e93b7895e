/*
 * Builds the URLs that the SPA web view loads and starts the activity that shows them. The
 * constructor reads the build environment and rewrites the static base URLs for test, integration
 * or production. getSpaWebViewUrl then adds query parameters read from EvEmspPreferences for the
 * request type and passes the result through BackendHost.resolve. The base URLs are shared
 * statics, so the environment of the most recently constructed presenter applies to every
 * instance.
 */
package com.ixtatia.mbevcorekit.spa.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtatia.mbevcorekit.spa.util.BuildEnvironment;
import com.ixtatia.mbevcorekit.spa.util.SpaRequestTypes;
import com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity;
import com.ixtatia.mbevcorekit.util.BuildUtils;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mm.android.util.BackendHost;

public class EvCoreWebViewPresenter {

    public static final String TAG = "EvCoreWebViewPresenter";

    public static final String WE_CHAT_PREFIX_URI = "weixin://wap/pay?";
    public static final String WE_CHAT_URI = "weixin";
    public static final String ALI_PAY_URI = "alipay";
    public static final String ALI_PAYS_URI = "alipays";
    public static final String SPA_BACK_BUTTON_URL = "/spa/goback";

    private final static String END_POINT_SPA_RATING = "list?";

    private final static String END_POINT_SPA_PAYMENT = "?";

    /**
     * INT uses the "pre." host together with the test domain paths.
     */
    private static final String HTTPS_PROD = "https://prod.";
    private static final String HTTPS_TEST = "https://test.";
    private static final String HTTPS_INT = "https://pre.";

    private static final String DOMAIN_BASE_URL_PROD = "evcharge.example/emsp/charge/";
    private static final String DOMAIN_BASE_URL_TEST = "evcharge.example/partner/emsp/charge/";

    private static final String DOMAIN_URL_INVOICE_PROD = "evcharge.example/emsp/spa/main?";
    private static final String DOMAIN_URL_INVOICE_TEST = "evcharge.example/partner/emsp/spa/main?";

    private static final String PARAM_AND = "&";
    private static final String PARAM_EQUAL_SYMBOL = "=";
    private static final String PARAM_ACCESS_TOKEN = "accessToken=";
    private static final String PARAM_START_CHARGE_SEQUENCE = "startChargeSeq=";
    private static final String PARAM_STATION_ID = "stationId=";

    /**
     * Static, so all instances share these URLs. Each constructor with a known environment
     * overwrites them, and they hold the production URLs until that first happens.
     */
    private static String BASE_URL = HTTPS_PROD + DOMAIN_BASE_URL_PROD;

    private static String BASE_URL_INVOICE = HTTPS_PROD + DOMAIN_URL_INVOICE_PROD;

    private Context context;
    private BuildEnvironment buildEnvironment;

    /**
     * Call this method to start the SPA based on the Request type is needed.
     *
     * @param context context
     * @param bundle  bundle for web view/payment handle.
     */
    public static void startSpaWebViewActivity(Context context, Bundle bundle) {
        // A null context does nothing, and a null bundle starts the activity with no extras.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EvCoreWebViewActivity.class);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public EvCoreWebViewPresenter(Context context) {

        this.context = context;
        // The environment must be read before the update call, which depends on it.
        buildEnvironment = BuildUtils.getCurrentBuildEnvironment(context);
        updateBaseUrlForCurrentFlavor();
    }

    private void updateBaseUrlForCurrentFlavor() {

        // With no environment, the statics keep their last values, which are the production URLs
        // until a constructor changes them.
        if (buildEnvironment == null) {
            return;
        }

        switch (buildEnvironment) {

            case TEST:
                BASE_URL = HTTPS_TEST + DOMAIN_BASE_URL_TEST;
                BASE_URL_INVOICE = HTTPS_TEST + DOMAIN_URL_INVOICE_TEST;
                break;
            case PROD:
                BASE_URL = HTTPS_PROD + DOMAIN_BASE_URL_PROD;
                BASE_URL_INVOICE = HTTPS_PROD + DOMAIN_URL_INVOICE_PROD;
                break;
            case INT:
                BASE_URL = HTTPS_INT + DOMAIN_BASE_URL_TEST;
                BASE_URL_INVOICE = HTTPS_INT + DOMAIN_URL_INVOICE_TEST;
                break;
            default:
                break;
        }
    }

    /**
     * @param spaRequestType SPA base request type based on which the preference
     *                       parameters are
     * @return SPA effective web view url that needs to be shown in the web view.
     */
    public String getSpaWebViewUrl(SpaRequestTypes spaRequestType) {

        StringBuilder stringBuilder = new StringBuilder(BASE_URL);

        EvEmspPreferences evEmspPreferences = EvEmspPreferences.getInstance(context);
        // Switching on a null request type throws NullPointerException, so the argument must not
        // be null.
        switch (spaRequestType) {
            case PAYMENT:
            case UNPAID_BILLS:
                // This gives BASE_URL + "?accessToken=<token>&startChargeSeq=<seq>&lang=<locale>".
                // PAYMENT takes the session id and UNPAID_BILLS the unpaid-bills session id.
                // Values are added without URL encoding.
                stringBuilder.append(END_POINT_SPA_PAYMENT)
                        .append(PARAM_ACCESS_TOKEN)
                        .append(evEmspPreferences.getOAuthToken())
                        .append(PARAM_AND)
                        .append(PARAM_START_CHARGE_SEQUENCE)
                        .append(spaRequestType.equals(SpaRequestTypes.PAYMENT) ?
                                evEmspPreferences.getSessionId() : evEmspPreferences.getUnPaidBillsSessionId())
                        .append(PARAM_AND)
                        .append("lang=")
                        .append(evEmspPreferences.getLocale());
                break;

            case USER_RATING:
                // This gives BASE_URL + "list?accessToken=<token>&stationId=<id>".
                stringBuilder.append(END_POINT_SPA_RATING)
                        .append(PARAM_ACCESS_TOKEN)
                        .append(evEmspPreferences.getOAuthToken())
                        .append(PARAM_AND)
                        .append(PARAM_STATION_ID)
                        .append(evEmspPreferences.getStationId());
                break;
            case INVOICE:
                stringBuilder.setLength(0);
                stringBuilder.append(BASE_URL_INVOICE)
                        .append(PARAM_ACCESS_TOKEN)
                        .append(evEmspPreferences.getOAuthToken());
                break;
        }
        // Any other request type returns the base URL unchanged. The host setting (BackendHost)
        // moves the fixed host.
        return BackendHost.resolve(stringBuilder.toString());
    }
}
