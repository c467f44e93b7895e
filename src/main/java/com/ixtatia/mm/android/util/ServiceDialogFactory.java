/*
 * Turns a feature's activation status into a localized title and description, then shows it either
 * as a banner or as a confirmation dialog that links out to a portal. buildBanner handles a list
 * of messages whose titles use the parameterised headers. showPhenotypeMessage and
 * showEnablementMessage go through dispatchPhenotypeMessage, which fills one message with the
 * plain headers. The dialog path first fetches the portal URL from LinkoutUrlProvider and shows
 * the dialog only once that URL arrives; if the fetch fails, a connection-error toast appears
 * instead.
 */
package com.ixtatia.mm.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ServiceDialogFactory extends SubscriptionHelper {
    @Inject LinkoutUrlProvider linkoutUrlProvider;
    @Inject AppPreferences appPreferences;
    @Inject OmnitureAnalytics omnitureAnalytics;
    @Inject UrlUtils urlUtils;
    @Inject NetworkFailureToastHandler networkFailureToastHandler;

    /**
     * Injection runs only when the application instance exists; otherwise every injected field
     * stays null.
     */
    public ServiceDialogFactory() {
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }
    }

    /**
     * Each message with one of the four deactivated statuses gets its title and description set in
     * place and is added; any other status is dropped. Returns null without showing anything when
     * no message qualifies, otherwise the banner, which is already showing.
     */
    public FeatureNotEnabledBanner buildBanner(List<FeatureNotEnabledMessage> messageList, Context context) {
        List<FeatureNotEnabledMessage> showMessageList = new ArrayList();

        for(int i = 0; i < messageList.size();i++) {
            FeatureNotEnabledMessage message = messageList.get(i);

            switch (message.getStatus()) {
                case DEACTIVATED_MESSAGE_ACTIVATE:
                    showMessageList.add(applyActivateServicesMessage(message, true));
                    break;
                case DEACTIVATED_MESSAGE_BUYSERVICE:
                    showMessageList.add(applyAdditionalFunctionsMessage(message, true));
                    break;
                case DEACTIVATED_MESSAGE_ACTIVATION_PENDING:
                    showMessageList.add(applyActivationPendingMessage(message, true));
                    break;
                case DEACTIVATED_MESSAGE_UNKNOWN:
                    showMessageList.add(applyUnknownStatusMessage(message, true));
                    break;
            }
        }

        if (!showMessageList.isEmpty()) {
            return showBanner(context, showMessageList);
        }

        return null;
    }

    /**
     * Builds the banner with the shared action label and shows it before returning it, so callers
     * receive a visible banner to keep or dismiss.
     */
    private FeatureNotEnabledBanner showBanner(Context context, List<FeatureNotEnabledMessage> bannerList) {
        String bannerActionStr = AppResources.getString(R.string.VehicleStatus_Service_Alert_Action);
        FeatureNotEnabledBanner banner = new FeatureNotEnabledBanner(context, bannerActionStr, bannerList);
        banner.show();
        return banner;
    }

    /**
     * The builder is made here, but the dialog is configured and shown only in the URL callback;
     * on error no dialog appears.
     */
    public void showLinkoutDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        linkoutUrlProvider.getOneWebOrMmpUrl().subscribe(url -> {
            showConfirmDialog(builder, title, message, context, url);
        }, error -> showNetworkFailureToast(error));
    }

    public void showPhenotypeMessage(Phenotype status, Context context) {
        dispatchPhenotypeMessage(status, context, false);
    }

    /**
     * ACTIVATED and INVISIBLE need no message, so nothing is shown; the other statuses get the
     * non-parameterised header. When forceBanner is true a one-item banner appears, otherwise the
     * link-out dialog with the same title and description. Example: showEnablementMessage with a
     * status that FeatureStatusUtil maps to DEACTIVATED_MESSAGE_BUYSERVICE and forceBanner false
     * ends in a dialog titled with the Purchase_Additional_Functions_Header string.
     */
    void dispatchPhenotypeMessage(Phenotype phenotype, Context context, boolean forceBanner) {
        if (phenotype == Phenotype.ACTIVATED || phenotype == Phenotype.INVISIBLE) {
            return;
        }

        final FeatureNotEnabledMessage message = new FeatureNotEnabledMessage(phenotype, null);

        switch (phenotype) {
            case DEACTIVATED_MESSAGE_ACTIVATE:
                applyActivateServicesMessage(message, false);
                break;
            case DEACTIVATED_MESSAGE_BUYSERVICE:
                applyAdditionalFunctionsMessage(message,false);
                break;
            case DEACTIVATED_MESSAGE_ACTIVATION_PENDING:
                applyActivationPendingMessage(message,false);
                break;
            case DEACTIVATED_MESSAGE_UNKNOWN:
                applyUnknownStatusMessage(message,false);
                break;
        }

        if (forceBanner) {
            showBanner(context, Collections.singletonList(message));
        } else {
            showLinkoutDialog(context, message.getTitle(), message.getDescription());
        }
    }

    /**
     * Plain informational dialog with a single OK button that only dismisses it, with no link-out.
     */
    public void showOkDialog(Context context, String title, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        builder.setMessage(message);

        builder.setPositiveButton(AppResources.getString(R.string.Okay), (dialogInterface, i) -> dismissDialogOnClick(dialogInterface, i));

        builder.create().show();
    }

    /**
     * Converts the Enablement status with FeatureStatusUtil.toPhenotype, then follows the same
     * rules as showPhenotypeMessage, except that the caller picks banner or dialog.
     */
    public void showEnablementMessage(Enablement status, Context context, boolean forceBanner) {
        dispatchPhenotypeMessage(FeatureStatusUtil.toPhenotype(status), context, forceBanner);
    }

    /**
     * hasFeatureName picks the _Parameterised header, which banners use, over the plain one; the
     * description does not depend on it. The same message object is changed and returned.
     */
    private FeatureNotEnabledMessage applyUnknownStatusMessage(FeatureNotEnabledMessage message, boolean hasFeatureName) {
        String titleTemplate = AppResources.getString(R.string.Service_Status_Unknown_Header);
        String description = AppResources.getString(R.string.Service_Status_Unknown_Message);

        String title;
        if (hasFeatureName) {
            title = AppResources.getString(R.string.Service_Status_Unknown_Header_Parameterised);
        } else {
            title = titleTemplate;
        }

        message.setTitle(title);
        message.setDescription(description);

        return message;
    }

    /**
     * Same pattern as the unknown-status variant, using the activation-pending strings.
     */
    private FeatureNotEnabledMessage applyActivationPendingMessage(FeatureNotEnabledMessage message, boolean hasFeatureName) {
        String titleTemplate = AppResources.getString(R.string.Activation_Pending_Header);
        String description = AppResources.getString(R.string.Activation_Pending_Message);

        String title;
        if (hasFeatureName) {
            title = AppResources.getString(R.string.Activation_Pending_Header_Parameterised);
        } else {
            title = titleTemplate;
        }

        message.setTitle(title);
        message.setDescription(description);

        return message;
    }

    /**
     * Same pattern, using the activate-services strings.
     */
    private FeatureNotEnabledMessage applyActivateServicesMessage(FeatureNotEnabledMessage message, boolean hasFeatureName) {
        String titleTemplate = AppResources.getString(R.string.Please_Activate_Services_Header);
        String description = AppResources.getString(R.string.Please_Activate_Services_Message);

        String title;
        if (hasFeatureName) {
            title = AppResources.getString(R.string.Please_Activate_Services_Header_Parameterised);
        } else {
            title = titleTemplate;
        }

        message.setTitle(title);
        message.setDescription(description);

        return message;
    }

    /**
     * Same pattern, using the purchase-additional-functions strings.
     */
    private FeatureNotEnabledMessage applyAdditionalFunctionsMessage(FeatureNotEnabledMessage message, boolean hasFeatureName) {
        String titleTemplate = AppResources.getString(R.string.Purchase_Additional_Functions_Header);
        String description = AppResources.getString(R.string.Purchase_Additional_Functions_Message);

        String title;
        if (hasFeatureName) {
            title = AppResources.getString(R.string.Purchase_Additional_Functions_Header_Parameterised);
        } else {
            title = titleTemplate;
        }

        message.setTitle(title);
        message.setDescription(description);

        return message;
    }

    /**
     * Cancel only dismisses the dialog; the positive button, labelled like the banner action,
     * opens linkoutUrl.
     */
    private void showConfirmDialog(AlertDialog.Builder builder, String title, String message, Context context, String linkoutUrl) {
        builder.setTitle(title);

        builder.setMessage(message);

        builder.setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android), (dialogInterface, i) -> dismissDialog(dialogInterface, i));

        builder.setPositiveButton(AppResources.getString(R.string.VehicleStatus_Service_Alert_Action), (dialogInterface, i) -> openPortalLinkout(context, linkoutUrl, dialogInterface, i));

        builder.create().show();
    }

    /**
     * Parses the fetched URL and opens it through UrlUtils, passing along the analytics tracker
     * and a fixed event label.
     */
    private void openPortalLinkout(Context context, String linkoutUrl, DialogInterface dialogInterface, int i) {
        Uri portalLink = Uri.parse(linkoutUrl);
        urlUtils.openUri(context, portalLink, omnitureAnalytics, "[MMA Linkout] Go to Portal Linkout clicked for service activation", null);
    }

    private static void dismissDialogOnClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The throwable is ignored, so any failure to get the link-out URL shows the same generic
     * connection-error toast.
     */
    private void showNetworkFailureToast(Throwable e) {
        networkFailureToastHandler.showConnectionError();
    }
}
