/*
 * Base screen for one remote vehicle command that fills its command page from abstract hooks and
 * forwards PIN results. onCommandSuccess stores the view model, then validateAndLoad, refresh and
 * updateViews run in turn, ending in initViews and onDataReady; loadData joins this chain at
 * refresh. Binding the reveal button first redraws the command widgets from isPolling,
 * isWarningState and isCommandEnabled. PIN results arrive in onActivityResult and reach the
 * subclass as onPinEntered.
 */
package com.ixtatia.mm.android.vha;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;
import com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton;
import com.ixtatia.mm.android.view.labels.MmCommandExecutionTitleSubtitle;

import org.pmw.tinylog.Logger;

public abstract class BaseRemoteCommandActivity extends RemoteCommandRevealAnimationActivity {

    /**
     * Any widget lookup may yield null if the layout lacks that widget, so each is checked before
     * use; an exception stops the remaining steps and is only logged.
     */
    private void updateCommandViews(final View commandViews) {

        //Define views utilized in this method
        final View pageIndicatorPlaceholder = commandViews.findViewById(R.id.page_indicator_placeholder);
        final MmCommandExecutionTitleSubtitle lblTitleSubtitle = (MmCommandExecutionTitleSubtitle) commandViews.findViewById(R.id.command_title_subtitle);
        final TextView lblUseDescription = (TextView) commandViews.findViewById(R.id.btn_command_execution_use_description);
        final MmCommandExecutionButton btnUse = (MmCommandExecutionButton) commandViews.findViewById(R.id.btn_command_execution);

        try {
            // While a command runs, the dynamic content area is replaced by the note layout;
            // inflateIntoContent changes nothing if the base layout is missing.
            if (isPolling()) {
                //Show the note fragment while the command is in progress
                inflateIntoContent((View) commandViews.findViewById(R.id.remote_command_base_layout), R.layout.remote_command_note_fragment);
            }

            //Only show page indicator (dots) if there is more than one page to show
            if (pageIndicatorPlaceholder != null) {
                // With the default single page, 1 > 1 is false and the dots are GONE.
                pageIndicatorPlaceholder.setVisibility(getPageCount() > 1 ? View.VISIBLE : View.GONE);
            }

            // If service is not running...
            if (lblUseDescription != null) {
                // Shown only when idle and a description exists; otherwise INVISIBLE, which unlike
                // GONE keeps its layout space.
                if(!isPolling() && getUseDescription() != null) {
                    lblUseDescription.setText(getUseDescription());
                    lblUseDescription.setVisibility(View.VISIBLE);
                } else {
                    lblUseDescription.setVisibility(View.INVISIBLE);
                }
            }

            if (btnUse != null) {
                btnUse.setVisibility(isCommandEnabled() ? View.VISIBLE : View.GONE);
            }
            // Only update UI elements if the button is enabled and visible. If the button is disabled the whole
            // view is invisible and all updates are unnecessary.
            if (btnUse != null && isCommandEnabled()) {
                // Alpha is 150 while polling and 255 otherwise, and the circle switches to its
                // warning drawable in a warning state.
                btnUse.setAlpha(getButtonAlpha());
                btnUse.setImgViewCommandIconResource(getCommandIconResource());
                btnUse.setImgViewCircleResource(onPreconditionComplete());

                if(isPolling()) {
                    btnUse.getSpinner().startSpinner();
                } else {
                    btnUse.getSpinner().stopSpinner();
                }

            }
            if (lblTitleSubtitle != null) {
                lblTitleSubtitle.setTitle(getCommandTitle());
                final String infoString = getStatusText();
                lblTitleSubtitle.setSubTitle(infoString);
                lblTitleSubtitle.setSubtitleColorResource(getSubtitleColorResource());

            }
        } catch (Exception e) {
            Logger.error("Error updating base remote command activity. ", e);
        }
    }

    private int getButtonAlpha() {
        if (isPolling()) {
            return 150;
        } else {
            return 255;
        }
    }

    private int onPreconditionComplete() {
        if(isWarningState()) {
            return R.drawable.button_dash_empty_warning;
        } else {
            return R.drawable.button_dash_empty;
        }
    }

    abstract boolean isWarningState();

    abstract String getUseDescription();

    abstract String getCommandTitle();

    abstract boolean isCommandEnabled();

    abstract int getCommandIconResource();

