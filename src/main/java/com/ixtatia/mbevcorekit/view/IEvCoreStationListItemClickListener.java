/*
 * Callback contract for reacting when a station list item is clicked.
 */
package com.ixtatia.mbevcorekit.view;

import com.ixtatia.mbevcorekit.model.StationsItem;

interface IEvCoreStationListItemClickListener {
    void onItemClicked(final StationsItem stationsItem);
}
