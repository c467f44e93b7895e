/*
 * Generic leaf-page fragment that hosts a page-specific content view and presenter, both set by
 * the screen factory before the view is created. onCreateView inflates the shared header, footer
 * and content layout and places the content view in it. On onResume the presenter is resumed, then
 * onVehicleReady fetches its view model and binds header, footer and content from it. onPause
 * pauses the presenter. Every step checks its inputs for null, so a fragment without a presenter
 * or content view still shows the empty template.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.onboarding.ClickableSpanNoUnderline;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.view.labels.MmCommandExecutionTitleSubtitle;
import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmLeafPageContentView;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;
import com.ixtatia.mm.android.view.leafpagetemplate.util.ICommand;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class MmRootLeafPageFragment extends BaseOscarFragment implements IMmLeafPageFragmentContract.IMmLeafPageFragmentListener {

    private IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter presenter;
    private MmLeafPageContentView contentView;
    private String analyticsName;

    //header view
    protected MmCommandExecutionTitleSubtitle titleSubtitle;

    //bottom/footer view
    protected OscarTextView footerButtonText;
    protected OscarTextView footerText;
    protected Button footerBorderButton;

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Must be called before onCreateView, which is where the content view is placed into the
     * layout. Setting it later only changes what bindContent binds to.
     */
    public void setContentView(final MmLeafPageContentView contentView) {
        this.contentView = contentView;
    }

    public void setPresenter(final IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAnalyticsName(final String analyticsName) {
        this.analyticsName = analyticsName;
    }

    /**
     * Called from onResume and through the listener interface. Binding only happens when the
     * presenter returns a non-null view model. Each bind step then checks its own views, so a call
     * before onCreateView binds nothing.
     */
    @Override
    public void onVehicleReady() {
        if (presenter == null) {
            return;
        }
        MmLeafPageViewModel viewmodel = presenter.getViewModel();
        if (viewmodel != null) {
            bindHeader(viewmodel);
            bindFooter(viewmodel);
            bindContent(viewmodel);
        }
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.leaf_page_root_fragment, container, false /*attach to root*/);

        //doing manual binding
        titleSubtitle = (MmCommandExecutionTitleSubtitle) root.findViewById(R.id.leaf_page_header_container);
        footerButtonText = (OscarTextView) root.findViewById(R.id.leaf_page_footer_text_button);
        footerText = (OscarTextView) root.findViewById(R.id.leaf_page_footer_text);
        footerBorderButton = (Button) root.findViewById(R.id.leaf_page_footer_border_button);

        ConstraintLayout contentLayout = root.findViewById(com.ixtatia.mmchina.android.R.id.leaf_page_content_container);
        if (contentView != null) {
            contentLayout.removeAllViews();
            // The same content view instance is reused each time the fragment's view is recreated,
            // so it may still belong to the old container. Android rejects addView for a view that
            // already has a parent, which is why it is detached first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            contentLayout.addView(contentView);
        }

        return root;
    }

    private void bindHeader(final MmLeafPageViewModel viewModel) {
        if (titleSubtitle == null || viewModel == null) {
            return;
        }
        // A null title or subtitle is shown as an empty string.
        titleSubtitle.setTitle(viewModel.getTitle() != null ? viewModel.getTitle() : "");
        if (viewModel.getSubtitle() == null) {
            titleSubtitle.setSubTitle("");
        } else {
            titleSubtitle.setSubTitle(viewModel.getSubtitle());
            // The status colour is applied only when a subtitle exists: 1 is red, 2 yellow, 3
            // mint, 4 gray, and any other value white.
            switch (viewModel.getStatusMode()) {
                case 1:
                    titleSubtitle.setSubtitleColorResource(R.color.mainRed);
                    break;
                case 2:
                    titleSubtitle.setSubtitleColorResource(R.color.mainYellow);
                    break;
                case 3:
                    titleSubtitle.setSubtitleColorResource(R.color.mint);
                    break;
                case 4:
                    titleSubtitle.setSubtitleColorResource(R.color.secondaryGray50);
                    break;
                default:
                    titleSubtitle.setSubtitleColorResource(R.color.white);
                    break;
            }
        }
    }

    /**
     * bindFooter attaches this handler only when getSecondaryCommand() is non-null at bind time.
     */
    private static void onBorderButtonClick(final MmLeafPageViewModel viewModel, final View view) {
        ICommand command = viewModel.getSecondaryCommand();
        command.execute();
    }

    private void applyClickableSpan(final String completeText, final String valueToClick,
                                    final SpannableStringBuilder ssb,
                                    final ClickableSpanNoUnderline clickableSpanNoUnderline, final int priority) {
        if (completeText == null || valueToClick == null || ssb == null || clickableSpanNoUnderline == null) {
            return;
        }
        // Only the first occurrence of valueToClick is styled, and it must occur in completeText.
        // A description of "See manual" with a footnote of "manual" gives a span from 4 to 10.
        int startIndexOfLink = completeText.indexOf(valueToClick);
        ssb.setSpan(clickableSpanNoUnderline, startIndexOfLink, (startIndexOfLink + valueToClick.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // priority is passed to AppResources.getColor, which uses it as a colour resource for the
        // link text.
        ssb.setSpan(new ForegroundColorSpan(AppResources.getColor(priority)), startIndexOfLink,
                startIndexOfLink + valueToClick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void bindFooter(final MmLeafPageViewModel viewModel) {
        if (footerButtonText == null || footerText == null || footerBorderButton == null) {
            return;
        }
        if (viewModel.getStatusText() != null) {
            footerButtonText.setVisibility(View.VISIBLE);
            footerButtonText.setText(viewModel.getStatusText());
            //show and bind footer text button
            footerButtonText.setOnClickListener((view) -> onFooterTextButtonClick(viewModel, view));
        } else {
            footerButtonText.setVisibility(View.GONE);
        }

        if (viewModel.getDescription() != null) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(viewModel.getDescription());
            // this checks if the description has a link attached
            if (viewModel.getFootnote() != null && viewModel.getClickableSpan() != null) {
                // The plain text set just above is replaced by this styled copy, which is used
                // only when both the footnote and its click span are present.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(viewModel.getDescription());
                applyClickableSpan(viewModel.getDescription(), viewModel.getFootnote(), ssb,
                        viewModel.getClickableSpan(), viewModel.getPriority());
                footerText.setText(ssb, TextView.BufferType.SPANNABLE);
                // A ClickableSpan receives taps only when the TextView has LinkMovementMethod.
                footerText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                footerText.setText(viewModel.getDescription());
            }
        } else {
            footerText.setVisibility(View.GONE);
        }

        // The border button needs both its label and its command, and it stays hidden in
        // restricted builds even when the view model provides both.
        if (viewModel.getLink() != null && viewModel.getSecondaryCommand() != null && !BuildConfiguration.isRestrictedBuild()) {
            //show and bind border footer button
            footerBorderButton.setVisibility(View.VISIBLE);
            footerBorderButton.setText(viewModel.getLink());
            // The lambda keeps this view model, so a click runs the command from the last bind.
            footerBorderButton.setOnClickListener((view) -> onBorderButtonClick(viewModel, view));
        } else {
            footerBorderButton.setVisibility(View.GONE);
        }
    }

    private static void onFooterTextButtonClick(final MmLeafPageViewModel viewModel, final View view) {
        ICommand command = viewModel.getCommand();
        command.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePresenter();
    }

    private void pausePresenter() {
        if (presenter == null) {
            return;
        }
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePresenter();
        // Rebinding after the presenter resumes makes each return to the page show the presenter's
        // current view model.
        onVehicleReady();
    }

    private void resumePresenter() {
        if (presenter == null) {
            return;
        }
        presenter.onResume();
    }

    private void bindContent(final MmLeafPageViewModel viewModel) {
        // Only the content part of the view model goes to the content view, and a null content
        // leaves the previous binding in place.
        if (contentView != null && viewModel.getContent() != null) {
            contentView.bindViewModel(viewModel.getContent());
        }
    }
}
