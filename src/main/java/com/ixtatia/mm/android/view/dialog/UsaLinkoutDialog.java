/*
 * A dialog anchored to the bottom of the screen that opens an external app through a deep link
 * built from `linkoutUrl`. It creates no objects of its own for this work. `onCreate` injects
 * dependencies, inflates and binds the layout, then picks the button, title and subtitle texts.
 * Those texts depend on whether the external package is installed and on which of four known link
 * strings was given. On a tap of the open button it takes the first composite user and adds that
 * user's VIN and CIAM id to the link. It then either starts a VIEW intent or hands the package to
 * `deviceHelper`, and dismisses in both cases.
 */
package com.ixtatia.mm.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * Dialog which links out to the USA app or its store page
 */
public class UsaLinkoutDialog extends Dialog {

    @BindView(R.id.buttonCloseDialog)
    RelativeLayout closeButton;

    @BindView(R.id.buttonOpenLinkout)
    OscarButton openLinkoutButton;

    @BindView(R.id.linkout_title_dialog)
    OscarTextView linkoutTitleTextView;

    @BindView(R.id.linkout_subtitle_dialog)
    OscarTextView linkoutSubtitleTextView;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    OmnitureAnalytics analytics;

    @Inject
    CompositeDataStore dataStore;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    /**
     * Used twice: matched as an exact string to choose the texts, and parsed as the base URI of
     * the link.
     */
    private String linkoutUrl;

    public UsaLinkoutDialog(Context context, String linkoutUrl) {
        super(context);
        this.linkoutUrl = linkoutUrl;
    }

    /**
     * Called from `onCreate` after `setContentView`. The dialog gets full width and content
     * height, with no background or dim, and a touch outside cancels it.
     */
    private void configureWindow() {
        Window window = this.getWindow();

        // anchor dialog to the bottom
        window.setGravity(Gravity.BOTTOM);
        // Copying the current attributes first means only `y` changes; 0 puts no offset between
        // the dialog and the bottom edge.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.y = 0;
        window.setAttributes(layoutParams);

        // this removes the dim and background while the dialog is shown
        getWindow().setBackgroundDrawable(null); // the container
        getWindow().setDimAmount(0f); // the dim

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
    }

    /**
     * The install check is repeated at click time, so this follows the current device state rather
     * than the state used for the texts. `dismiss` runs after the try/catch whether or not an
     * exception occurred.
     */
    private void openMercedesMeApp(Uri intentUri) {
        String log = "";
        boolean appInstalled = deviceHelper.isPackageAvailable("com.mbusa.mercedesme.android", getContext());
        try {
            if (appInstalled) {
                // The system resolves the URI's scheme to an activity; `startActivity` throws when
                // none matches, and the catch below handles that.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(intentUri);
                getContext().startActivity(intent);

                // Reached only if `startActivity` returned without throwing.
                analytics.trackAction("[MMA Linkout] Linkout clicked", intentUri.toString());
            } else {
                log = "MMA USA PlayStore URL not found";
                deviceHelper.trackLinkoutClick("com.mbusa.mercedesme.android", getContext());
            }

        } catch (Exception ex) {
            String logMessage = "";

            // `log` is set only in the not-installed branch. If `trackLinkoutClick` throws, that
            // text is logged; if `startActivity` throws, `log` is still empty and the URL message
            // is logged.
            if (log.isEmpty()) {
                logMessage = "Intent to MMA USA app failed --> Url: " + intentUri.toString();
            } else {
                logMessage = log;
            }

            Logger.error(logMessage);
        }
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void openLinkoutWithUser(CompositeUser user) {
        String ciamId = user.getUserData().getCiamId();
        // Expects the user to have user data and a selected vehicle.
        String vin = user.getSelectedVehicle().getVin();
        Uri uri = Uri.parse(linkoutUrl).buildUpon()
            .appendQueryParameter("vin", vin)
            .appendQueryParameter("ciamID", ciamId)
            .build();
        openMercedesMeApp(uri);
        Logger.info("Uri : " + uri);
    }

    /**
     * The parameter is always the field's value. Matching is exact and case-sensitive. Any other
     * link falls to `default`, which also replaces the button text set before the switch.
     */
    private void updateTexts(String linkoutUrl) {
        closeButton.setOnClickListener(this::onCloseClicked);

        if (deviceHelper.isPackageAvailable("com.mbusa.mercedesme.android", getContext())) {
            //MMA-USA is installed
            openLinkoutButton.setText(R.string.Open);
            switch (linkoutUrl) {
                case "MercedesMe://home":
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_App_Button);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_App_Subtitle_Dashboard);
                    break;
                case "MercedesMe://assist":
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_App_Button);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_App_Subtitle_AssistanceTab);
                    break;
                case "MercedesMe://inspire":
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_App_Button);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_App_Subtitle_ProductsTab_Inspire);
                    break;
                case "MercedesMe://finance":
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_App_Button);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_App_Subtitle_ProductsTab_Finance);
                    break;
                default:
                    openLinkoutButton.setText(R.string.Usa_Linkout_App_Button);
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_App_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_App_Subtitle);
                    break;
            }

        } else {
            //MMA-USA is not installed
            openLinkoutButton.setText(R.string.Location_Install_Android);
            switch (linkoutUrl) {
                case "MercedesMe://home":
                    linkoutTitleTextView.setText(R.string.Dashboard_MercedesMe_Services_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_Store_Subtitle_Dashboard);
                    break;
                case "MercedesMe://assist":
                    linkoutTitleTextView.setText(R.string.Dashboard_MercedesMe_Services_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_Store_Subtitle_AssistanceTab);
                    break;
                case "MercedesMe://inspire":
                    linkoutTitleTextView.setText(R.string.Dashboard_MercedesMe_Services_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_Store_Subtitle_ProductsTab_Inspire);
                    break;
                case "MercedesMe://finance":
                    linkoutTitleTextView.setText(R.string.Dashboard_MercedesMe_Services_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_Store_Subtitle_ProductsTab_Finance);
                    break;
                default:
                    openLinkoutButton.setText(R.string.Usa_Linkout_Store_Button_Android);
                    linkoutTitleTextView.setText(R.string.Usa_Linkout_Store_Title);
                    linkoutSubtitleTextView.setText(R.string.Usa_Linkout_Store_Subtitle);
                    break;
            }
        }
    }

    /**
     * Any failure while loading the user is reported as a generic network error.
     */
    private void onUserError(Throwable throwable) {
        errorActionBuilder
            .withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
            .withLogMessage("Error load MostRecentUser from CompositeDataStore")
            .build()
            .handle(throwable);
    }

    @Optional
    @OnClick(R.id.buttonOpenLinkout)
    public void mmaUsaButtonClicked() {
        // `first()` takes one user and then completes, so no subscription has to be kept. If the
        // source completes without a user, the resulting error goes to `onUserError`.
        dataStore.observeCompositeUser()
            .first()
            .subscribe(this::openLinkoutWithUser, this::onUserError);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in this order for a reason: injection comes before `updateTexts` needs
        // `deviceHelper`, the content view comes before binding, and binding comes before the
        // texts are set.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        setContentView(R.layout.linkout_dialog);
        ButterKnife.bind(this);
        updateTexts(linkoutUrl);

        configureWindow();
    }
}
