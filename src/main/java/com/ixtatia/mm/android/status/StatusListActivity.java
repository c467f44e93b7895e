/*
 * Shows the vehicle status list as a swipe-to-refresh RecyclerView whose data comes from
 * StatusListPresenter. The activity registers itself as the presenter's listener. The presenter
 * answers through onStatusItemsLoaded or onStatusListUnavailable, and both stop the refresh
 * spinner. populateContent must run before onResume and the callbacks, because they use
 * refreshLayout and adapter.
 */
package com.ixtatia.mm.android.status;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.adapter.DividerItemDecoration;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter;
import com.ixtatia.mm.android.status.presenter.IStatusListListener;
import com.ixtatia.mm.android.status.presenter.StatusListPresenter;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.view.activities.MmSecondaryLevelViewActivity;

import java.util.List;

public class StatusListActivity extends MmSecondaryLevelViewActivity implements IStatusListListener {

    protected StatusListPresenter presenter;
    protected SwipeRefreshLayout refreshLayout;
    protected StatusListScrollAdapter adapter;

    /**
     * The presenter is created here with this activity as its listener, before any views exist.
     */
    public StatusListActivity() {
        presenter = new StatusListPresenter(this);
        hasBackButton = true;
    }

    private void onRefresh() {
        presenter.refresh();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.VehicleStatus_Title);
    }

    @Override
    public void populateContent(LinearLayout frameLayout) {
        // With a null container, no views are built, and refreshLayout and adapter stay unset.
        if (frameLayout == null) {
            return;
        }

        // The layout is inflated without attaching it to the container. This gives the right
        // layout params and avoids adding it twice, since it is added once at the end.
        RelativeLayout statusListViewLayout =
                (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.status_list_fragment, frameLayout, false);

        RecyclerView recyclerView =
                (RecyclerView) statusListViewLayout.findViewById(R.id.status_list_view);

        refreshLayout = (SwipeRefreshLayout) statusListViewLayout.findViewById(R.id.pull_to_refresh_container);

        adapter = new StatusListScrollAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_superapp_gray));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A pull-down gesture asks the presenter for new data. The spinner stays visible until a
        // presenter callback clears it.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        frameLayout.addView(statusListViewLayout);
    }

    @Override
    public void onStatusItemsLoaded(List<StatusItem> statusItems) {
        // Hands the list to the adapter for display.
        adapter.setItems(statusItems);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStatusListUnavailable(){
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Status List";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the presenter's subscriptions while the screen is paused, so no callbacks arrive
        // while it is in the background.
        presenter.clearSubscriptions();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before updates start, and a later presenter callback clears it.
        refreshLayout.setRefreshing(true);
        presenter.startUpdates();
    }
}
