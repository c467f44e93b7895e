package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.status.model.LastTripsViewModel;

/**
 * Contract between the last-trip screen and its presenter.
 */
public interface ILastTripContract {

  interface ILastTripPresenter {

    void start();

    void stop();
  }

  interface ILastTripListener {

    void onLastTripsLoaded(LastTripsViewModel lastTripsViewModel);

    /**
     * Sent when the user stream or a trip request fails.
     */
    void onLastTripUnavailable();
  }
}
