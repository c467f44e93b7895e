/*
 * Turns one ResidualVolumeData into display text and passes it to the listener given at
 * construction, or asks that listener to hide. updateResidualVolume maps the unit text to a
 * ResidualVolumeType through fromValue, then formats the value for that type: kWh and minutes
 * become a number plus a unit, currency is formatted for the locale, and days use a format string.
 * A value of zero makes each branch hide the view instead. The Context provides the resource
 * strings and the locale formatting.
 */
package com.ixtatia.mbevcorekit.residualvolume.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.residualvolume.IEvCoreResidualVolumeListener;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeType;
import com.ixtatia.mbevcorekit.util.LocaleUtils;

/**
 * presenter class for residual volume, used to inform the residual volume listener
 * to handle updated based on the response.
 */

public class ResidualVolumePresenter {

    /**
     * This may be null. Every public method returns early in that case, so nothing has to be
     * attached before they are called.
     */
    IEvCoreResidualVolumeListener iEvCoreResidualVolumeListener;
    private Context context;

    public ResidualVolumePresenter(IEvCoreResidualVolumeListener iEvCoreResidualVolumeListener,
                                   Context context) {
        this.iEvCoreResidualVolumeListener = iEvCoreResidualVolumeListener;
        this.context = context;
    }

    /**
     * Formats the amount for the context's locale with the given currency code, using LocaleUtils.
     */
    private String getAmount(String currencyCode, Double amount) {
        return LocaleUtils.displayCurrencyInfoForLocale(context,
                currencyCode, amount);
    }

    /**
     * Shared by the kWh and minute branches. Callers have already checked the listener and the
     * value for null.
     */
    @NonNull
    private void handleFormattedValue(ResidualVolumeData residualVolumeData, String unit) {
        if (residualVolumeData.getValue() == 0) {
            iEvCoreResidualVolumeListener.hideResidualVolume();
        } else {
            String remainingResidualVolume;
            // Whole numbers lose their decimal part and other values keep it. For example, 5.0
            // becomes "5" and 5.5 stays "5.5".
            if (residualVolumeData.getValue() % 1 == 0) {
                remainingResidualVolume = String.valueOf(residualVolumeData.getValue().intValue());
            } else {
                remainingResidualVolume = String.valueOf(residualVolumeData.getValue());
            }

            // The result is "<number> <unit> <remaining text>". For kWh the unit is the raw text
            // from the data, so a unit sent as "KWH" is shown as "KWH".
            iEvCoreResidualVolumeListener.onResidualVolumeUpdated(remainingResidualVolume + " " + unit + " "
                    + context.getString(R.string.Ev_Emsp_Remaining));
        }
    }

    /**
     * called to hide the residual volume view
     */
    public void hideResidualVolume() {
        if (iEvCoreResidualVolumeListener == null) {
            return;
        }
        iEvCoreResidualVolumeListener.hideResidualVolume();
    }

    /**
     * called to show the residual volume view
     */
    public void showResidualVolume() {
        if (iEvCoreResidualVolumeListener == null) {
            return;
        }
        iEvCoreResidualVolumeListener.showResidualVolume();
    }

    /**
     * called to updated the residual volume view
     * @param residualVolumeData residual data to be updated on the view
     */
    public void updateResidualVolume(ResidualVolumeData residualVolumeData) {
        if (iEvCoreResidualVolumeListener == null) {
            return;
        }
        // Incomplete data does nothing, and the view keeps whatever it showed before.
        if (residualVolumeData == null || residualVolumeData.getUnit() == null
                || residualVolumeData.getValue() == null) {
            return;
        }


        // fromValue compares without regard to case and returns KWH for any unit it does not
        // recognise. An unknown unit such as "litres" therefore goes to the kWh branch and is
        // shown as sent, e.g. "3 litres <remaining>".
        switch (ResidualVolumeType.fromValue(residualVolumeData.getUnit())) {

            case KWH:

                handleFormattedValue(residualVolumeData, residualVolumeData.getUnit());
                break;

            case CURRENCY:

                if (residualVolumeData.getValue() == 0) {
                    iEvCoreResidualVolumeListener.hideResidualVolume();
                } else {
                    iEvCoreResidualVolumeListener.onResidualVolumeUpdated(
                            getAmount(residualVolumeData.getCurrency(), residualVolumeData.getValue())
                                    + " "
                                    + context.getString(R.string.Ev_Emsp_Remaining));
                }
                break;

            case DAYS:

                if (residualVolumeData.getValue() == 0) {
                    iEvCoreResidualVolumeListener.hideResidualVolume();
                } else {
                    // intValue truncates the value, so 2.7 days is shown as 2.
                    iEvCoreResidualVolumeListener.onResidualVolumeUpdated(String.format(
                            context.getString(R.string.Ev_Emsp_Residual_Volume_Days_Remaining),
                            residualVolumeData.getValue().intValue()));
                }
                break;

            case MINUTE:

                // Unlike kWh, this uses the localised minutes string rather than the raw unit
                // text.
                handleFormattedValue(residualVolumeData, context.getString(R.string.parking_minutes));
                break;
            // fromValue always returns one of the four constants, so this branch is never taken.
            default:
                break;
        }
    }
}
