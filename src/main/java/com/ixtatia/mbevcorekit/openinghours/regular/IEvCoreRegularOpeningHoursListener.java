package com.ixtatia.mbevcorekit.openinghours.regular;

/**
 * Implemented by the view. The presenter calls update for a non-empty list and hide otherwise.
 */
public interface IEvCoreRegularOpeningHoursListener {

    /**
     * displays regular opening hour
     */
    void showRegularOpeningHours();

    /**
     * hides regular opening hours
     */
    void hideRegularOpeningHours();

    /**
     * updates regular opening hours to view
     *
     * @param openingHourString formatted opening hours which needs to be displayed on view
     */
    void onRegularOpeningHoursUpdated(String openingHourString);
}
