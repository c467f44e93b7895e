package com.ixtatia.mm.android.warninglamp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.warninglamp.presenter.IWarninglampListener;
import com.ixtatia.mm.android.warninglamp.presenter.WarninglampPresenter;

import javax.inject.Inject;

/**
 * Activity that hosts the warning lamp fragments and shows the unread count badge in its toolbar.
 */
public class WarninglampActivity extends BaseAuthenticatedActivity implements IWarninglampListener {

    @Inject
    AppPreferences preferences;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.circle_badge)
    CircleBadgeView txtProfileIconCircleBadge;

    protected WarninglampPresenter presenter;

    @Override
    protected void injectDependencies() {
        // Fills the injected fields, including preferences.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Do not track";
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment while the back stack has entries; otherwise closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.warning_lamps_activity);
        // Must follow setContentView, because binding looks the views up in that layout.
        ButterKnife.bind(this);

        // Created before onResume, which uses it.
        presenter = new WarninglampPresenter(this, this);

        showFragmentInContainer(WarninglampOverviewFragment.newInstance(), R.id.warning_lamps_content_frame);
    }

    @OnClick(R.id.toolbar_info)
    public void onInfoButtonClick(View view) {
        LegalActivity.start(this);
    }

    @OnClick(R.id.toolbar_profile)
    public void onProfileButtonClick(View view) {
        ProfileActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is installed on every resume. The home/up button is turned off because the
        // toolbar has its own back button.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        backButton.setVisibility(View.VISIBLE);

        // The badge is bound only when preferences were injected.
        if (preferences != null) {
            // Passes the stored count and its observable. Updates come back through
            // onUnreadCountFetched.
            presenter.bindUnreadCount(preferences.getInboxCount(), preferences.getInboxCountObservable());
        }
    }

    @Override
    public void onUnreadCountFetched(int unreadMessages) {
        txtProfileIconCircleBadge.setCounter(unreadMessages);
    }


}