    public View inflateIntoContent(final View parent, final int layoutResourceID) {
        // A null parent yields null; otherwise the parent must hold a LinearLayout with id
        // dynamic_content, or the cast or the child lookup fails.
        if (parent == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout contentViewPlaceholder = (LinearLayout) parent.findViewById(R.id.dynamic_content);

        // Existing children are removed so repeated calls replace the content rather than stack
        // it.
        if (contentViewPlaceholder.getChildCount() > 0) {
            contentViewPlaceholder.removeAllViews();
        }

        // Inflating with attachToRoot false applies the placeholder's layout params while leaving
        // the add to the next line.
        View inflatedView = inflater.inflate(layoutResourceID, contentViewPlaceholder, false);
        contentViewPlaceholder.addView(inflatedView);
        return inflatedView;
    }

    protected String getStatusText() {
        // Polling with a warning reads as stopping, polling without one as starting, and any idle
        // state falls back to the no-data text.
        if (isPolling() && isWarningState()) {
            return AppResources.getString(R.string.RemoteEngineStrategy_Stopping);
        } else if (isPolling() && !isWarningState()) {
            return AppResources.getString(R.string.RemoteEngineStrategy_Starting);
        } else {
            return AppResources.getString(R.string.Global_NoData);
        }
    }

    public void resetReveal() {

        // A null view model counts as having no PIN, so the user is sent to PIN coaching to set
        // one.
        if (viewModel != null && viewModel.isHasPin()) {
            VerifyPinActivity.start(this);
        } else {
            PinCoachingActivity.start(this, EnterPinActivity.EntryType.SET, true);
        }
    }

    @Override
    void bindRevealButton(View commandViews, MmCommandExecutionButton btnReveal) {
        // Widgets are refreshed before the parent binds the reveal button, so the binding sees the
        // current state.
        updateCommandViews(commandViews);
        super.bindRevealButton(commandViews, btnReveal);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    protected int getSubtitleColorResource() {
        // Red only for an idle warning; for example, a warning while polling stays yellow,
        // matching the stopping status text.
        return !isWarningState() || isPolling() ? R.color.mainYellow : R.color.mainRed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, a missing intent or one without EXECUTION_TYPE are ignored, so the
        // fallback 100 matters only if the extra is not an int.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (!data.hasExtra("EXECUTION_TYPE")) {
            return;
        }

        int entryTypeAsInt = data.getIntExtra("EXECUTION_TYPE", 100);

        // The extra is compared with enum ordinals, so reordering EntryType changes the expected
        // numbers; request 11 accepts only RESET, request 52 only SET, and other request codes do
        // nothing.
        if (requestCode == 11) {
            if (entryTypeAsInt != EnterPinActivity.EntryType.RESET.ordinal()) {
                return;
            }
            onPinEntered(EnterPinActivity.EntryType.RESET);
            return;
        }
        if (requestCode == 52) {
            if (entryTypeAsInt != EnterPinActivity.EntryType.SET.ordinal()) {
                return;
            }
            onPinEntered(EnterPinActivity.EntryType.SET);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_command_basic_view);
    }

    // The pager screens (remote engine) are built from these hooks: a loaded view model is
    // validated (validateAndLoad), the pages are rebuilt (refresh / updateViews, then
    // onDataReady), each page comes from createContentView, getPageCount pages in all, and
    // isPolling tells that a sent command is still running. A screen that implements the pager
    // methods of RemoteCommandActivity itself (PreconditionV3Activity) keeps its own.

    View createContentView(ViewGroup parent, int pageIndex) {
        // By default there is no page content; pager screens override this and the two hooks
        // below.
        return null;
    }

    int getPageCount() {
        return 1;
    }

    boolean isPolling() {
        // Never polling by default, so the note layout, dimmed button and spinner appear only in
        // subclasses that override this.
        return false;
    }

    protected IRemoteCommandContract.IRemoteCommandPresenter getCommandPresenter() {
        // Subclasses swap the presenter by overriding this method; the default reaches the
        // parent's version through super, since getOrCreatePresenter below routes back here.
        return super.getOrCreatePresenter();
    }

    void validateAndLoad() {
        refresh();
    }

    void refresh() {
        updateViews();
    }

    void onDataReady() {
    }

    void onDataCleared() {
    }

    @Override
    View createPageView(ViewGroup container, int position) {
        return createContentView(container, position);
    }

    @Override
    int getPagerPageCount() {
        return getPageCount();
    }

    @Override
    protected IRemoteCommandContract.IRemoteCommandPresenter getOrCreatePresenter() {
        return getCommandPresenter();
    }

    @Override
    public void onCommandSuccess(RemoteCommandViewModel viewModel) {
        // The view model is stored before loading so the refresh chain and resetReveal see the new
        // data.
        this.viewModel = viewModel;
        validateAndLoad();
    }

    @Override
    void updateViews() {
        initViews();
        onDataReady();
    }

    @Override
    void loadData() {
        refresh();
    }

    @Override
    void onPauseContent() {
        onDataCleared();
    }

    @Override
    void onPageRevealed() {
    }

    @Override
    protected boolean isCommandInProgress() {
        return false;
    }

    abstract void onPinEntered(EnterPinActivity.EntryType entryType);

}
