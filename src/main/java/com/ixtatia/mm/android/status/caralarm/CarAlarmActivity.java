/*
 * Hosts the car alarm pages in a ViewPager for one vehicle, whose id comes from the launching
 * intent. A CarAlarmPresenter created in onCreate reports back through updateAlarm and showError.
 * Updates run between onResume and onPause, and the pager adapter is built only on the first
 * update that carries a phenotype. Leaving through back or the close button finishes the activity
 * and, when it was launched with no back stack, reopens the drawer.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmPresenter;
import com.ixtatia.mm.android.status.caralarm.presenter.ICarAlarmContract;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mmchina.android.R;

import javax.inject.Inject;

public class CarAlarmActivity extends BaseAuthenticatedActivity implements ICarAlarmContract.ICarAlarmBaseListener, ICarAlarmContract.ICarAlarmListener
{
    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    ViewPagerIndicator pagerIndicator;
    private String vehicleId;
    protected CarAlarmAdapter adapter;
    private int initialPosition;
    private CarAlarmPresenter presenter;
    /**
     * Stays true only when the intent has no extras; otherwise onCreate reads the extra, which
     * defaults to false.
     */
    private Boolean hasNoBackStack = true;
    /**
     * Builds an intent for launching without a calling activity: the new-task flag and
     * hasNoBackStack set to true make leaving the screen reopen the drawer.
     */
    public static Intent start(Context context, String vehicleId)
    {
        Intent intent = new Intent(context, CarAlarmActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hasNoBackStack", true);
        intent.putExtra("vehicle-id", vehicleId);
        return intent;
    }

    private void exitToDrawer() {
        // without a back stack, reopen the drawer activity
        if (hasNoBackStack) {
            DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
        }
        finish();
        overridePendingTransition(com.ixtatia.mm.android.R.anim.stay, com.ixtatia.mm.android.R.anim.slide_down);
    }

    /**
     * Unlike the intent builder above, this launch adds no hasNoBackStack extra, so onCreate reads
     * false and leaving only finishes the screen.
     */
    public static void start(Activity activity, String vehicleId) {
        Intent intent = new Intent(OscarApplication.getInstance(), CarAlarmActivity.class);
        intent.putExtra("vehicle-id", vehicleId);

        activity.startActivity(intent);
        activity.overridePendingTransition(com.ixtatia.mm.android.R.anim.slide_up, com.ixtatia.mm.android.R.anim.stay);
    }

    @Override
    public void updateAlarm(CarAlarmViewModel model, Phenotype phenotype)
    {
        // The adapter is built once; later updates, and any update without a phenotype, are
        // ignored.
        if(adapter != null || phenotype == null)
        {
            return;
        }
        adapter = new CarAlarmAdapter(getSupportFragmentManager(), initialPosition, model, phenotype, vehicleId);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialPosition);
        // Several pages show the indicator, one page hides it, and zero pages close the screen.
        if (adapter.getCount() > 1)
        {
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(viewPager);
        }
        else if (adapter.getCount() == 1)
        {
            pagerIndicator.setVisibility(View.GONE);
        }
        else
        {
            finish();
        }
    }

    @Override
    public void registerListener(ICarAlarmContract.ICarAlarmListener listener) {
        presenter.addListener(listener);
    }

    @Override
    public void showError(Throwable throwable, String tag)
    {
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).setLogMessage(tag).build().handle(throwable);
    }

    @Override
    protected void inject()
    {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull @Override public String getAnalyticsName()
    {
        return "CarAlarmActivity";
    }

    @Override
    public void onBackPressed()
    {
        // The superclass call runs first; exitToDrawer then finishes the activity with the
        // slide-down transition.
        super.onBackPressed();
        exitToDrawer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity serves as both listeners of the presenter; the presenter is created before
        // the intent is read, so vehicleId is still null at this point.
        presenter = new CarAlarmPresenter(this, this);
        if (getIntent().getExtras() != null)
        {
            vehicleId = getIntent().getExtras().getString("vehicle-id");
            hasNoBackStack = getIntent().getBooleanExtra("hasNoBackStack", false);
        }
        initialPosition = 0;
        setContentView(com.ixtatia.mm.android.R.layout.car_alarm_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy()
    {
        // Unregisters the activity and then each attached fragment; the cast assumes every
        // fragment implements the listener interface.
        presenter.removeListener(this);
        if (getSupportFragmentManager().getFragments() != null)
        {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
            {
                presenter.removeListener((ICarAlarmContract.ICarAlarmListener) fragment);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Updates stop before the superclass pause, the reverse of onResume, where they start
        // after it.
        presenter.stopUpdates();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads the phenotype on every resume, but updateAlarm ignores it once the adapter
        // exists.
        presenter.loadPhenotype(vehicleId);
        presenter.startUpdates();
    }

    @OnClick(R.id.close_button)
    public void submit(View v)
    {
        onBackPressed();
    }
}
