/*
 * Callbacks through which the presenter fills, shows or hides the exceptional opening-hours block.
 */
package com.ixtatia.mbevcorekit.openinghours.exceptional;

public interface IEvCoreExceptionalOpeningHoursListener {

    void hideExceptionalOpeningOpeningHours();


    void onExceptionalOpeningOpeningHoursUpdated(String exceptionalOpeningInfo);

    void showExceptionalOpeningOpeningHours();

}
