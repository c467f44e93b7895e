/*
 * Shows the assistance screen: a row of buttons for warning lamps, how-to videos and customer
 * service, plus a list of linkouts whose visibility and targets come from an AssistanceViewModel.
 * The AssistancePresenter is created in onViewCreated, asked to load the model in onStart and
 * destroyed in onStop, and it reports back through the IAssistanceListener callbacks.
 * onAssistanceLoaded sets button visibility and labels and binds click listeners that capture that
 * model, so later clicks use its URLs and phone numbers. Loaded guide videos and warning lamps
 * open their own activities, and load errors go to the error action builder.
 */
package com.ixtatia.mm.android.assist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.assist.model.AssistanceViewModel;
import com.ixtatia.mm.android.assist.presenter.AssistancePresenter;
import com.ixtatia.mm.android.assist.presenter.IAssistanceListener;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.dashboard.util.DialAction;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.guidevideos.GuideVideoActivity;
import com.ixtatia.mm.android.guidevideos.GuideVideoResponse;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import javax.inject.Inject;

public class AssistanceFragment extends BaseOscarFragment implements IAssistanceListener {

    @BindView(R.id.fragment_assistance_service_appointment)
    OscarTouchListItem linkoutServiceAppointment;

    @BindView(R.id.fragment_dealer)
    OscarTouchListItem linkoutDealer;

    @BindView(R.id.fragment_app_support)
    OscarTouchListItem linkoutAppSupport;

    @BindView(R.id.fragment_assistance_assist)
    OscarTouchListItem linkoutAssist;

    @BindView(R.id.fragment_accident_claim)
    OscarTouchListItem linkoutAccidentClaim;

    @BindView(R.id.fragment_assistance_app_family_linkout)
    OscarTouchListItem linkoutAssistanceApp;

    @BindView(R.id.ll_assistance_button_wrapper)
    LinearLayout llAssistanceButtonWrapper;

    @BindView(R.id.ll_warning_lamps)
    RelativeLayout warningLampsButton;

    @BindView(R.id.ll_how_to)
    RelativeLayout howToButton;

    @BindView(R.id.ll_customer_service)
    RelativeLayout customerServiceButton;

    @BindView(R.id.tv_btn_customer_service)
    TextView tvButtonCustomerService;


    /**
     * Passed to DialAction whenever a phone number is dialed.
     */
    @Inject
    OscarToast toast;
    /**
     * Builds the handler that onError uses.
     */
    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    /**
     * Set in onViewCreated, which runs before onStart, so onStart can use it; the same instance is
     * reused across stop and start until the view is created again.
     */
    private AssistancePresenter presenter;
    private UrlUtils urlUtils = new UrlUtils();


