/*
 * Abstract base for screens that run one remote command through a presenter and show the outcome
 * in a ViewPager. onCreate injects dependencies and gets the presenter. onResume starts a command
 * unless the subclass reports one in progress, and onPause cancels it. The presenter answers
 * through onCommandSuccess, which stores the view model and calls updateViews, or onCommandError,
 * which leaves for the drawer screen. initViews builds a pager whose page count and page views
 * come from the subclass.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ScreenModeUtil;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract;
import com.ixtatia.mm.android.vha.controller.RemoteCommandPresenter;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;

import javax.inject.Inject;

/**
 * Base Activity for remote command screens.
 */
public abstract class RemoteCommandActivity extends BaseAuthenticatedActivity implements RevealListener, IRemoteCommandContract.IRemoteCommandListener {

    @Inject CircularRevealAnimator revealAnimator;
    @Inject NetworkFailureToastHandler networkFailureToastHandler;
    @Inject OscarToast toast;
    @Inject RotateAnimationProvider rotateAnimationProvider;

    /**
     * Set in onCreate. onPause, onResume, stopPresenter and releasePresenter dereference it, so
     * none of them may run before onCreate.
     */
    protected IRemoteCommandContract.IRemoteCommandPresenter presenter;
    /**
     * Holds the latest result from onCommandSuccess and stays null until the first success.
     */
    protected RemoteCommandViewModel viewModel;
    protected RemoteCommandPagerAdapter pagerAdapter;
    /** Last selected page, restored when the pager is set up again. */
    private int currentPage = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same animation pair as closeWithTransition, so back and the close button leave
        // the screen the same way.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * Reuses the current presenter when one is set. Otherwise it builds a new one on the base
     * context, with this activity as its listener.
     */
    protected IRemoteCommandContract.IRemoteCommandPresenter getOrCreatePresenter() {
        if (presenter == null) {
            return new RemoteCommandPresenter(getBaseContext(), this);
        } else {
            return presenter;
        }
    }

    void initViews() {
        // The ids are looked up on the current content view, so initViews needs the subclass
        // layout to be set first.
        setupCloseButton(findViewById(com.ixtatia.mmchina.android.R.id.close_button));

        ViewPager viewPager = (ViewPager) findViewById(com.ixtatia.mmchina.android.R.id.view_pager);
        ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) findViewById(com.ixtatia.mmchina.android.R.id.view_pager_indicator);
        pagerAdapter = new RemoteCommandPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPagerIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records every selection so a later initViews call can reselect the same page.
                currentPage = position;
            }
        });
        // The page count comes from getPagerPageCount(), so a remembered page is reselected only
        // while it still exists. With fewer pages, the pager keeps its default item.
        if (pagerAdapter.getCount() > currentPage) {
            // Example: with currentPage 2 and three pages, the third page is selected. With only
            // two pages the check fails and nothing is set.
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getOrCreatePresenter and before any use of injected fields such as
        // toast.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        presenter = getOrCreatePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the command on every pause, even when it has already finished.
        presenter.onCommandCancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A command starts on every resume only while isCommandInProgress() is false. onPause always
        // cancels it, so each visible period runs its own command.
        if (!isCommandInProgress()) {
            presenter.onCommandStart();
        }

        // Runs on every resume. setOnSystemUiVisibilityChangeListener replaces any earlier
        // listener, so only one stays registered.
        registerUiVisibilityListener(this);
    }

    protected void setupCloseButton(final View view) {
        view.setOnClickListener(v -> closeWithTransition(v));
    }

    private void closeWithTransition(final View v) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private static void updateNavBarVisibility(int visibility) {
        // The bar counts as visible only when the HIDE_NAVIGATION bit is clear. A visibility value
        // with that bit set gives false.
        boolean navigationBarVisible = (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        ScreenModeUtil.setNavBarEnabled(navigationBarVisible);
    }

    private void registerUiVisibilityListener(final Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> updateNavBarVisibility(visibility));
    }

    public void stopPresenter() {
        presenter.onCommandCancel();
    }

    public void releasePresenter() {
        // Asks the presenter to retry the command.
        presenter.onCommandRetry();
    }

    @Override
    protected abstract void onInitialize();

    abstract View createPageView(ViewGroup container, int position);

    @Override
    public void onCommandSuccess(RemoteCommandViewModel viewModel) {
        this.viewModel = viewModel;
        // viewModel is assigned first so that updateViews reads the new result.
        updateViews();
    }

    @Override
    public void onCommandError(Throwable throwable) {
        // The handler gets the error first. After that, this screen always finishes and the drawer
        // screen starts with a new DrawerViewModel.
        networkFailureToastHandler.handleIfAssignable(throwable);
        finish();
        DrawerActivity.start(this, new DrawerViewModel());
    }

    abstract void updateViews();

    abstract void loadData();

    abstract void onPauseContent();

    abstract int getPagerPageCount();

    abstract void onPageRevealed();

    void finishAfterMessage(final boolean isSuccess, final int messageResStringId) {
        // The message is shown before finishing. finish runs whether or not a message was shown.
        showMessageIfNeeded(isSuccess, messageResStringId);
        finish();
    }

    void showMessageIfNeeded(final boolean isSuccess, final int messageResStringId) {
        // Only success shows a message. On failure, messageResStringId is not used.
        if (isSuccess) {
            toast.showToastFlagged(AppResources.getString(messageResStringId), true);
        }
    }

    protected abstract boolean isCommandInProgress();
}
