package com.ixtatia.mm.android.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;

public abstract class MmSecondaryLevelViewActivity extends BaseAuthenticatedActivity {

    /**
     * Subclasses must set this before onCreate calls updateContentView. True places content in the
     * non-scrolling container, false in the scroll view.
     */
    protected boolean fixedContent = false;

    /** Whether the toolbar shows the back button; subclasses set it before onCreate. */
    protected boolean hasBackButton = true;

    @BindView(R.id.toolbar_title) TextView toolbarTitleView;
    @BindView(R.id.circle_badge) CircleBadgeView txtProfileIconCircleBadge;
    @BindView(R.id.back_button) ImageView toolbarBackButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.content_view) LinearLayout contentContainer;
    @BindView(R.id.scrollable_content_view) LinearLayout scrollableContentContainer;

    /**
     * Read each time updateContentView runs, so a changed title appears only after calling it
     * again.
     */
    public abstract String getToolbarTitle();
    /**
     * @param contentContainer the root layout that you can add children to
     */
    public abstract void populateContent(LinearLayout contentContainer);

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_level_view_activity);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because the bound views are null before that.
        updateContentView();
    }

    /**
     * Starts the activity immediately and returns the intent used. Returns null without starting
     * anything when context is null.
     */
    public static Intent launchActivity(Context context, Class activityClass) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
        return intent;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClicked() {
        finish();
    }

    @OnClick(R.id.toolbar_profile)
    public void onToolbarProfileIconClicked() {
        ProfileActivity.start(this);
    }

    @OnClick(R.id.toolbar_info)
    public void onToolbarInfoClicked() {
        LegalActivity.start(this);
    }

    protected void updateContentView() {
        toolbarBackButton.setVisibility(hasBackButton ? View.VISIBLE : View.GONE);
        toolbarTitleView.setText(getToolbarTitle());
        LinearLayout container;
        // Exactly one container is visible at a time. populateContent receives the visible one,
        // and it is not cleared beforehand.
        if (fixedContent) {
            contentContainer.setVisibility(View.VISIBLE);
            scrollableContentContainer.setVisibility(View.GONE);
            container = contentContainer;
        } else {
            contentContainer.setVisibility(View.GONE);
            scrollableContentContainer.setVisibility(View.VISIBLE);
            container = scrollableContentContainer;
        }
        populateContent(container);
        // Badge counts are reloaded after content is populated, on every call.
        loadBadgeCounts(txtProfileIconCircleBadge);
    }
}
