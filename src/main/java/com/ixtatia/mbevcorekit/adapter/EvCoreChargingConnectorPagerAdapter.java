/*
 * Supplies a view pager with one ConnectorFragment per ConnectorDetail, built on demand from the
 * list entry at the requested position. The page count is the list size. Because
 * FragmentStatePagerAdapter can destroy and recreate pages, getItem may run again for the same
 * position.
 */
package com.ixtatia.mbevcorekit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixtatia.mbevcorekit.model.ConnectorDetail;
import com.ixtatia.mbevcorekit.view.ConnectorFragment;

import java.util.List;

public class EvCoreChargingConnectorPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor stores the caller's list reference as given.
     */
    private final List<ConnectorDetail> connectorDetails;

    public EvCoreChargingConnectorPagerAdapter(FragmentManager fm, List<ConnectorDetail> connectorDetails) {
        super(fm);
        this.connectorDetails = connectorDetails;
    }

    @Override
    public Fragment getItem(int position) {
        return ConnectorFragment.newInstance(connectorDetails.get(position));
    }

    @Override
    public int getCount() {
        return connectorDetails.size();
    }
}
