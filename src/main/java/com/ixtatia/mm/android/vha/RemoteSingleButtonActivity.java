package com.ixtatia.mm.android.vha;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;

/**
 * A remote command screen with one hold-to-confirm button (door lock, preconditioning): the
 * user holds the toggle button until the circular reveal covers the screen, then onReveal sends
 * the command. The vehicle shown is the RemoteCommandViewModel that RemoteCommandActivity's
 * presenter loads; it is kept as vehicleHealthReport (and vehicle) for the subclasses.
 *
 * Subclasses either lay out the whole screen themselves when the vehicle is loaded
 * (loadFeatureEnablements, then setupStandardLayout or setupVClassLayout with a pager of
 * createContentView pages), or use the default single page layout (getContentLayoutId() 0) and
 * fill it in refreshIfVehicleLoaded / updateUi through bindRemoteCommandLayout.
 */
public abstract class RemoteSingleButtonActivity extends RemoteCommandActivity {

    @BindView(R.id.close_button)
    View closeButton;

    /** The loaded vehicle; the same object under the names the subclasses read. */
    protected RemoteCommandViewModel vehicleHealthReport;
    protected RemoteCommandViewModel vehicle;

    /** Views of the single page layout, set by bindRemoteCommandLayout. */
    protected TextView toggleButtonText;
    protected View toggleButton;
    protected ImageView toggleButtonIcon;
    protected ImageView carImage;
    protected View revealText;
    protected TextView subjectStatus;
    protected TextView txtSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentLayoutId();
        if (layoutId == 0) {
            setContentView(R.layout.remote_command_activity);
            setupCloseButton(findViewById(R.id.close_button));
        } else {
            setContentView(layoutId);
        }
        onSetup();
    }

    @Override
    protected void onInitialize() {
        // BaseOscarActivity has already called injectDependencies, which each screen overrides.
    }

    @Override
    void updateViews() {
        vehicleHealthReport = viewModel;
        vehicle = viewModel;
        if (viewModel == null) {
            onVehicleUnavailable();
            return;
        }
        loadFeatureEnablements();
        refreshIfVehicleLoaded();
    }

    @Override
    View createPageView(ViewGroup container, int position) {
        return createContentView(container, position);
    }

    @Override
    void loadData() {
        releasePresenter();
    }

    @Override
    void onPauseContent() {
        stopPresenter();
    }

    /** One page a content type: the pager of the V-Class layout shows getContentType() pages. */
    @Override
    int getPagerPageCount() {
        return getContentType();
    }

    @Override
    void onPageRevealed() {
        onPrimaryAction();
    }

    @Override
    protected boolean isCommandInProgress() {
        return false;
    }

    /** Sets up the pager of the current layout (close button, pages, indicator). */
    protected void setupPager() {
        initViews();
    }

    /**
     * Binds the hold-to-confirm button of a page or layout: pressing starts the reveal, letting
     * go early shrinks it again; a full reveal calls onReveal.
     */
    protected void setupRevealView(View contentView) {
        if (contentView == null) {
            return;
        }
        final CircularRevealLayout revealLayout =
                (CircularRevealLayout) contentView.findViewById(R.id.circular_reveal_layout);
        final View button = contentView.findViewById(R.id.toggle_button);
        final TextView message = (TextView) contentView.findViewById(R.id.reveal_text_message);
        if (revealLayout == null || button == null || message == null) {
            return;
        }
        button.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    revealAnimator.start(this, this, revealLayout, button, message);
                    revealAnimator.toggle();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    revealAnimator.hide();
                    return true;
                default:
                    return false;
            }
        });
    }

    /** Takes the views of the single page layout and binds its reveal button. */
    protected void bindRemoteCommandLayout(View layout) {
        if (layout == null) {
            return;
        }
        toggleButtonText = (TextView) layout.findViewById(R.id.toggle_button_text);
        toggleButton = layout.findViewById(R.id.toggle_button);
        toggleButtonIcon = (ImageView) layout.findViewById(R.id.toggle_button_icon);
        carImage = (ImageView) layout.findViewById(R.id.car_image);
        revealText = layout.findViewById(R.id.reveal_text);
        subjectStatus = (TextView) layout.findViewById(R.id.subject_status);
        txtSubTitle = (TextView) layout.findViewById(R.id.subject_subtitle);
        setupRevealView(layout);
    }

    /** The answer to a sent command: a failure is shown with the given message. */
    protected void handleCommandResult(boolean failed, int messageRes) {
        if (failed) {
            showFailure(true, messageRes);
        }
    }

    /** Shows the failure message (when it comes from an error) and closes the screen. */
    void showFailure(boolean fromError, int messageRes) {
        if (fromError) {
            toast.showToastFlagged(AppResources.getString(messageRes), true);
        }
        finish();
    }

    // Hooks of the subclasses; each keeps the default where it has nothing to do.

    protected boolean shouldShowHeader() {
        return true;
    }

    public View createContentView(ViewGroup container, int position) {
        return createCenterView(container, position);
    }

    protected View createCenterView(ViewGroup parent, int margin) {
        return null;
    }

    public void loadFeatureEnablements() {
    }

    protected void refreshIfVehicleLoaded() {
    }

    protected void onVehicleUnavailable() {
    }

    protected void updateUi() {
    }

    protected boolean isUnlocked() {
        return false;
    }

    protected boolean isPreconditionOn() {
        return false;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected void onSetup() {
    }

    protected boolean hasSecondaryAction() {
        return false;
    }

    void setupVClassLayout() {
    }

    void setupStandardLayout() {
    }

    /** Number of pages of the pager layout. */
    int getContentType() {
        return 1;
    }

    void onPrimaryAction() {
    }

    @NonNull
    public String getScreenName() {
        return getClass().getSimpleName();
    }
}