    @Override
    protected void inject() {
        // Fills the @Inject fields, such as toast and errorActionBuilder, from the application's
        // component.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @OnClick(R.id.ll_warning_lamps)
    public void warningLampsClicked() {
        presenter.loadWarninglamps();
    }

    @OnClick(R.id.ll_how_to)
    public void howToVideosClicked() {
        presenter.loadGuideVideos();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads the model, so returning to the screen refreshes the buttons and
        // linkouts.
        presenter.loadAssistance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next onStart loads again with this same presenter object.
        presenter.destroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches it.
        // ButterKnife then fills the @BindView fields that updateButtons and bindLinkouts rely on.
        View view =  inflater.inflate(R.layout.assistance_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new AssistancePresenter(getContext(), this);
    }

    /**
     * Each call replaces the click listeners, so only the latest model is used. App support is
     * always shown, and the other linkouts are removed from layout (GONE) when their flag is
     * false. The assist linkout ignores the model and opens a dialog with a fixed target.
     */
    private void bindLinkouts(final AssistanceViewModel model) {
        linkoutAssist.setVisibility(model.isAssistVisible() ? View.VISIBLE : View.GONE);
        linkoutAssist.setOnClickListener(v -> this.showUsaLinkoutDialog(v));

        linkoutServiceAppointment.setVisibility(model.isServiceAppointmentVisible() ? View.VISIBLE : View.GONE);
        linkoutServiceAppointment.setOnClickListener(v -> this.onServiceAppointmentClicked(model, v));

        linkoutDealer.setVisibility(model.isDealerSearchVisible() ? View.VISIBLE : View.GONE);
        linkoutDealer.setOnClickListener(v -> this.onDealerClicked(model, v));

        linkoutAppSupport.setVisibility(View.VISIBLE);
        linkoutAppSupport.setOnClickListener(v -> this.onAppSupportClicked(model, v));

        linkoutAccidentClaim.setVisibility(model.isAccidentClaimVisible() ? View.VISIBLE : View.GONE);
        linkoutAccidentClaim.setOnClickListener(v -> this.onAccidentClaimClicked(model, v));

        linkoutAssistanceApp.setVisibility(model.isAssistanceAppLinkoutVisible() ? View.VISIBLE : View.GONE);
        linkoutAssistanceApp.setOnClickListener(v -> openAssistLink(model, v));
    }

    private void showUsaLinkoutDialog(final View view) {
        UsaLinkoutDialog usaLinkoutDialog = new UsaLinkoutDialog(getContext(), "exampleapp://assist");
        usaLinkoutDialog.show();
    }

    // Opens the url in the in-app web view; the type selects the web view variant
    private void onInAppLinkoutClicked(final String url,
                                       @StringRes final int title,
                                       final int type,
                                       final String screenName) {
        // Every caller in this class passes this same string, so the default applies only when a
        // caller passes null or empty.
        final String prefix = Strings.isNullOrEmpty(screenName) ? "[MMA Linkout] Linkout clicked" : screenName;

        final SSOWebViewConfiguration configuration = new SSOWebViewConfiguration(url, title, type, prefix);
        SSOWebViewActivity.launchFromContext(getActivity(), configuration);
    }

    private void onCustomerServiceClicked(final AssistanceViewModel model, final View v) {
        // Dials the customer service number from the model captured at bind time, then tracks a
        // fixed label that does not include the number.
        DialAction.dial(getContext(), model.getCacNumber(), toast);
        omnitureAnalytics.trackPlainAction("Call Customer Service button clicked");
    }

    private void onConciergeClicked(final AssistanceViewModel model, final View v) {
        // Same as onCustomerServiceClicked, but with the concierge number and label.
        DialAction.dial(getContext(), model.getConciergeNumber(), toast);
        omnitureAnalytics.trackPlainAction("Call Concierge Service button clicked");
    }

    public static AssistanceFragment newInstance() {
        // No arguments are set; everything the screen shows comes from the presenter after
        // onStart.
        return new AssistanceFragment();
    }

    private void openAssistLink(final AssistanceViewModel model, final View v) {
        final String assistLink = model.getAssistanceAppLinkoutURL();
        // A null or empty URL makes the click do nothing, so Uri.parse never receives it. The
        // analytics object and tracking prefix go to UrlUtils along with the URI.
        if (!Strings.isNullOrEmpty(assistLink)) {
            urlUtils.openUri(getContext(),
                    Uri.parse(assistLink),
                    omnitureAnalytics,
                    "[MMA Linkout] Linkout clicked",
                    null);
        }
    }


    @Override
    public void onAssistanceLoaded(final AssistanceViewModel model) {
        updateButtons(model);
        bindLinkouts(model);
    }

    @Override
    public void onGuideVideosLoaded(final GuideVideoResponse body) {
        final Intent intent = GuideVideoActivity.createIntent(getActivity(), body);
        // The activity is started only while the fragment is attached, so a result that arrives
        // after detach is dropped.
        if(getActivity()!=null){
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onWarninglampsLoaded(final WarninglampResponse body) {
        Intent intent = new Intent(getActivity(), WarninglampActivity.class);
        // The response travels as an intent extra, and the receiving activity finds it only under
        // this same key.
        intent.putExtra("WarninglampResponse", body);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onError(final Throwable throwable, String dashboardOptionSourceKey) {
        // Every throwable is shown as a generic network error; only the source key from the
        // presenter varies.
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .withSourceKey(dashboardOptionSourceKey)
                .build().handle(throwable);
    }

    private void updateButtons(final AssistanceViewModel model) {
        howToButton.setVisibility(model.isHowToVideoVisible() ? View.VISIBLE : View.GONE);
        warningLampsButton.setVisibility(model.isWarningLampsVisible() ? View.VISIBLE : View.GONE);
        llAssistanceButtonWrapper.setVisibility(model.isButtonWrapperVisible() ? View.VISIBLE : View.GONE);

        // The label and listener are set only when the wrapper is shown and the fragment has a
        // context. Concierge mode swaps both the label and the number dialed.
        if (model.isButtonWrapperVisible()) {
            if (getContext() != null) {
                if (model.isConciergeActive()) {
                    tvButtonCustomerService.setText(AppResources.getString(R.string.Dashboard_Concierge));
                    customerServiceButton.setOnClickListener(v -> onConciergeClicked(model, v));
                } else {
                    tvButtonCustomerService.setText(AppResources.getString(R.string.Dashboard_CustomerService));
                    customerServiceButton.setOnClickListener(v -> onCustomerServiceClicked(model, v));
                }
            }
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.AssistanceTab_Screen_Title;
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        // A fixed screen name for analytics; it differs from "Do not track", so
        // BaseAnalytics.trackView logs it when given this screen.
        return "Assistance";
    }

    private void onDealerClicked(final AssistanceViewModel model, final View v) {
        onInAppLinkoutClicked(model.getDealerSearchUrl(),
                R.string.AssistanceTab_Linkout_Dealer_Title,
                0,
                "[MMA Linkout] Linkout clicked");
    }

    private void onServiceAppointmentClicked(final AssistanceViewModel model, final View v) {
        onInAppLinkoutClicked(model.getServiceAppointmentUrl(),
                R.string.AssistanceTab_Linkout_ServiceAppointment_Title,
                0,
                "[MMA Linkout] Linkout clicked");
    }


    private void onAppSupportClicked(final AssistanceViewModel model, final View v) {
        onInAppLinkoutClicked(model.getAppSupportUrl(),
                R.string.AssistanceTab_Linkout_Appsupport_Title,
                0,
                "[MMA Linkout] Linkout clicked");
    }

    private void onAccidentClaimClicked(final AssistanceViewModel model, final View v) {
        // The only linkout here opened with type 1; dealer, service appointment and app support
        // use 0.
        onInAppLinkoutClicked(model.getAccidentClaimUrl(),
                R.string.AssistanceTab_Accident_Claim_Title,
                1,
                "[MMA Linkout] Linkout clicked");
    }
}
