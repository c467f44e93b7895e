/*
 * Binds one route row according to its location type. An origin row shows the car address, a
 * charging waypoint row shows the stop address and charge time, and a destination row shows only
 * the address; any other type leaves the recycled row unchanged. Origin and waypoint rows get a
 * vertical bar split into ten color slots. setGradientBasedOnChargeStatus turns departure and
 * arrival state of charge into red, yellow and green slot counts, and getColor uses up those
 * counts to pick each slot's color. For waypoints, the address's state code is swapped for a full
 * country name before the address is formatted.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverview;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.ixtatia.mbrangeassistkit.util.AddressTransformer;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.ixtatia.mbrangeassistkit.util.TimeDistanceUtils;
import com.ixtatia.mbrangeassistkit.util.view.RangeAssistTextView;

public class RouteOverviewHolder extends RecyclerView.ViewHolder {

    private RangeAssistTextView txvChargeDuration;

    private RangeAssistTextView txvDepartureSoc;

    private RangeAssistTextView txvArrivalSoc;

    private RangeAssistTextView txvlocationDetails;
    private RangeAssistTextView txvlocationName;

    private View chargeStatus;

    private View rangeMarker;

    private ImageView imvLocationMarker;

    private LinearLayout llChargeStatus;

    /**
     * Slot counts still to be colored. setGradientBasedOnChargeStatus sets them and getColor
     * decrements them, so they only mean something while a single gradient is being built.
     */
    private int green;

    private int yellow;

    private int red;

    private Context context;

    private EvRangeAssistLocalDao preferences;

    /**
     * The context and preferences are read once per holder and reused on every bind.
     */
    public RouteOverviewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        preferences = EvRangeAssistLocalDao.getInstance(context);
        initializeViews();
    }

    /**
     * Uses up red first, then yellow, then green, and returns platinum once all three are zero.
     * For example, red=2, yellow=3 and green=5 give red, red, three yellows and then five greens.
     */
    private int getColor() {
        if (red != 0) {
            red--;
            return context.getResources().getColor(R.color.mainRed);
        } else if (yellow != 0) {
            yellow--;
            return context.getResources().getColor(R.color.mainYellow);
        } else if (green != 0) {
            green--;
            return context.getResources().getColor(R.color.mint);
        } else {
            return context.getResources().getColor(R.color.platinum);
        }
    }

    /**
     * Changes the given Address in place: a non-empty state code is mapped to a name and written
     * into the country field before the address is formatted. Rebinding maps the same state code
     * again, so the result stays the same.
     */
    private String getCompleteAddress(Address address) {
        if (!StringUtils.isNullOrEmpty(address.getState())) {
            address.setCountry(getFullCountryName(address.getState()));
        }
        return AddressTransformer.toAddressString(address);
    }

    /**
     * Codes without a case are returned unchanged. The caller checks for null or empty first,
     * which matters because a switch on a null String throws.
     */
    private String getFullCountryName(String abbreviatedCountry) {
        switch (abbreviatedCountry) {
            case "AE_AZ":
                abbreviatedCountry = context.getString(R.string.Country_AE_AZ);
                break;
            case "AE_DU":
                abbreviatedCountry = context.getString(R.string.Country_AE_DU);
                break;
            case "AE":
                abbreviatedCountry = context.getString(R.string.Country_AE);
                break;
            case "AT":
                abbreviatedCountry = context.getString(R.string.Country_AT);
                break;
            case "AU":
                abbreviatedCountry = context.getString(R.string.Country_AU);
                break;
            case "BE":
                abbreviatedCountry = context.getString(R.string.Country_BE);
                break;
            case "BG":
                abbreviatedCountry = context.getString(R.string.Country_BG);
                break;
            case "CA":
                abbreviatedCountry = context.getString(R.string.Country_CA);
                break;
            case "CH":
                abbreviatedCountry = context.getString(R.string.Country_CH);
                break;
            case "CN":
                abbreviatedCountry = context.getString(R.string.Country_CN);
                break;
            case "CY":
                abbreviatedCountry = context.getString(R.string.Country_CY);
                break;
            case "CZ":
                abbreviatedCountry = context.getString(R.string.Country_CZ);
                break;
            case "DE":
                abbreviatedCountry = context.getString(R.string.Country_DE);
                break;
            case "DK":
                abbreviatedCountry = context.getString(R.string.Country_DK);
                break;
            case "EE":
                abbreviatedCountry = context.getString(R.string.Country_EE);
                break;
            case "ES":
                abbreviatedCountry = context.getString(R.string.Country_ES);
                break;
            case "FI":
                abbreviatedCountry = context.getString(R.string.Country_FI);
                break;
            case "FR":
                abbreviatedCountry = context.getString(R.string.Country_FR);
                break;
            case "GB":
                abbreviatedCountry = context.getString(R.string.Country_GB);
                break;
            case "GR":
                abbreviatedCountry = context.getString(R.string.Country_GR);
                break;
            case "HR":
                abbreviatedCountry = context.getString(R.string.Country_HR);
                break;
            case "HU":
                abbreviatedCountry = context.getString(R.string.Country_HU);
                break;
            case "IE":
                abbreviatedCountry = context.getString(R.string.Country_IE);
                break;
            case "IT":
                abbreviatedCountry = context.getString(R.string.Country_IT);
                break;
            case "JP":
                abbreviatedCountry = context.getString(R.string.Country_JP);
                break;
            case "KR":
                abbreviatedCountry = context.getString(R.string.Country_KR);
                break;
            case "LI":
                abbreviatedCountry = context.getString(R.string.Country_LI);
                break;
            case "LT":
                abbreviatedCountry = context.getString(R.string.Country_LT);
                break;
            case "LU":
                abbreviatedCountry = context.getString(R.string.Country_LU);
                break;
            case "LV":
                abbreviatedCountry = context.getString(R.string.Country_LV);
                break;
            case "MT":
                abbreviatedCountry = context.getString(R.string.Country_MT);
                break;
            case "NL":
                abbreviatedCountry = context.getString(R.string.Country_NL);
                break;
            case "NO":
                abbreviatedCountry = context.getString(R.string.Country_NO);
                break;
            case "NZ":
                abbreviatedCountry = context.getString(R.string.Country_NZ);
                break;
            case "PL":
                abbreviatedCountry = context.getString(R.string.Country_PL);
                break;
            case "PT":
                abbreviatedCountry = context.getString(R.string.Country_PT);
                break;
            case "RO":
                abbreviatedCountry = context.getString(R.string.Country_RO);
                break;
            case "RU":
                abbreviatedCountry = context.getString(R.string.Country_RU);
                break;
            case "SE":
                abbreviatedCountry = context.getString(R.string.Country_SE);
                break;
            case "SI":
                abbreviatedCountry = context.getString(R.string.Country_SI);
                break;
            case "SK":
                abbreviatedCountry = context.getString(R.string.Country_SK);
                break;
            case "TH":
                abbreviatedCountry = context.getString(R.string.Country_TH);
                break;
            case "TR":
                abbreviatedCountry = context.getString(R.string.Country_TR);
                break;
            case "TW":
                abbreviatedCountry = context.getString(R.string.Country_TW);
                break;
            case "US":
                abbreviatedCountry = context.getString(R.string.Country_US);
                break;
            case "ZA":
                abbreviatedCountry = context.getString(R.string.Country_ZA);
                break;
            default:
                break;
        }
        return abbreviatedCountry;
    }

    /**
     * Turns a fraction of the bar into tenths, rounding half up; for example, 0.26 gives 2.6 and
     * rounds to 3 slots.
     */
    private int getRound(float percent) {
        return Math.round(percent * 10);
    }

    private void initializeViews() {
        imvLocationMarker = itemView.findViewById(R.id.imv_location_marker);
        rangeMarker = itemView.findViewById(R.id.range_marker);
        txvlocationName = itemView.findViewById(R.id.txv_location_name);
        txvlocationDetails = itemView.findViewById(R.id.txv_location_details);
        txvChargeDuration = itemView.findViewById(R.id.txv_charge_duration);
        txvDepartureSoc = itemView.findViewById(R.id.txv_departure_soc);
        txvArrivalSoc = itemView.findViewById(R.id.txv_arrival_soc);
        chargeStatus = itemView.findViewById(R.id.charge_status);
        llChargeStatus = itemView.findViewById(R.id.ll_charge_status);
    }

    /**
     * Splits the bar using thresholds at 20 and 70. Departure at or below 20 makes it all red.
     * Departure at or below 70 with arrival 10 (range 50) gives red 0.2 and yellow 0.8, so 2 and 8
     * slots; with arrival 20 or higher it is all yellow. Departure 90 with arrival 40 gives yellow
     * 30/50 = 0.6 and green 0.4. Departure 90 with arrival 10 gives red 0.125, yellow 0.625 and
     * green 0.25, so 1, 6 and 3 slots. Arrival 70 or more is all green. Rounded counts need not
     * add up to ten: leftover slots become platinum, and surplus counts are never used.
     */
    private GradientDrawable setGradientBasedOnChargeStatus(float departureSoc, float arrivalSoc) {
        float redPercent;
        float yellowPercent;
        float greenPercent;
        float range = departureSoc - arrivalSoc;

        // Each division below only runs when departure is above arrival, so range is positive in
        // those branches.
        if (departureSoc <= 20) {
            redPercent = 1;
            yellowPercent = 0;
            greenPercent = 0;
        } else if (departureSoc <= 70) {
            if (arrivalSoc < 20) {
                redPercent = (20 - arrivalSoc) / range;
                yellowPercent = 1 - redPercent;
            } else {
                yellowPercent = 1;
                redPercent = 0;
            }
            greenPercent = 0;
        } else {
            if (arrivalSoc > 20 && arrivalSoc < 70) {
                yellowPercent = (70 - arrivalSoc) / range;
                greenPercent = 1 - yellowPercent;
                redPercent = 0;
            } else if (arrivalSoc >= 0 && arrivalSoc < 70) {
                redPercent = (20 - arrivalSoc) / range;
                yellowPercent = 50 / range;
                greenPercent = 1 - (redPercent + yellowPercent);
            } else {
                redPercent = 0;
                yellowPercent = 0;
                greenPercent = 1;
            }
        }
        red = getRound(redPercent);
        yellow = getRound(yellowPercent);
        green = getRound(greenPercent);

        final int colorsLength = 10;
        int[] colors = new int[colorsLength];
        // Fills the slots from index 9 down to 0, and TOP_BOTTOM draws index 0 at the top, so red
        // ends up at the bottom, then yellow, with green at the top.
        for (int colorIndex = colorsLength - 1; colorIndex >= 0; colorIndex--) {
            colors[colorIndex] = getColor();
        }
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * Hides every charge-related view, because a recycled holder may still show them from an
     * earlier origin or waypoint row.
     */
    private void viewForDestination(RouteOverview routeOverview) {
        imvLocationMarker.setImageResource(R.drawable.icon_ra_destination_address);
        llChargeStatus.setVisibility(View.GONE);
        chargeStatus.setVisibility(View.GONE);
        txvDepartureSoc.setVisibility(View.GONE);
        txvArrivalSoc.setVisibility(View.GONE);
        rangeMarker.setVisibility(View.GONE);
        txvChargeDuration.setVisibility(View.GONE);
        txvlocationDetails.setVisibility(View.GONE);
        txvlocationName.setText(AddressTransformer.toAddressString(routeOverview.getLocationName()));
    }

    /**
     * Sets the charge duration to INVISIBLE rather than GONE, so it keeps its space and the row
     * lines up with waypoint rows. The name comes from the car address that
     * RouteOverviewDetailsView writes into the first item.
     */
    private void viewForOrigin(RouteOverview routeOverview) {
        imvLocationMarker.setImageResource(R.drawable.icon_ra_car_address);
        llChargeStatus.setVisibility(View.VISIBLE);
        txvChargeDuration.setVisibility(View.INVISIBLE);
        chargeStatus.setVisibility(View.VISIBLE);
        txvDepartureSoc.setVisibility(View.VISIBLE);
        txvArrivalSoc.setVisibility(View.VISIBLE);
        rangeMarker.setVisibility(View.VISIBLE);
        chargeStatus.setBackground(setGradientBasedOnChargeStatus(routeOverview.getDepartureSOC(), routeOverview.getArrivalSOC()));
        txvlocationDetails.setVisibility(View.VISIBLE);
        txvlocationName.setText(routeOverview.getCarAddress());
        // Joins the formatted travel time and the distance with " | ", giving the distance in
        // miles or kilometres according to the user's preference.
        String details = routeOverview.getTimeToTravelFormatted() + " | " + (preferences.getUserDistanceUnitMiles() ?
                TimeDistanceUtils.convertMeterToMiles(routeOverview.getDistanceToTravel()):
                TimeDistanceUtils.convertMeterToKM(routeOverview.getDistanceToTravel()));
        txvlocationDetails.setText(details);
        txvArrivalSoc.setText(routeOverview.getArrivalSOC() + " %");
        txvDepartureSoc.setText(routeOverview.getDepartureSOC() + " %");
    }

    /**
     * Sets every visibility explicitly, for the same recycling reason as the other two row types.
     * A null location shows the no-data text, and the charging time is read in seconds and
     * converted to hours and minutes.
     */
    private void viewForWaypoint(RouteOverview routeOverview) {
        imvLocationMarker.setImageResource(R.drawable.icon_ra_charging_details_address);
        llChargeStatus.setVisibility(View.VISIBLE);
        txvChargeDuration.setVisibility(View.VISIBLE);
        chargeStatus.setVisibility(View.VISIBLE);
        txvDepartureSoc.setVisibility(View.VISIBLE);
        txvArrivalSoc.setVisibility(View.VISIBLE);
        rangeMarker.setVisibility(View.VISIBLE);
        txvlocationDetails.setVisibility(View.VISIBLE);
        chargeStatus.setBackground(setGradientBasedOnChargeStatus(routeOverview.getDepartureSOC(), routeOverview.getArrivalSOC()));
        txvlocationName.setText(routeOverview.getLocationName() == null ? context.getString(R.string.Global_NoData) : getCompleteAddress(routeOverview.getLocationName()));
        String details = routeOverview.getTimeToTravelFormatted() + " | " + (preferences.getUserDistanceUnitMiles() ?
                TimeDistanceUtils.convertMeterToMiles(routeOverview.getDistanceToTravel()):
                TimeDistanceUtils.convertMeterToKM(routeOverview.getDistanceToTravel()));
        txvlocationDetails.setText(details);
        txvChargeDuration.setText(TimeDistanceUtils.convertSecondsToHourMinutes(routeOverview.getChargingTime()));
        txvArrivalSoc.setText(routeOverview.getArrivalSOC() + " %");
        txvDepartureSoc.setText(routeOverview.getDepartureSOC() + " %");
    }

    /**
     * Only the three known location types change the row. Any other value leaves the content and
     * visibility from the holder's previous binding.
     */
    public void bind(RouteOverview routeOverview) {
        switch (routeOverview.getTypeOfLocation()) {
            // origin
            case StringUtils.LOCATION_ORIGIN:
                viewForOrigin(routeOverview);
                break;
            // charging waypoint
            case StringUtils.LOCATION_WAYPOINT:
                viewForWaypoint(routeOverview);
                break;
            // destination
            case StringUtils.LOCATION_DESTINATION:
                viewForDestination(routeOverview);
                break;
            default:
                break;
        }
    }
}
