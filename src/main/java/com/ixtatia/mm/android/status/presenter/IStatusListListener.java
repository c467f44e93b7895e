/*
 * Receives either the loaded status items or a signal that the status list is unavailable.
 */
package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.status.statusitems.StatusItem;

import java.util.List;

public interface IStatusListListener {

  void onStatusItemsLoaded(List<StatusItem> statusItems);

  void onStatusListUnavailable();
}
