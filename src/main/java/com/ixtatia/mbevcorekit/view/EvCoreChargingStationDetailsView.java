/*
 * Custom LinearLayout that inflates the charging-station layout into itself and switches between
 * two panes: a details pane for one station and a list pane for all stations at a location.
 * EvCoreChargingDetailPresenter and EvCoreChargingStationListPresenter push data in through
 * listener callbacks such as onDataUpdated, the per-category cost callbacks and
 * onUpdateStationList; the view then fills text, adds price text views at runtime and shows or
 * hides sections. Tariff formatting shares one scratch list, pricingDisplayList, plus per-category
 * found flags and isChargingTariffZero, so each category is flattened into a text view and the
 * list is cleared before the next category starts. A setPresenter overload must run before any
 * callback, because it re-inflates the layout and stores the detail presenter and the fragment
 * manager the connector pager needs. Button clicks go through onClick to the presenter, and
 * stations picked from the list are re-published on a PublishSubject.
 */
package com.ixtatia.mbevcorekit.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.adapter.EvCoreChargingConnectorPagerAdapter;
import com.ixtatia.mbevcorekit.availableprognosis.model.AvailablePrognosisDetails;
import com.ixtatia.mbevcorekit.availableprognosis.presenter.EvCoreAvailablePrognosisPresenter;
import com.ixtatia.mbevcorekit.availableprognosis.util.DaysOfWeek;
import com.ixtatia.mbevcorekit.availableprognosis.view.EvCoreAvailablePrognosisView;
import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.controller.EvCoreChargingStationListPresenter;
import com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.ChargingCostDatum;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.ChargingCostDetail;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.ComponentRestrictions;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PersonalTariffData;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.TariffData;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.TariffDetail;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.TariffDetailDatum;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.display.PricingDisplay;
import com.ixtatia.mbevcorekit.emsp.presenter.EvCoreChargingListItemPresenter;
import com.ixtatia.mbevcorekit.emsp.view.EvCoreChargingListItemView;
import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.estimatedcost.EstimatedCostPresenter;
import com.ixtatia.mbevcorekit.estimatedcost.EstimatedCostView;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.lastupdatetime.LastUpdateTimePresenter;
import com.ixtatia.mbevcorekit.lastupdatetime.LastUpdatedTimeView;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.ConnectorDetail;
import com.ixtatia.mbevcorekit.model.Contact;
import com.ixtatia.mbevcorekit.model.EVSEsItem;
import com.ixtatia.mbevcorekit.model.EmspConnectorDetail;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.openinghours.exceptional.ExceptionalHoursPresenter;
import com.ixtatia.mbevcorekit.openinghours.exceptional.ExceptionalHoursView;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalClosing;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalOpening;
import com.ixtatia.mbevcorekit.openinghours.model.RegularOpening;
import com.ixtatia.mbevcorekit.openinghours.regular.RegularOpeningHoursPresenter;
import com.ixtatia.mbevcorekit.openinghours.regular.RegularRegularOpeningHoursView;
import com.ixtatia.mbevcorekit.providerdetails.ProviderInfoPresenter;
import com.ixtatia.mbevcorekit.providerdetails.ProviderInfoView;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.EvRealTimeStartStopNotifier;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.IEvRealTimeMonitoringListener;
import com.ixtatia.mbevcorekit.realtimemonitoring.presenter.EvRealTimeMonitoringPresenter;
import com.ixtatia.mbevcorekit.realtimemonitoring.view.EvRealTimeMonitoringView;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;
import com.ixtatia.mbevcorekit.residualvolume.presenter.ResidualVolumePresenter;
import com.ixtatia.mbevcorekit.residualvolume.view.ResidualVolumePricingView;
import com.ixtatia.mbevcorekit.spa.presenter.EvCoreWebViewPresenter;
import com.ixtatia.mbevcorekit.spa.util.SpaRequestTypes;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.stationphotos.presenter.EvChargeStationPhotoPresenter;
import com.ixtatia.mbevcorekit.stationphotos.view.EvChargeStationPhotoView;
import com.ixtatia.mbevcorekit.surroundinginfo.presenter.EvSurroundingInfoPresenter;
import com.ixtatia.mbevcorekit.surroundinginfo.view.EvSurroundingInfoView;
import com.ixtatia.mbevcorekit.userrating.presenter.EvCoreUserRatingPresenter;
import com.ixtatia.mbevcorekit.userrating.view.EvCoreUserRatingView;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.ProviderUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * class for handling initialisation of the views related to charging station
 */
public class EvCoreChargingStationDetailsView extends LinearLayout
        implements View.OnClickListener, IEvCoreChargingDetailsListener, EvRealTimeStartStopNotifier,
        IEVCoreStationListDetailListener, IEvCoreStationListItemClickListener {

    /**
     * Divider whose top offset is returned as the current height and, in the details pane, as the
     * header height.
     */
    private View mDivider;

    private OscarButton evReportStation;

    private View evReportStationDivider;

    private View evChargePointUnlockDivider;

    /**
     * Start/stop button; its text and enabled style are rewritten by several callbacks, and its
     * clicks go through onClick to handleStartStopForRemoteCapability.
     */
    private OscarButton btnChargingSessionStartStop, btnSendtoCar;

    private OscarTextView evChargingStationDetailAddress, evChargingStationOpenTime, evChargingStationType;

    private OscarTextView evChargingStationContentProvider;

    private OscarTextView evTvStationName;

    private RelativeLayout evChargingStationContentProviderLayout;

    private ScrollView evChargingStationDetailsScrollView;

    private ViewPager evConnectorViewPager;

    /**
     * Connector list rebuilt from the presenter's connector map on every onDataUpdated; it feeds
     * the connector pager adapter.
     */
    private List<ConnectorDetail> connectorDetails;

    /**
     * Dot indicator for the connector pager; it is shown only when there are two or more
     * connectors.
     */
    private EvCoreViewPagerIndicator chargingConnectorDotLayout;

    //charging price section
    private OscarTextView evTvGeneralPriceTitle, evTvEnergyPriceTitle, evTvEnergyPriceDetail, evTvParkingPriceTitle, evTvServicePriceTitle;

    private View evchargingPriceDivider1, evGeneralPriceDivider, evEnergyPriceDivider, evParkingPriceDivider, evServicePriceDivider;

    private LinearLayout evGeneralPriceMainLayout, energyPriceDetailMainLayout, evServicePriceMainLayout, evParkingPriceMainLayout;

    //end of charging price section
    private OscarTextView evStationProviderNameTv;

    private OscarTextView evChargePointUnlockTitle;

    private ProviderInfoView providerInfoView;

    private LastUpdatedTimeView lastUpdatedTimeView;

    private OscarTextView evChargePointUnlockMessage, restrictedMessage;

    private OscarTextView evChargingStationTimeTv, evChargingStationDistanceTv;

    private LinearLayout evStationTimeDistanceLayout;

    private LinearLayout evStationListTimeDistanceLayout;

    private OscarTextView evTimeDistanceDevider;

    private EstimatedCostView estimatedCostView;

    /**
     * Set to true by onEstimatedCostUpdated when the response holds station data, and reset to
     * false in onDataUpdated. checkAndUpdateChargingTariffVisibility and onPersonalTariffError
     * read it to show the estimated cost again after it was hidden.
     */
    private boolean isEstimatedCostPresent;

    /**
     * Starts true and is set back to true in onDataUpdated. Any positive energy, general, service
     * or parking price clears it, and so does onPersonalTariffError. While it stays true, the
     * estimated cost is hidden, and the price sections may be hidden too.
     */
    private boolean isChargingTariffZero = true;

    private LinearLayout opentwentyfoursevenLayout;

    private ExceptionalHoursView exceptionalHoursView;

    private RegularRegularOpeningHoursView regularRegularOpeningHoursView;

    //surrounding information
    private EvSurroundingInfoPresenter evSurroundingInfoPresenter;

    private EvSurroundingInfoView evSurroundingInfoView;

    private View evSurroundingInfoDivider;
    //end of surrounding information

    //Description detail section
    private OscarTextView evDescriptionTitle, evDescription;

    private View evChargingPriceDivider;
    //end of Description detail section

    private LinearLayout llBackToMenu;

    private View llBackToMenuDivider;

    private LinearLayout mpoiMainLayout, chargingDetailsView;

    private RecyclerView stationListRecyclerView;

    private OscarTextView tvTotalAndFreeStation, tvLocationAddress, tvTime, tvTimeDistanceDivider, tvDistance;

    /**
     * publishSubject is used to publish the station selected from the station list.
     */
    private PublishSubject<StationsItem> publishSubject = PublishSubject.create();

    //user rating section

    private EvCoreUserRatingView ratingView;

    /**
     * Listener handed to the real-time monitoring presenter each time polling starts in
     * updateRealTimeViewForPolling; replacing it takes effect only on the next start.
     */
    private IEvRealTimeMonitoringListener evRealTimeMonitoringListener;

    private EvCoreUserRatingPresenter evCoreUserRatingPresenter;
    //end of user rating section

    //available prognosis section

    private View evCoreAvailablePrognosisDivider;

    private EvCoreAvailablePrognosisView evCoreAvailablePrognosisView;

    private EvCoreAvailablePrognosisPresenter evCoreAvailablePrognosisPresenter;
    //end of available prognosis section

    //Realtime monitoring section
    private EvRealTimeMonitoringView evRealTimeMonitoringView ;

    private EvRealTimeMonitoringPresenter evRealTimeMonitoringPresenter ;
    //end of realtime monitoring

    //description section
    private EvCoreChargingListItemView evCoreChargingDescription;

    private EvCoreChargingListItemPresenter evChargingDescriptionPresenter;

    private View evCoreChargingDescriptionDivider;
    //end of description section

    private EvChargeStationPhotoPresenter evChargeStationPhotoPresenter;
    private EvChargeStationPhotoView evChargeStationPhotos;

    //residual volume
    ResidualVolumePricingView evResidualVolume;

    /**
     * Shared scratch buffer. setEnergyPrice, setGeneralPrice and setParkingPrice append entries,
     * getFlatPricingDisplayData joins them into one string, and the caller clears the list. One
     * category must be flattened and cleared before another begins, or its entries would leak into
     * the next text view.
     */
    private List<PricingDisplay> pricingDisplayList = new ArrayList<>();

    /**
     * flag to check if touch scrolling of the details scroll view is blocked or not
     */
    private boolean isBlockedScrollView;

    /**
     * Per-category flags set to true when at least one price entry is produced. Only the matching
     * hide method resets them, and the update callbacks read them to decide whether a section is
     * shown.
     */
    private boolean isEnergyCostFound, isGeneralPriceFound, isParkingPriceFound, isServiceCostFound;


    /**
     * Fragment manager taken from setPresenter; while it is null, createEvCoreConnectorAdapter
     * hides the connector pager instead of creating an adapter.
     */
    private FragmentManager fragmentManager;

    private EvCoreChargingDetailPresenter evCoreChargingDetailPresenter;

    /**
     * Created again in every setPresenter call, with this view as its listener, so it calls back
     * into onStationListUpdate and related methods.
     */
    private EvCoreChargingStationListPresenter evCoreChargingStationListPresenter;

    /**
     * Each constructor inflates the layout at once; setPresenter later calls initView again, which
     * clears the children and inflates them anew.
     */
    public EvCoreChargingStationDetailsView(Context context) {
        super(context);
        initView();
    }

    public EvCoreChargingStationDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public EvCoreChargingStationDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * method to check and udate is the charging station has free chraging stations or not
     */
    private void checkAndUpdateChargingTariffVisibility() {
        // The payment-method text comes from the detail presenter, so nothing can be decided
        // before setPresenter has stored it.
        if (evCoreChargingDetailPresenter == null)
            return;
        // Re-shows the estimated cost when a response with station data arrived earlier, because
        // onEstimatedCostUpdated hides it while the tariff still looks zero.
        if (isEstimatedCostPresent) {
            showEstimatedPriceSection();
        }

        // Price sections are removed only when no positive price was found and the presenter's
        // payment-method text contains the localized no-payment string. Example: all prices 0 and
        // that string present, so every found section plus the estimated cost is hidden; a single
        // price of 0.30 clears the flag and everything stays.
        if (isChargingTariffZero) {
            if (evCoreChargingDetailPresenter.getChargingStationPaymentMethod().contains(getResources().getString(R.string.Ev_Emsp_No_Payment))) {
                if (isParkingPriceFound)
                    hideParkingPriceSection();
                if (isGeneralPriceFound)
                    hideGeneralPriceSection();
                if (isEnergyCostFound)
                    hideEnergyPriceSection();
                if (isServiceCostFound)
                    hideServicePriceSection();

                hideEstimatedPriceSection();
            }
        }
    }

    /**
     * method to create pager adapter for the connectors
     */
    private void createEvCoreConnectorAdapter() {
        // The indicator is hidden first so that a previous station's dots do not stay visible when
        // the new station has one connector or none.
        chargingConnectorDotLayout.setVisibility(View.GONE);
        // An adapter is built only with a non-empty connector list and a fragment manager;
        // otherwise the pager is hidden rather than left showing old pages.
        if(connectorDetails!=null && !connectorDetails.isEmpty()
                && fragmentManager !=null) {
            evConnectorViewPager.setVisibility(VISIBLE);
            EvCoreChargingConnectorPagerAdapter evCoreChargingConnectorPagerAdapter = new EvCoreChargingConnectorPagerAdapter(fragmentManager, connectorDetails);
            evConnectorViewPager.setAdapter(evCoreChargingConnectorPagerAdapter);
            // Dots appear only for two or more pages; with one connector, the pager shows a single
            // page and no indicator.
            if(connectorDetails.size()>1) {
                chargingConnectorDotLayout.setVisibility(View.VISIBLE);
                chargingConnectorDotLayout.setViewPager(evConnectorViewPager);
            }
        } else {
            evConnectorViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * method to get data of pricing display as a Flat String
     *
     * @return String all pricing details.
     */
    private String getFlatPricingDisplayData() {
        // Joins the buffered entries into one text, grouping entries that share a date heading.
        // Example: entries A, B and C all carry the date title D and weekday W; B and C get both
        // titles blanked, so the output is D W A-value B-value C-value. The entries in
        // pricingDisplayList are modified in place.
        StringBuilder pricingDataFlat = new StringBuilder();

        for (int i = 0; i < pricingDisplayList.size(); i++) {
            boolean isFullStop = true;
            PricingDisplay pricingDisplayModel = pricingDisplayList.get(i);
            //build date string
            for (int j = i + 1; j < pricingDisplayList.size(); j++) {
                // Date titles are compared case-insensitively, and only non-empty ones start a
                // group, so entries without a date heading are never merged.
                if (!StringsUtil.isNullOrEmpty(pricingDisplayModel.getDateTitle()) && pricingDisplayModel.getDateTitle().equalsIgnoreCase(pricingDisplayList.get(j).getDateTitle())) {
                    pricingDisplayList.get(j).setDateTitle("");
                    // The weekday title is blanked only inside a date match, so two entries with
                    // the same weekday but different dates each keep their weekday line.
                    if (pricingDisplayModel.getWeekDayTitle().equalsIgnoreCase(pricingDisplayList.get(j).getWeekDayTitle())) {
                        pricingDisplayList.get(j).setWeekDayTitle("");
                    }
                    isFullStop = false;
                }
            }
            pricingDataFlat.append(StringsUtil.isNullOrEmpty(pricingDisplayModel.getDateTitle()) ? "" : pricingDisplayModel.getDateTitle());
            pricingDataFlat.append(StringsUtil.isNullOrEmpty(pricingDisplayModel.getWeekDayTitle()) ? "" : pricingDisplayModel.getWeekDayTitle());
            pricingDataFlat.append(pricingDisplayModel.getValue());

            // For the last entry, the inner loop has no later entries, so isFullStop stays true
            // and a newline is appended; the final trim then removes it along with trailing blank
            // lines from the values.
            if (i == pricingDisplayList.size() - 1) {
                pricingDataFlat.append(isFullStop ? "\n" : "");
            }
        }
        return pricingDataFlat.toString().trim();
    }

    /**
     * get min and max hours for restrictionsComponentRestriction with Date Restriction
     *
     * @param componentRestrictions price restrictions
     * @return string hours data
     */
    private String getMaxAndMinHoursComponent(ComponentRestrictions componentRestrictions) {
        // Builds the session-duration part of a price line from durations given in seconds, which
        // DateUtil turns into hour/minute text.
        StringBuilder hrsRestriction = new StringBuilder("");
        if (componentRestrictions == null)
            return "";
        int minDuration = componentRestrictions.getMinDuration();
        int maxDuration = componentRestrictions.getMaxDuration();
        // Both limits non-zero give a range "min  -  max  :  ". Only min gives "> min  :  ", only
        // max gives "< max  :  ", and both zero give an empty result. Example: min 1800 with max 0
        // takes the second branch.
        if (minDuration != 0 && maxDuration != 0) {
            hrsRestriction.append(DateUtil.convertSecondsToHourMinutes(minDuration));
            hrsRestriction.append(" ");
            hrsRestriction.append(" - ");
            hrsRestriction.append(" ");
            hrsRestriction.append(DateUtil.convertSecondsToHourMinutes(maxDuration));
            hrsRestriction.append(" ");
            hrsRestriction.append(" : ");
            hrsRestriction.append(" ");
        } else if (componentRestrictions.getMinDuration() != 0) {
            getMinMaxStringsForComponentRestrictions(hrsRestriction, componentRestrictions, true);
        } else if (componentRestrictions.getMaxDuration() != 0) {
            getMinMaxStringsForComponentRestrictions(hrsRestriction, componentRestrictions, false);
        }

        // The placeholder is added only when some restriction text was written; the pricing
        // methods later replace it with the formatted price, so the price follows this
        // restriction.
        if (!StringsUtil.isNullOrEmpty(hrsRestriction.toString())) {
            hrsRestriction.append("price_value_placeholder");
        }

        return hrsRestriction.toString();
    }

    /**
     * get min and max power info for restrictionsComponentRestriction
     *
     * @param componentRestrictions price restrictions
     * @return string power data
     */
    private String getMaxAndMinPowerComponent(ComponentRestrictions componentRestrictions) {
        // Builds the charging-power part of a price line in kW. Only positive limits produce text,
        // so a negative value paired with a zero passes the outer test but matches no branch and
        // yields an empty string.
        StringBuilder powerRestrictions = new StringBuilder("");

        if (componentRestrictions == null) {
            return "";
        }

        int minPower = componentRestrictions.getMinPower();
        int maxPower = componentRestrictions.getMaxPower();

        // Example: minPower 22 and maxPower 0 give "> 22 kW  : " followed by the placeholder, with
        // the unit taken from a string resource; 11 and 22 give "11  -  22 kW  : " instead.
        if (minPower != 0 || maxPower != 0) {
            if (minPower > 0 && maxPower > 0) {
                //min - max power
                powerRestrictions.append(minPower);
                powerRestrictions.append(" ");
                powerRestrictions.append(" - ");
                powerRestrictions.append(" ");
                powerRestrictions.append(maxPower);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_kW));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
            } else if (minPower > 0) {
                powerRestrictions.append(">");
                powerRestrictions.append(" ");
                powerRestrictions.append(minPower);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_kW));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
                powerRestrictions.toString();
            } else if (maxPower > 0) {
                powerRestrictions.append("<");
                powerRestrictions.append(" ");
                powerRestrictions.append(maxPower);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_kW));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
                powerRestrictions.toString();
            }
        }
        if (!StringsUtil.isNullOrEmpty(powerRestrictions.toString())) {
            powerRestrictions.append("price_value_placeholder");
        }

        return powerRestrictions.toString();
    }

    /**
     * get min and max power hrs info for restrictionsComponentRestriction
     *
     * @param componentRestrictions price restrictions
     * @return string power hrs data
     */
    private String getMaxAndMinPowerHoursComponent(ComponentRestrictions componentRestrictions) {
        // Same construction as the power component, but uses the kWh limits and the kWh unit
        // resource. Example: minKwh 0 and maxKwh 50 give "< 50 kWh  : " plus the placeholder.
        StringBuilder powerRestrictions = new StringBuilder("");

        if (componentRestrictions == null) {
            return "";
        }

        int minKwh = componentRestrictions.getMinKwh();
        int maxKwh = componentRestrictions.getMaxKwh();

        if (minKwh != 0 || maxKwh != 0) {
            if (minKwh > 0 && maxKwh > 0) {
                //min - max energy
                powerRestrictions.append(minKwh);
                powerRestrictions.append(" ");
                powerRestrictions.append(" - ");
                powerRestrictions.append(" ");
                powerRestrictions.append(maxKwh);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
            } else if (minKwh > 0) {
                powerRestrictions.append(">");
                powerRestrictions.append(" ");
                powerRestrictions.append(minKwh);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
                powerRestrictions.toString();
            } else if (maxKwh > 0) {
                powerRestrictions.append("<");
                powerRestrictions.append(" ");
                powerRestrictions.append(maxKwh);
                powerRestrictions.append(" ");
                powerRestrictions.append(getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh));
                powerRestrictions.append(" ");
                powerRestrictions.append(" : ");
                powerRestrictions.toString();
            }
        }
        if (!StringsUtil.isNullOrEmpty(powerRestrictions.toString())) {
            powerRestrictions.append("price_value_placeholder");
        }
        return powerRestrictions.toString();
    }

    /**
     * get min and max string info based on which min and max exists!
     *
     * @param stringForMinMax       String builder obj
     * @param componentRestrictions component restrictions obj
     * @param min                   is it min value ?
     * @return string min max hour data
     */
    private String getMinMaxStringsForComponentRestrictions(StringBuilder stringForMinMax, ComponentRestrictions componentRestrictions, boolean min) {
        // Writes into the caller's builder; the caller ignores the returned string and relies on
        // the builder it passed in. The min flag selects both the comparison sign and which
        // duration is formatted.
        stringForMinMax.append(min ? ">" : "<");
        stringForMinMax.append(" ");
        stringForMinMax.append(DateUtil.convertSecondsToHourMinutes(min ? componentRestrictions.getMinDuration() : componentRestrictions.getMaxDuration()));
        stringForMinMax.append(" ");
        stringForMinMax.append(" : ");
        stringForMinMax.append(" ");
        return stringForMinMax.toString();
    }

    /**
     * method to create textview with specific style for payment category names like General, Service , Energy etc
     *
     * @return OscarTextView obj with required style
     */
    private OscarTextView getPriceTitleTextview() {
        // Heading style with the demi-bold typeface, used for charge-mode titles above each price
        // block; the text size is applied in pixels from a dimension resource.
        OscarTextView textView = new OscarTextView(getContext());
        textView.setTextAppearance(getContext(), R.style.ev_core_icon_with_label_s_darkgray);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_s));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, (int) getResources().getDimension(R.dimen.margin_xxs), 0, 0);
        textView.setCustomTypeface(getResources().getString(R.string.font_oscar_demibold));
        textView.setLayoutParams(titleParams);
        return textView;
    }

    /**
     * method to create textview with specific style for payment prices
     *
     * @return OscarTextView obj with required style
     */
    private OscarTextView getPriceValueTextview() {
        // Value style with the default typeface, used for the flattened price text of each
        // category; it has the same size and top margin as the title view.
        OscarTextView textView = new OscarTextView(getContext());
        textView.setTextAppearance(getContext(), R.style.ev_core_icon_with_label_s_darkgray);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_s));
        textView.setCustomTypeface(getResources().getString(R.string.font_oscar_default));
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        priceParam.setMargins(0, (int) getResources().getDimension(R.dimen.margin_xxs), 0, 0);
        textView.setLayoutParams(priceParam);
        return textView;
    }

    /**
     * Get start and end date restrictions from the component restrictions.
     *
     * @param componentRestrictions this class helps to get the start and end date.
     * @return string containing date data.
     */
    private String getStartAndEndDateRestriction(ComponentRestrictions componentRestrictions) {
        // Produces the date heading of an entry, not its value, so getFlatPricingDisplayData can
        // merge entries that share dates. Example: start and end both set give "start  -  end  :
        // \n"; only an end date gives "end  :  \n".
        StringBuilder dateRestriction = new StringBuilder("");
        //check for date
        if (componentRestrictions != null && (!StringsUtil.isNullOrEmpty(componentRestrictions.getStartDate()) || !StringsUtil.isNullOrEmpty(componentRestrictions.getEndDate()))) {
            String start = StringsUtil.isNullOrEmpty(componentRestrictions.getStartDate()) ? "" : DateUtil.getStartAndEndDateRestriction(componentRestrictions.getStartDate()) + "  -  ";
            String end = StringsUtil.isNullOrEmpty(componentRestrictions.getEndDate()) ? "" : DateUtil.getStartAndEndDateRestriction(componentRestrictions.getEndDate()) + "  :  ";
            dateRestriction.append(start);
            dateRestriction.append(end);

            // The trailing newline puts the weekday line and the price value under the date
            // heading.
            if (!StringsUtil.isNullOrEmpty(dateRestriction.toString())) {
                dateRestriction.append("\n");
            }
        }

        return dateRestriction.toString();
    }

    /**
     * Get start and end time restrictions from the component restrictions.
     *
     * @param componentRestrictions this class helps to get the start and end time.
     * @return string containing time data.
     */
    private String getStartAndEndTimeRestriction(ComponentRestrictions componentRestrictions) {
        // Time windows are written with the raw time strings, and a placeholder follows so the
        // price lands after the window. Example: 08:00 and 18:00 give "08:00  -  18:00  :
        // price_value_placeholder". A pair that DateUtil.is24Hrs treats as a full day produces
        // nothing.
        StringBuilder hoursRestriction = new StringBuilder("");
        //check for time
        if (componentRestrictions != null && (!StringsUtil.isNullOrEmpty(componentRestrictions.getStartTime()) || !StringsUtil.isNullOrEmpty(componentRestrictions.getEndTime()))) {
            // if not 24 hrs!
            if (!DateUtil.is24Hrs(componentRestrictions.getStartTime(), componentRestrictions.getEndTime())) {
                String start = StringsUtil.isNullOrEmpty(componentRestrictions.getStartTime()) ? "" : componentRestrictions.getStartTime() + "  -  ";
                String end = StringsUtil.isNullOrEmpty(componentRestrictions.getEndTime()) ? "" : componentRestrictions.getEndTime() + "  :  ";
                hoursRestriction.append(start);
                hoursRestriction.append(end);

                //append placeholder text!
                if (!StringsUtil.isNullOrEmpty(hoursRestriction.toString())) {
                    hoursRestriction.append("price_value_placeholder");
                }
            }
        }

        return hoursRestriction.toString().trim();
    }

    /**
     * Get weekday related information from the component restrictions .
     *
     * @param componentRestrictions this class looks for the weekdays.
     * @return string containing information .
     */
    private String getWeekDayRestriction(ComponentRestrictions componentRestrictions) {
        // Returns the weekday heading formatted by DateUtil and followed by a newline; it is empty
        // for a null or empty weekday list, so the entry shows no weekday line.
        StringBuilder weekDayRestriction = new StringBuilder("");

        //check for weekday restrictions!
        if (componentRestrictions != null && componentRestrictions.getDayOfWeek() != null && !componentRestrictions.getDayOfWeek().isEmpty()) {
            weekDayRestriction.append(DateUtil.getFormattedWeekTitle(componentRestrictions.getDayOfWeek()));
            weekDayRestriction.append("\n");
        }
        return weekDayRestriction.toString();
    }

    /**
     * method to handle the start and stop related functions of charging session. Check for remote capability and provide a respective udpate to the viewmodel.
     */
    private void handleStartStopForRemoteCapability() {
        //check remote capability and change button accordingly!
        if (evCoreChargingDetailPresenter.getChargingStationCapabilityEnum().contains("REMOTE")) {
            //start stop
            evCoreChargingDetailPresenter.startStopChargingSession();
        } else if (evCoreChargingDetailPresenter.getChargingStationCapabilityEnum().contains("REMOTE_START_CAPABLE")) {
            //start capable but stop not!
            evCoreChargingDetailPresenter.showAlertDialogForNoStopCapable(false);
        } else {
            // Reached when the capability data matches neither remote check above. A stop is still
            // sent when the presenter reports charging started or monitoring is active, which
            // includes a null monitoring presenter; otherwise the not-supported dialog is shown.
            if (evCoreChargingDetailPresenter.isChargingStarted() || isRealTimeMonitoringIsActive()) {
                //charging is running, so stop it
                evCoreChargingDetailPresenter.stopChargingSession();
            } else {
                //start/stop not supported!
                showAlertDialogForRemoteUncapable();
            }
        }
    }

    /**
     * method for hiding the charge point unlock section
     */
    private void hideChargePointUnlockSection() {
        evChargePointUnlockMessage.setVisibility(GONE);
        evChargePointUnlockDivider.setVisibility(GONE);
        evChargePointUnlockTitle.setVisibility(GONE);

    }

    /**
     * hide the charging price title and divider.
     */
    private void hideChargingPriceSection() {
        // Hides only the general title and the AC/DC divider; hideGeneralPriceSection also hides
        // that same title together with its own layout.
        evTvGeneralPriceTitle.setVisibility(GONE);
        evchargingPriceDivider1.setVisibility(GONE);
    }

    /**
     * hide the description section.
     */
    private void hideDescriptionSection() {
        evDescriptionTitle.setVisibility(GONE);
        evDescription.setVisibility(GONE);
        evChargingPriceDivider.setVisibility(GONE);
    }

    /**
     * hide the energy price section.
     */
    private void hideEnergyPriceSection() {
        // Removing the added text views is what stops a second energy update from stacking under
        // the first, and resetting the flag lets the next update decide visibility from scratch.
        isEnergyCostFound = false;
        energyPriceDetailMainLayout.setVisibility(GONE);
        energyPriceDetailMainLayout.removeAllViews();
        evTvEnergyPriceTitle.setVisibility(GONE);
        evEnergyPriceDivider.setVisibility(GONE);
    }

    /**
     * hide the general cost section.
     */
    private void hideGeneralPriceSection() {
        // Clears the general flag and the price views added at runtime, so onGeneralCostUpdated
        // starts from an empty layout.
        isGeneralPriceFound = false;
        evGeneralPriceMainLayout.removeAllViews();
        evGeneralPriceMainLayout.setVisibility(GONE);
        evTvGeneralPriceTitle.setVisibility(GONE);
        evGeneralPriceDivider.setVisibility(GONE);
    }

    /**
     * Handle hiding 24 hrs open layout, if there is opening details!
     */
    private void hideOpenTwentyFourHrs() {
        opentwentyfoursevenLayout.setVisibility(GONE);
    }

    /**
     * hide the parking pricing section.
     */
    private void hideParkingPriceSection() {
        // Clears the parking flag and the price views added at runtime, so onParkingCostUpdated
        // starts from an empty layout.
        isParkingPriceFound = false;
        evParkingPriceMainLayout.removeAllViews();
        evParkingPriceMainLayout.setVisibility(GONE);
        evTvParkingPriceTitle.setVisibility(GONE);
        evParkingPriceDivider.setVisibility(GONE);
    }

    /**
     * method to hide the report station button and its divider
     */
    private void hideReportStation() {
        evReportStation.setVisibility(GONE);
        evReportStationDivider.setVisibility(GONE);
    }

    /**
     * hide the service price section.
     */
    private void hideServicePriceSection() {
        // Clears the service flag and the price views added at runtime, so onServicePriceUpdate
        // starts from an empty layout.
        isServiceCostFound = false;
        evServicePriceMainLayout.removeAllViews();
        evTvServicePriceTitle.setVisibility(GONE);
        evServicePriceMainLayout.setVisibility(GONE);
        evServicePriceDivider.setVisibility(GONE);
    }

    /**
     * method to initialise the view/elements
     */
    private void initView() {
        // A view's getRootView returns the view itself when it is not attached, so this check
        // passes and old children are removed. Repeated calls, from the constructor and then from
        // setPresenter, therefore do not stack a second copy of the layout.
        if (this.getRootView() != null) {
            this.removeAllViewsInLayout();
        }
        // Inflating with this as the parent attaches the layout and returns this view, so the
        // lookups below search the newly added children.
        View rootView = inflate(getContext(), R.layout.ev_charging_station_details_layout, this);
        mDivider = rootView.findViewById(R.id.cdp_view_divider);
        btnChargingSessionStartStop = rootView.findViewById(R.id.btn_start_stop);
        btnChargingSessionStartStop.setOnClickListener(this);

        btnSendtoCar = rootView.findViewById(R.id.send_to_car);
        evChargingStationDetailAddress = rootView.findViewById(R.id.ev_charging_details_address);
        evChargingStationType = rootView.findViewById(R.id.ev_charging_time_type);
        evChargingStationOpenTime = rootView.findViewById(R.id.ev_charging_time);
        evChargingStationContentProvider = rootView.findViewById(R.id.content_provided);
        evChargingStationContentProviderLayout = rootView.findViewById(R.id.provided_by_layout);
        evChargingStationDetailsScrollView = rootView.findViewById(R.id.ev_charging_details_scroller);
        evConnectorViewPager = rootView.findViewById(R.id.connector_viewpager);
        evStationProviderNameTv = rootView.findViewById(R.id.ev_station_provider_name);
        evChargePointUnlockTitle = rootView.findViewById(R.id.ev_charge_point_unlock_title);
        evChargePointUnlockDivider = rootView.findViewById(R.id.ev_charge_point_unlock_divider);
        evChargePointUnlockMessage = rootView.findViewById(R.id.ev_charge_point_unlock_message);
        restrictedMessage = rootView.findViewById(R.id.ev_restricted_access);
        chargingConnectorDotLayout = findViewById(R.id.connector_tabDots);
        evChargingStationTimeTv = rootView.findViewById(R.id.ev_time);
        evChargingStationDistanceTv = rootView.findViewById(R.id.ev_distance);
        evTimeDistanceDevider = rootView.findViewById(R.id.ev_distance_divider);
        evStationTimeDistanceLayout = rootView.findViewById(R.id.ev_time_distance_layout);
        //Description Section
        evDescriptionTitle = rootView.findViewById(R.id.ev_description_title);
        evDescription = rootView.findViewById(R.id.ev_description);
        evChargingPriceDivider = rootView.findViewById(R.id.ev_charging_price_details_divider);


        evTvServicePriceTitle = rootView.findViewById(R.id.txv_ev_charging_details_service_price_title);
        evServicePriceDivider = rootView.findViewById(R.id.ev_charging_details_service_price_divider);


        //parking price section
        evTvParkingPriceTitle = rootView.findViewById(R.id.txv_ev_charging_details_parking_price_title);
        evParkingPriceMainLayout = rootView.findViewById(R.id.parking_price_main_layout);
        evParkingPriceDivider = rootView.findViewById(R.id.ev_charging_details_parking_price_divider);
        //end of Parking price section

        //General Price section
        evTvGeneralPriceTitle = rootView.findViewById(R.id.txv_title_ev_general_price);
        evGeneralPriceMainLayout = rootView.findViewById(R.id.general_price_main_layout);

        evServicePriceMainLayout = rootView.findViewById(R.id.service_price_main_layout);

        evGeneralPriceDivider = rootView.findViewById(R.id.ev_general_pricing_details_divider);
        evchargingPriceDivider1 = rootView.findViewById(R.id.ev_charging_price_ac_dc);
        //end of General Price section
        estimatedCostView = rootView.findViewById(R.id.estimated_cost_view);
        lastUpdatedTimeView = rootView.findViewById(R.id.last_update_time_view);
        providerInfoView = rootView.findViewById(R.id.provider_info_view);
        evTvStationName = rootView.findViewById(R.id.ev_station_name);
        evResidualVolume = rootView.findViewById(R.id.residual_volume_view);

        //energy price section
        energyPriceDetailMainLayout = rootView.findViewById(R.id.energy_price_main_layout);
        evTvEnergyPriceTitle = rootView.findViewById(R.id.txv_ev_charging_details_energy_price_title);
        evTvEnergyPriceDetail = rootView.findViewById(R.id.txv_ev_charging_details_energy_during_charging_price_price);
        evEnergyPriceDivider = rootView.findViewById(R.id.ev_charging_details_energy_price_divider);
        //end of energy price cost
        opentwentyfoursevenLayout = rootView.findViewById(R.id.ev_charging_timings);
        exceptionalHoursView = rootView.findViewById(R.id.exceptional_opening_hrs);
        regularRegularOpeningHoursView = rootView.findViewById(R.id.regular_opening_hrs);

        mpoiMainLayout = rootView.findViewById(R.id.mpoi_evCharging_station_list_view_main_layout);
        chargingDetailsView = rootView.findViewById(R.id.evCharging_detail_view_mainlayout);

        // Returning true consumes the touch, so while the flag is set, the user cannot drag the
        // scroll view; programmatic scrolls such as setSmoothScrollTo still move it.
        evChargingStationDetailsScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isBlockedScrollView;
            }
        });

        //Initialize the MPOI section
        llBackToMenuDivider = rootView.findViewById(R.id.divider_back_to_multiple_poi_menu);
        llBackToMenu = rootView.findViewById(R.id.back_to_multiple_poi_menu);
        evStationListTimeDistanceLayout = rootView.findViewById(R.id.mpoi_ev_charging_timings);
        stationListRecyclerView = rootView.findViewById(R.id.station_list_recyclerView);
        tvTotalAndFreeStation = rootView.findViewById(R.id.mpoi_ev_station_total_available);
        tvLocationAddress = rootView.findViewById(R.id.mpoi_ev_charging_details_address);
        tvTime = rootView.findViewById(R.id.mpoi_ev_charging_timing);
        tvTimeDistanceDivider = rootView.findViewById(R.id.mpoi_ev_charging_timings_divider);
        tvDistance = rootView.findViewById(R.id.mpoi_ev_charging_distance);

        evChargeStationPhotos = rootView.findViewById(R.id.ev_charge_station_photo_view);
        // Sub-section setup runs after all lookups, because each helper searches the same inflated
        // root.
        initializeViewForUserRating(rootView);
        initializeViewForAvailablePrognosis(rootView);
        initViewsForChargeDescription(rootView);
        initViewsForSurroundingInfo(rootView);
        initializeRealTimeMonitoringView(rootView);
        llBackToMenu.setOnClickListener(this);
        btnSendtoCar.setOnClickListener(this);
        // Starting state: the back link, the estimated cost and the residual volume stay hidden
        // until a station click or cost callback shows them.
        hideBackToPoiMenu();
        hideEstimatedPriceSection();
        hideRescheduleVolume();
    }

    /**
     * Initialize the views for the charging description.
     *
     * @param rootView view which helps to inflate the views
     */
    private void initViewsForChargeDescription(View rootView) {
        evCoreChargingDescription = rootView.findViewById(R.id.charging_description);
        evCoreChargingDescriptionDivider = rootView.findViewById(R.id.ev_charging_description_divider);
    }

    /**
     * Initialize the views for the surrounding information.
     *
     * @param rootView view which helps to inflate the views
     */
    private void initViewsForSurroundingInfo(View rootView) {
        evSurroundingInfoView = rootView.findViewById(R.id.ev_surround_info_view);
        evSurroundingInfoDivider = rootView.findViewById(R.id.ev_surround_info_divider);
        // The surrounding-info presenter survives re-inflation because the field keeps it; only
        // the new view instance is given the presenter and refreshed.
        if(evSurroundingInfoPresenter==null)
            evSurroundingInfoPresenter = new EvSurroundingInfoPresenter(getResources());
        evSurroundingInfoView.setSurroundingInfoPresenter(evSurroundingInfoPresenter);
        evSurroundingInfoView.updateSurroundingInfoUiData();
    }

    private void initializeRealTimeMonitoringView(View rootView) {
        // A new monitoring presenter is created on every initView, with this view as its listener,
        // and the view gets this object as its start/stop notifier, so its stop button leads to
        // onRealTimeStopButtonClicked.
        evRealTimeMonitoringView = rootView.findViewById(R.id.ev_real_time_monitoring_view);
        evRealTimeMonitoringView.updateChargeStationDetailView(rootView);
        evRealTimeMonitoringView.setRealTimeStartStopNotifier(this);
        evRealTimeMonitoringPresenter = new EvRealTimeMonitoringPresenter(getContext(), this);
        evRealTimeMonitoringView.setRealTimeMonitoringPresenter(evRealTimeMonitoringPresenter);
        evRealTimeMonitoringView.updateRealTimeMonitoringItemViews();
    }

    /**
     * Initialize the view for the Available Prognosis.
     *
     * @param rootView view which helps to inflate the views
     */
    private void initializeViewForAvailablePrognosis(View rootView) {
        evCoreAvailablePrognosisView = rootView.findViewById(R.id.ev_available_prognosis);
        evCoreAvailablePrognosisDivider = rootView.findViewById(R.id.ev_available_prognosis_divider);
        // The prognosis presenter is created only once and kept across re-inflation; its data is
        // filled in later by setAndDisplayAvailablePrognosisViewData.
        if (evCoreAvailablePrognosisPresenter == null)
            evCoreAvailablePrognosisPresenter = new EvCoreAvailablePrognosisPresenter();
    }

    /**
     * Initialize the view for the User Ratings.
     *
     * @param rootView view which helps to inflate the views
     */
    private void initializeViewForUserRating(View rootView) {
        ratingView = rootView.findViewById(R.id.rating_view);
        // Clicks on the rating container reach onClick, which opens the rating web page only for
        // one content provider.
        rootView.findViewById(R.id.user_rating_container).setOnClickListener(this);
        if (evCoreUserRatingPresenter == null)
            evCoreUserRatingPresenter = new EvCoreUserRatingPresenter();
    }

    /**
     * return the realtimemonitoring status based on whether polling is enabled or not!
     *
     * @return boolean  based on whether the polling is present or not.
     */
    private boolean isRealTimeMonitoringIsActive() {
        // A missing monitoring presenter counts as active, so the start/stop handler then asks for
        // a stop instead of showing the not-supported dialog.
        return evRealTimeMonitoringPresenter==null || evRealTimeMonitoringPresenter.isRealTimeMonitoringActive();
    }

    /**
     * remove if any photo url is empty.
     * @param evChargeStationPhotoDetails list of image data
     * */
    private void removePhotoDetailsForEmptyUrl(List<EvChargeStationPhotoDetails> evChargeStationPhotoDetails){
        // Removes entries with null or empty image URLs in place through the iterator, so the list
        // owned by the presenter is changed too. Example: three photos, one with an empty URL,
        // leave two.
        if(evChargeStationPhotoDetails==null || evChargeStationPhotoDetails.isEmpty())
            return;
        Iterator<EvChargeStationPhotoDetails> iterator= evChargeStationPhotoDetails.iterator();
        EvChargeStationPhotoDetails photoDetails;
        while (iterator.hasNext()){
            photoDetails =iterator.next();
            if(StringsUtil.isNullOrEmpty(photoDetails.getImageUrl()))
                iterator.remove();
        }
    }

    /**
     * Set the data for the Available Prognosis View and update it.
     */
    private void setAndDisplayAvailablePrognosisViewData() {
        if (evCoreChargingDetailPresenter == null || evCoreAvailablePrognosisPresenter == null ||
                evCoreAvailablePrognosisView == null || evCoreAvailablePrognosisDivider == null) {
            return;
        }

        List<AvailablePrognosisDetails> availablePrognosisData = evCoreChargingDetailPresenter.getAvailablePrognosisData();
        // Visibility is decided before the null check below, so null data hides the section. Data
        // that is present but invalid is still handed to the presenter while the section stays
        // hidden.
        boolean isPrognosisContainValidData = (availablePrognosisData != null && !evCoreChargingDetailPresenter.isChargeStationHasNoRemoteAccess()
                && evCoreChargingDetailPresenter.isPrognosisContainValidData());
        int visibilityValue = isPrognosisContainValidData ? View.VISIBLE : View.GONE;
        evCoreAvailablePrognosisView.setVisibility(visibilityValue);
        evCoreAvailablePrognosisDivider.setVisibility(visibilityValue);

        if (availablePrognosisData == null) {
            return;
        }

        evCoreAvailablePrognosisPresenter.setAndUpdateAvailablePrognosisDetailList(availablePrognosisData);
        evCoreAvailablePrognosisView.setAvailablePrognosisPresenter(evCoreAvailablePrognosisPresenter);
        // The bar graph opens on the day the prognosis presenter reports as current, and that day
        // is also marked as the default selection.
        DaysOfWeek daysOfWeek = evCoreAvailablePrognosisPresenter.getCurrentDayOfWeek();
        evCoreAvailablePrognosisView.createOrUpdateBarGraphPresenter(daysOfWeek);
        evCoreAvailablePrognosisView.setDefaultDaySelection(daysOfWeek);
    }

    /**
     * this method is responsible to set and display the charging station photos
     *
     */
    private void setAndDisplayChargingStationPhotos(){
        if(evChargeStationPhotos ==null || evCoreChargingDetailPresenter ==null)
            return;
        // The photo presenter is created lazily and reused for later stations.
        if(evChargeStationPhotoPresenter ==null)
            evChargeStationPhotoPresenter =new EvChargeStationPhotoPresenter();
        List<EvChargeStationPhotoDetails> evChargeStationPhotoDetails = evCoreChargingDetailPresenter.getChargeStationPhotoList();
        removePhotoDetailsForEmptyUrl(evChargeStationPhotoDetails);
        String evStationContentProvideCode = ProviderUtils.getProviderCode(getContext(),evCoreChargingDetailPresenter.getChargingStationContentProvider());
        // Photos are shown only when at least one URL remains after filtering and the provider
        // code is not the fixed value compared here.
        boolean isEvChargingStationPhotos = (evChargeStationPhotoDetails!=null && !evChargeStationPhotoDetails.isEmpty() && !"DCS".equalsIgnoreCase(evStationContentProvideCode));
        evChargeStationPhotos.setVisibility(isEvChargingStationPhotos?VISIBLE:GONE);
        if(!isEvChargingStationPhotos)
            return;
        // The cast requires the presenter to return an ArrayList; another List type would throw
        // ClassCastException.
        evChargeStationPhotoPresenter.setEvChargeStationPhotoDetailList((ArrayList<EvChargeStationPhotoDetails>) evChargeStationPhotoDetails);
        evChargeStationPhotos.setEvChargeStationPresenter(evChargeStationPhotoPresenter);
        evChargeStationPhotos.updateChargeStationPhotoView();
    }

    /**
     * this method is responsible to set and display surrounding info  details
     *
     */
    private void setAndDisplaySurroundingInformation(){
        if(evCoreChargingDetailPresenter==null || evSurroundingInfoPresenter ==null || evSurroundingInfoView ==null ||
                evSurroundingInfoDivider ==null)
            return;
        List<String> evSurroundingInfoDetailList = evCoreChargingDetailPresenter.getSurroundingInfoList();
        // Only a null list hides the section; an empty list keeps it visible and is passed on. The
        // ArrayList cast below has the same precondition as for photos.
        int surroundingItemVisibleValue = evSurroundingInfoDetailList==null? GONE:VISIBLE;
        evSurroundingInfoView.setVisibility(surroundingItemVisibleValue);
        evSurroundingInfoDivider.setVisibility(surroundingItemVisibleValue);
        if(evSurroundingInfoDetailList==null)
            return;

        evSurroundingInfoPresenter.setSurroundingList((ArrayList<String>) evSurroundingInfoDetailList);
        evSurroundingInfoView.setSurroundingInfoPresenter(evSurroundingInfoPresenter);
        evSurroundingInfoView.updateSurroundingInfoUiData();
    }

    /**
     * Set the data for the User Rating View and update it.
     */
    private void setAndDisplayUserRecommendationViewData() {
        if (ratingView == null || evCoreChargingDetailPresenter == null || evCoreUserRatingPresenter == null)
            return;
        // The rating presenter gets the location item, and the view is shown only when that
        // presenter reports customer feedback.
        evCoreUserRatingPresenter.setLocationStation(evCoreChargingDetailPresenter.getLocationItem());
        ratingView.setUserRatingPresenter(evCoreUserRatingPresenter);
        ratingView.setVisibility(evCoreUserRatingPresenter.isCustomerFeedbackPresent() ? View.VISIBLE : View.GONE);
        ratingView.updateUserRatingViewData();
    }

    /**
     * Set the data for the Charging Description and update it.
     */
    private void setChargingDescriptionViewData() {
        if (evCoreChargingDetailPresenter == null || evCoreChargingDescription == null
                || evCoreChargingDescriptionDivider == null)
            return;

        LocalizedDescription description = evCoreChargingDetailPresenter.getChargingDescriptionOfSelectedStation();
        // The description presenter is built once, with the first description and the title
        // resource; later stations update it through the setter.
        if (evChargingDescriptionPresenter == null)
            evChargingDescriptionPresenter = new EvCoreChargingListItemPresenter
                    (getResources().getString(R.string.Ev_Emsp_Description),description);
        evChargingDescriptionPresenter.setEvChargingItemDescription(description);
        String evStationContentProvideCode = ProviderUtils.getProviderCode(getContext(),evCoreChargingDetailPresenter.getChargingStationContentProvider());
        // Hidden for a null or blank description, or for the same provider code that hides photos;
        // the presenter is refreshed either way.
        boolean isDescriptionVisible = (description!=null && !StringsUtil.isNullOrEmpty(description.getDescription())
                && !"DCS".equalsIgnoreCase(evStationContentProvideCode));
        evCoreChargingDescription.setVisibility(isDescriptionVisible ? VISIBLE : GONE);
        evCoreChargingDescriptionDivider.setVisibility(isDescriptionVisible ? VISIBLE : GONE);
        evCoreChargingDescription.setEvCoreChargingListItemPresenter(evChargingDescriptionPresenter);
        evCoreChargingDescription.updateEvChargingListItemData();
    }

    /**
     * method to set and prepare the Component Restriction for the charging facility.
     * @param pricingBuilder string builder obj
     * @param componentRestrictions component restrictions details
     * @param pricingDisplay  pricing data obj
     */
    private void setComponentRestriction(StringBuilder pricingBuilder,ComponentRestrictions componentRestrictions,PricingDisplay pricingDisplay){
        // Date and weekday go into the entry's titles so they can be grouped; time, duration,
        // power and energy are joined in the builder. Each part may end in the placeholder, and
        // the caller's replace swaps every occurrence. Example: a time window plus a power limit
        // show the price twice, once after each. The value set here is later overwritten by the
        // caller.
        pricingDisplay.setDateTitle(getStartAndEndDateRestriction(componentRestrictions));
        pricingDisplay.setWeekDayTitle(getWeekDayRestriction(componentRestrictions));
        pricingBuilder.append(getStartAndEndTimeRestriction(componentRestrictions));
        pricingBuilder.append(getMaxAndMinHoursComponent(componentRestrictions));
        pricingBuilder.append(getMaxAndMinPowerComponent(componentRestrictions));
        pricingBuilder.append(getMaxAndMinPowerHoursComponent(componentRestrictions));
        pricingDisplay.setValue(pricingBuilder.toString());
    }

    /**
     * method to set energy price for the charging facility
     * @param chargingCostData list of energy price data
     * @param currency currency details
     */
    private void setEnergyPrice(List<ChargingCostDatum> chargingCostData, String currency) {
        // Adds one buffered entry per non-null cost datum; the caller flattens and clears the
        // buffer afterwards.
        if (chargingCostData == null || chargingCostData.isEmpty())
            return;

        for (ChargingCostDatum costDatum : chargingCostData) {
            if (costDatum == null) continue;
            //setting value
            StringBuilder energyPriceBuilder = new StringBuilder();

            double totalGrossPrice = costDatum.getGrossPrice();

            PricingDisplay pricingDisplay = new PricingDisplay();
            ComponentRestrictions componentRestrictions = costDatum.getComponentRestrictions();
            setComponentRestriction(energyPriceBuilder,componentRestrictions,pricingDisplay);

            // A gross price of zero or below falls back to the net price; general and parking
            // pricing fall back only when gross is exactly zero.
            if (totalGrossPrice <= 0) {
                totalGrossPrice = costDatum.getPrice();
            }

            // Value text is "<localized price> / <unit>", with the currency formatting done by
            // LocaleUtils for the current locale.
            StringBuilder displayData = new StringBuilder(LocaleUtils.displayCurrencyInfoForLocale(getContext(), currency, totalGrossPrice));

            displayData.append(" ");
            displayData.append("/");
            displayData.append(" ");
            displayData.append(costDatum.getUnit());

            String priceToDisplay = energyPriceBuilder.toString();

            // Without restrictions, the price is followed by a blank line; with restrictions,
            // every placeholder becomes the price plus a blank line, so restriction and price form
            // one paragraph.
            if(StringsUtil.isNullOrEmpty(priceToDisplay))
                displayData.append("\n\n");
            else
                displayData = new StringBuilder(priceToDisplay.replace("price_value_placeholder",displayData.toString()+"\n\n"));

            priceToDisplay = displayData.toString();

            pricingDisplay.setValue(priceToDisplay);
            pricingDisplayList.add(pricingDisplay);

            isEnergyCostFound = true;
            // Either a positive gross price or a positive net price marks the tariff as not free.
            if(totalGrossPrice >0 || costDatum.getPrice()>0)
                isChargingTariffZero =false;
        }
    }

    /**
     * method for showing the charge point unlock message to the driver.
     */
    private void setEvChargePointUnlockMessage(SpannableStringBuilder chargingPointUnlockMessage) {


        // A null or blank message hides the title, divider and text together; otherwise all three
        // are shown and the message keeps its spans.
        if (chargingPointUnlockMessage == null || StringsUtil.isNullOrEmpty(chargingPointUnlockMessage.toString())) {
            hideChargePointUnlockSection();
        } else {
            showChargePointUnlockSection();
            evChargePointUnlockMessage.setText(chargingPointUnlockMessage);
        }
    }

    /**
     * method to set the address for charging facility
     * @param address String containing address or location details.
     */
    private void setEvChargingStationDetailAddress(String address) {
        // A blank address leaves the previous text in place, so the field is not cleared between
        // stations.
        if (!StringsUtil.isNullOrEmpty(address)) {
            evChargingStationDetailAddress.setText(address);
        }
    }

    /**
     * method to set the provider name for the charging station
     * @param providerName  name of the content provider
     */
    private void setEvChargingStationProviderName(String providerName) {
        // The provider name is mapped to display text by ProviderUtils; a blank name hides the
        // whole provided-by row.
        if (!StringsUtil.isNullOrEmpty(providerName)) {
            String providerNameData  = ProviderUtils.getContentProviderForDetails(getContext(),providerName);
            evChargingStationContentProvider.setText(providerNameData);
        } else {
            evChargingStationContentProviderLayout.setVisibility(GONE);
        }
    }

    /**
     *  method to set the open time details for the charging facility.
     * @param is24OpenTime boolean value defining whether the facility is open for 24hrs or not.
     */
    private void setEvChargingStationTime(Boolean is24OpenTime) {
        // The Boolean is unboxed, so a null value throws. In onDataUpdated, showRegularOpeningHrs
        // runs later and rewrites this same text.
        if (is24OpenTime) {
            evChargingStationOpenTime.setText(getContext().getString(R.string.Ev_Emsp_Station_24_Open_Time));
        } else {
            evChargingStationOpenTime.setText(getResources().getString(R.string.Ev_Emsp_Unknown));
        }
    }

    /**
     * method to set the charging stations access type
     * @param buttonStyleEnabled access type of the charging station
     */
    private void setEvChargingStationType(String buttonStyleEnabled) {
        // Any non-empty access type is shown as open; the value itself is not shown.
        if(!StringsUtil.isNullOrEmpty(buttonStyleEnabled)){
            evChargingStationType.setText(getResources().getString(R.string.Ev_Emsp_Open));
        }else{
            evChargingStationType.setText(getResources().getString(R.string.Ev_Emsp_Unknown));
        }

    }

    /**
     * Set detailed Opening hrs details from the charging station
     *
     * @param exceptionalClosings list of closing facility
     * @param exceptionalOpenings list of opening date
     *
     */
    private void setEvCoreChargingOpeningHrsExceptionalOpening(List<ExceptionalClosing> exceptionalClosings,
                                                               List<ExceptionalOpening> exceptionalOpenings) {
       // Makes the exceptional-hours view visible and hands both lists to a newly created
       // presenter, which fills that view.
       showOpeningHrsExceptionalClosingSection();
       new ExceptionalHoursPresenter(getContext(),exceptionalHoursView).fetchExceptionalOpeningHoursListener(exceptionalClosings,exceptionalOpenings);
    }

    /**
     * Set the opening hrs regular details from the charging station details data model.
     *
     * @param regularOpeningHoursList list of upcoming opening hours.
     *
     */
    private void setEvCoreChargingOpeningHrsRegular(List<RegularOpening> regularOpeningHoursList) {
        // Makes the regular-hours view visible and hands the list to a newly created presenter,
        // which fills that view.
        showOpeningHrsRegularSection();
       new RegularOpeningHoursPresenter(getContext(),regularRegularOpeningHoursView).fetchRegularOpeningHours(regularOpeningHoursList);
    }


    /**
     * method to set general price details for the charging facility
     * @param pricingModel pricing data model
     * @param generalData tariff detail containing the price data
     */
    private void setGeneralPrice(PersonalTariffData.TariffPricingModelTypeEnum pricingModel, TariffDetail generalData) {
        // generalData must not be null, because its data list is read straight away. The currency
        // is read from generalData, where the caller stored it.
        List<TariffDetailDatum> tariffDetailsList = generalData.getData();


        if (tariffDetailsList == null || tariffDetailsList.isEmpty())
            return;

        for (TariffDetailDatum datum : tariffDetailsList) {
            //setting pricing value
            StringBuilder generalPriceBuilder = new StringBuilder();

            double totalGrossCostPrice = datum.getGrossPrice();

            // Only an exactly zero gross price falls back to the net price; a negative gross price
            // is kept and does not clear the zero flag.
            if (totalGrossCostPrice == 0) {
                totalGrossCostPrice = datum.getPrice();
            }

            if (totalGrossCostPrice > 0) {
                isChargingTariffZero = false;
            }
            // SERVICE and FLAT share formatting; FLAT then sets the general flag and breaks out of
            // the switch, while SERVICE sets the service flag. MAXIMUMPRICE and MINIMUMPRICE add a
            // max or min label before the price.
            switch (pricingModel) {
                case SERVICE:
                case FLAT: {
                    PricingDisplay pricingDisplay = new PricingDisplay();
                    ComponentRestrictions componentRestrictions = datum.getComponentRestrictions();
                    setComponentRestriction(generalPriceBuilder,componentRestrictions,pricingDisplay);
                    StringBuilder displayData = new StringBuilder();
                    // Value text here starts with a space and ends with one newline, unlike energy
                    // values, which end with a blank line.
                    displayData.append(" ");
                    displayData.append(LocaleUtils.displayCurrencyInfoForLocale(getContext(), generalData.getCurrency(), totalGrossCostPrice));
                    displayData.append(" ");
                    displayData.append("/");
                    displayData.append(" ");
                    displayData.append(datum.getUnit());

                    String priceToDisplay = generalPriceBuilder.toString();

                    if(StringsUtil.isNullOrEmpty(priceToDisplay))
                        displayData.append("\n");
                    else
                        displayData = new StringBuilder(priceToDisplay.replace("price_value_placeholder",displayData.toString()+"\n"));

                    priceToDisplay = displayData.toString();

                    pricingDisplay.setValue(priceToDisplay);
                    pricingDisplayList.add(pricingDisplay);

                    // This break leaves the switch, so FLAT entries never set the service flag.
                    if(PersonalTariffData.TariffPricingModelTypeEnum.FLAT.equals(pricingModel)) {
                        isGeneralPriceFound = true;
                        break;
                    }

                    isServiceCostFound = true;
                }
                break;
                case MAXIMUMPRICE: {
                    PricingDisplay pricingDisplay = new PricingDisplay();
                    ComponentRestrictions componentRestrictions = datum.getComponentRestrictions();
                    setComponentRestriction(generalPriceBuilder,componentRestrictions,pricingDisplay);
                    StringBuilder displayData = new StringBuilder();
                    displayData.append(" ");
                    // The max label comes before the price. Example: " <max label> <price> / kWh"
                    // followed by a newline when the entry has no restrictions.
                    displayData.append(getResources().getString(R.string.Ev_Emsp_General_Max));
                    displayData.append(" ");
                    displayData.append(LocaleUtils.displayCurrencyInfoForLocale(getContext(), generalData.getCurrency(), totalGrossCostPrice));

                    displayData.append(" ");
                    displayData.append("/");
                    displayData.append(" ");
                    displayData.append(datum.getUnit());

                    String priceToDisplay = generalPriceBuilder.toString();

                    if(StringsUtil.isNullOrEmpty(priceToDisplay))
                        displayData.append("\n");
                    else
                        displayData = new StringBuilder(priceToDisplay.replace("price_value_placeholder",displayData.toString()+"\n"));

                    priceToDisplay = displayData.toString();

                    pricingDisplay.setValue(priceToDisplay);
                    pricingDisplayList.add(pricingDisplay);
                    isGeneralPriceFound = true;
                }
                break;
                case MINIMUMPRICE: {
                    PricingDisplay pricingDisplay = new PricingDisplay();
                    ComponentRestrictions componentRestrictions = datum.getComponentRestrictions();
                    setComponentRestriction(generalPriceBuilder,componentRestrictions,pricingDisplay);
                    StringBuilder displayData = new StringBuilder();
                    displayData.append(" ");
                    // The min label comes before the price, in the same layout as the max case.
                    displayData.append(getResources().getString(R.string.Ev_Emsp_General_Min));
                    displayData.append(" ");
                    displayData.append(LocaleUtils.displayCurrencyInfoForLocale(getContext(), generalData.getCurrency(), totalGrossCostPrice));
                    displayData.append(" ");
                    displayData.append("/");
                    displayData.append(" ");
                    displayData.append(datum.getUnit());

                    String priceToDisplay = generalPriceBuilder.toString();

                    if(StringsUtil.isNullOrEmpty(priceToDisplay))
                        displayData.append("\n");
                    else
                        displayData = new StringBuilder(priceToDisplay.replace("price_value_placeholder",displayData.toString()+"\n"));

                    priceToDisplay = displayData.toString();

                    pricingDisplay.setValue(priceToDisplay);
                    pricingDisplayList.add(pricingDisplay);
                    isGeneralPriceFound = true;
                }
                break;
            }
        }
    }

    /**
     * method to change the charging station last updated time
     * @param evseItemList  list containing evse item
     */
    private void setLastEvCoreLastUpdatedTime(List<EVSEsItem> evseItemList) {
         // Reads the timezone and region flag from the detail presenter, so it must only run after
         // setPresenter; a new presenter is created on each call.
         new LastUpdateTimePresenter(getContext(), lastUpdatedTimeView, evCoreChargingDetailPresenter.getTimezone(), evCoreChargingDetailPresenter.isRegionChinaJapanOrKorea())
                 .fetchLastUpdateTime(evseItemList);
    }

    /**
     * method to set location address
     * @param locationAddress String containing address
     */
    private void setLocationAddress(String locationAddress) {
        // A blank address leaves the list header's previous text unchanged.
        if (!StringsUtil.isNullOrEmpty(locationAddress)) {
            tvLocationAddress.setText(locationAddress);
        }
    }

    /**
     * method to set parking price for the charging facility
     * @param tariffParkingPricingEnum parking type tariff detail
     * @param details list of tariff details
     * @param currency currency information
     */
    private void setParkingPrice(PersonalTariffData.TariffParkingPricingEnum tariffParkingPricingEnum, List<TariffDetail> details,String currency) {

        // Processes one parking category: an optional heading entry, one entry per datum, then a
        // single text view added to the parking layout.
        if(details==null || details.isEmpty())
            return;

        // The after-charging heading ends with " : " and a newline, the during-charging heading
        // only with a newline, and session-time pricing gets no heading.
        if(PersonalTariffData.TariffParkingPricingEnum.PARKINGAFTERCHARGING.equals(tariffParkingPricingEnum)){
            PricingDisplay parkingPriceTitle = new PricingDisplay();
            parkingPriceTitle.setValue(getResources().getString(R.string.Ev_Emsp_Parking_After_Charging)+" : \n");
            pricingDisplayList.add(parkingPriceTitle);
        }
        if(PersonalTariffData.TariffParkingPricingEnum.PARKINGDURINGCHARGING.equals(tariffParkingPricingEnum)){
            PricingDisplay parkingPriceTitle = new PricingDisplay();
            parkingPriceTitle.setValue(getResources().getString(R.string.Ev_Emsp_Parking_While_Charging)+"\n");
            pricingDisplayList.add(parkingPriceTitle);
        }
        for(TariffDetail tariffDetail: details){
            if(tariffDetail==null || tariffDetail.getData()==null || tariffDetail.getData().isEmpty())
                continue;
            for(TariffDetailDatum detailDatum : tariffDetail.getData()){
                setParkingPrice(detailDatum,currency);
            }
        }
        // The category is flattened into its own text view, so each parking category forms a
        // separate block under the parking title.
        OscarTextView parkingDetailData = getPriceValueTextview();
        parkingDetailData.setText(getFlatPricingDisplayData());
        evParkingPriceMainLayout.addView(parkingDetailData);
        // Clearing the caller's list matters: onParkingCostUpdated reuses the same three lists for
        // every tariff entry, and without this, earlier details would be printed again.
        pricingDisplayList.clear();
        details.clear();
    }

    /**
     * method to set parking price for the charging facility
     * @param tariffDetailDatum  model containing tariff detail data
     */
    private void setParkingPrice(TariffDetailDatum tariffDetailDatum,String currency) {
        if (tariffDetailDatum==null)
            return;

        StringBuilder parkingPriceBuilder = new StringBuilder();
        PricingDisplay pricingDisplay = new PricingDisplay();
        ComponentRestrictions componentRestrictions = tariffDetailDatum.getComponentRestrictions();
        setComponentRestriction(parkingPriceBuilder,componentRestrictions,pricingDisplay);

        // A gross price of exactly zero falls back to the net price, and a result of zero or below
        // shows the no-payment text instead of a price.
        double totalGrossCostPrice = tariffDetailDatum.getGrossPrice();

        StringBuilder displayData = new StringBuilder();

        if (tariffDetailDatum.getGrossPrice() == 0) {
            totalGrossCostPrice = tariffDetailDatum.getPrice();
        }
        if (totalGrossCostPrice <= 0) {
            displayData.append(getResources().getString(R.string.Ev_Emsp_No_Payment));
        } else {
            displayData.append(LocaleUtils.displayCurrencyInfoForLocale(getContext(), currency, totalGrossCostPrice));
            displayData.append(" ");
            displayData.append("/");
            displayData.append(" ");
            displayData.append(tariffDetailDatum.getUnit());
            // Only a positive parking price marks the tariff as not free; free parking entries
            // leave the flag as it was.
            isChargingTariffZero =false;
        }

        String priceToDisplay = parkingPriceBuilder.toString();

        // With restrictions, every placeholder becomes the price plus a newline; without them, the
        // price text stands alone.
        if(!StringsUtil.isNullOrEmpty(priceToDisplay))
            displayData = new StringBuilder(priceToDisplay.replace("price_value_placeholder",displayData.toString()+"\n"));

        priceToDisplay = displayData.toString();


        // Each parking entry ends with an extra newline. Example: no restrictions and 2.00 per
        // hour give "<price> / h" plus a newline; a 08:00–18:00 window gives "08:00  -  18:00  :
        // <price> / h" plus two newlines.
        pricingDisplay.setValue(priceToDisplay+"\n");
        pricingDisplayList.add(pricingDisplay);



        isParkingPriceFound = true;

    }

    /**
     *  Shows the tariff data's ChargeModesDetailedAsString in the section related to the mode of charging.
     *
     * @param tariffData the data representing the mode of charging.
     * @param pricingModelEnum the data to check if its For, energy, parking or service.
     *
     */
    private void setPriceChargingMode(TariffData tariffData, PersonalTariffData.PricingModelEnum pricingModelEnum) {
        //setChargingMode

        StringBuilder chargeMode = new StringBuilder();
        // Modes are joined as "A , B , " and the trailing comma is removed by StringsUtil.
        // getChargeMode must not be null, which every caller checks first.
        for(String mode : tariffData.getChargeMode()){
            chargeMode.append(mode);
            chargeMode.append(" ");
            chargeMode.append(", ");
        }

        OscarTextView chargeModeTxv = getPriceTitleTextview();
        chargeModeTxv.setText(StringsUtil.removeTrailingCommaFromString(chargeMode.toString()));
        LinearLayout viewLayoutForPriceDetails;

        // The heading goes into the layout of the matching category; any other enum value returns
        // before the view is added.
        switch (pricingModelEnum) {
            case SERVICE:
                viewLayoutForPriceDetails = evServicePriceMainLayout;
                break;

            case PARKING:
                viewLayoutForPriceDetails = evParkingPriceMainLayout;
                break;

            case ENERGY:
                viewLayoutForPriceDetails = energyPriceDetailMainLayout;
                break;

            case GENERAL:
                viewLayoutForPriceDetails = evGeneralPriceMainLayout;
                break;

            default:
                return;
        }
        viewLayoutForPriceDetails.addView(chargeModeTxv);
    }

    /**
     * method to show ProviderContactDetails of the cpo
     * @param providerContacts model representing the contact data of cpo provider
     */
    private void setProviderInfoDetails(List<Contact> providerContacts) {
        // A new presenter fills the provider view from the contact list and the CPO name that the
        // detail presenter supplies.
        new ProviderInfoPresenter(providerInfoView).fetchProviderInfoDetails(providerContacts,evCoreChargingDetailPresenter.getCpoName());
    }

    /**
     * Set the sendToCar Button status.
     * @param isDetailRetrievedSuccess not used
     * @param buttonStyleEnabled whether send to car is enabled.
     */
    private void setSendToCarButton(boolean isDetailRetrievedSuccess,boolean buttonStyleEnabled) {
        // Enabling also makes the button visible and re-attaches the click listener; disabling
        // only blocks clicks and leaves visibility as it was.
        btnSendtoCar.setButtonStyleEnabled(buttonStyleEnabled);
        if(buttonStyleEnabled) {
            btnSendtoCar.setVisibility(View.VISIBLE);
            btnSendtoCar.setClickable(true);
            btnSendtoCar.setEnabled(true);
            btnSendtoCar.setOnClickListener(this);
        } else {
            btnSendtoCar.setClickable(false);
            btnSendtoCar.setEnabled(false);
        }
    }

    /**
     * method to set the distance between charging station and user
     * @param minDistance distance text
     */
    private void setStationDetailsEvCoreChargingDistanceText(String minDistance) {
        // A blank distance hides the distance text and the divider shared with the duration.
        if (!StringsUtil.isNullOrEmpty(minDistance)) {
            evChargingStationDistanceTv.setText(minDistance);
        } else {
            evChargingStationDistanceTv.setVisibility(GONE);
            evTimeDistanceDevider.setVisibility(GONE);
        }
    }

    /**
     * method to set the time taken for the driver to reach the charging station
     * @param minDuration duration
     */
    private void setStationDetailsEvCoreChargingDurationText(String minDuration) {
        // A blank duration hides the time text and the same shared divider.
        if (!StringsUtil.isNullOrEmpty(minDuration)) {
            evChargingStationTimeTv.setText(minDuration);
        } else {
            evChargingStationTimeTv.setVisibility(GONE);
            evTimeDistanceDevider.setVisibility(GONE);
        }
    }

    /**
     * method to set the distance between charging station and user in mpoi list
     * @param minDistance distance text
     */
    private void setStationListEvCoreChargingDistanceText(String minDistance) {
        // Unlike the details pane, the list header never hides a missing value; it shows the
        // no-data text and keeps the divider visible.
        if (!StringsUtil.isNullOrEmpty(minDistance)) {
            tvDistance.setText(minDistance);
        } else
            tvDistance.setText(getResources().getString(R.string.Global_NoData));
        tvTimeDistanceDivider.setVisibility(VISIBLE);
    }

    /**
     * method to set the time taken for the driver to reach the charging station in mpoi list
     * @param minDuration duration
     */
    private void setStationListEvCoreChargingDurationText(String minDuration) {
        // Same rule as the list distance: a missing duration shows the no-data text, and the
        // divider stays visible.
        if (!StringsUtil.isNullOrEmpty(minDuration)) {
            tvTime.setText(minDuration);
        } else
            tvTime.setText(getResources().getString(R.string.Global_NoData));
        tvTimeDistanceDivider.setVisibility(VISIBLE);
    }

    /**
     * method to set the charging station name
     * @param stationName String containing station name
     */
    private void setStationName(String stationName) {
        // A blank name shows the unknown string, so the name field is never left empty.
        if (!StringsUtil.isNullOrEmpty(stationName)) {
            evTvStationName.setText(stationName);
        } else {
            evTvStationName.setText(R.string.Ev_Emsp_Unknown);
        }
    }

    /**
     * method to set Provider details
     * @param providerName String containing provider name
     */
    private void setStationProviderName(String providerName) {
        // The CPO name row is shown only when there is a name, and hidden otherwise.
        if (!StringsUtil.isNullOrEmpty(providerName)) {
            evStationProviderNameTv.setVisibility(View.VISIBLE);
            evStationProviderNameTv.setText(providerName);
        } else {
            evStationProviderNameTv.setVisibility(GONE);
        }
    }

    /**
     * method to set total number of station and number of available station count
     * @param totalCount  value containing total station available
     * @param freeCount value containing total free station available
     */
    private void setTotalCountAndAvailableCount(int totalCount, int freeCount) {
        // Two formatted resource strings are joined by " | ". Example: 5 stations with 2 free give
        // the total text for 5, then the separator, then the free text for 2.
        String totalStation = String.format(getResources().getString(R.string.Ev_Emsp_Total), totalCount) + " | " +
                String.format(getResources().getString(R.string.Ev_Emsp_Free_Charging_Station), freeCount);
        tvTotalAndFreeStation.setText(totalStation);
    }

    /**
     * method to show popup if the action is not supported like the ev did not have the capability to start the stop
     */
    private void showAlertDialogForRemoteUncapable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.Ev_Emsp_Error_Remote_Access_Title));
        builder.setMessage(getResources().getString(R.string.Ev_Emsp_Error_Remote_Access_Message));
        builder.setPositiveButton(getResources().getString(R.string.Ev_Emsp_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        // The dialog cannot be cancelled, so the OK button is the only way to dismiss it.
        builder.setCancelable(false);
        AlertDialog alert = builder.show();
        // The positive button exists only after show, so the color is applied to the dialog that
        // show returned.
        Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(Color.parseColor("#16A085"));
    }

    /**
     * method to create recycler view list which contains details of all the station
     * @param availableStationList  List<stations>containing the station details
     */
    private void showAvailableList(List<StationsItem> availableStationList) {
        // The list height is the item-height dimension times the entry count, header rows
        // included, so the whole list is laid out inside the outer scroll view. Example: 72 px
        // items and 6 entries give 432 px; nested scrolling is turned off to match.
        int NUMBER_OF_CELLS_PER_ROW = (int) getResources().getDimension(R.dimen.mpoi_item_height);
        stationListRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, NUMBER_OF_CELLS_PER_ROW * availableStationList.size()));
        //Support for smooth scrolling
        stationListRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));

        // This view is passed as the item click listener, so a tap on a station arrives at
        // onItemClicked.
        EvCoreStationAdapter evCoreStationAdapter = new EvCoreStationAdapter(getContext(),
                availableStationList, evCoreChargingDetailPresenter.getCpoName(), this);
        stationListRecyclerView.setAdapter(evCoreStationAdapter);
        stationListRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * method for set the visibility for charging point unlock section to be visible
     */
    private void showChargePointUnlockSection() {
        evChargePointUnlockMessage.setVisibility(View.VISIBLE);
        evChargePointUnlockDivider.setVisibility(View.VISIBLE);
        evChargePointUnlockTitle.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the energy cost for the charging facility.
     */
    private void showEnergyPriceSection() {
        energyPriceDetailMainLayout.setVisibility(View.VISIBLE);
        evTvEnergyPriceTitle.setVisibility(View.VISIBLE);
        evEnergyPriceDivider.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the general price section.
     */
    private void showGeneralPriceSection() {
        evGeneralPriceMainLayout.setVisibility(View.VISIBLE);
        evTvGeneralPriceTitle.setVisibility(View.VISIBLE);
        evGeneralPriceDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Handle with 24 seven open details in the charging details.
     */
    private void showOpenTwentyFourHrs() {
        opentwentyfoursevenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the parking cost for the charging facility.
     */
    private void showParkingPriceSection() {
        evParkingPriceMainLayout.setVisibility(View.VISIBLE);
        evTvParkingPriceTitle.setVisibility(View.VISIBLE);
        evParkingPriceDivider.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the service cost for the charging facility.
     */
    private void showServicePriceSection() {
        evTvServicePriceTitle.setVisibility(View.VISIBLE);
        evServicePriceMainLayout.setVisibility(View.VISIBLE);
        evServicePriceDivider.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the time and distance between the driver and the charging facility.
     */
    private void showStationDetailsTimeDistanceLayout() {
        // Only a layout that is currently GONE is made visible; a null or already visible layout
        // is left alone.
        if (evStationTimeDistanceLayout == null || evStationTimeDistanceLayout.getVisibility() != GONE) {
            return;
        }
        evStationTimeDistanceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * method to show the 'Time' and 'Distance' between the driver and the charging facility in the mpoi list.
     */
    private void showStationListTimeDistanceLayout() {
        evStationListTimeDistanceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * update the realtime view for polling.
     *
     * @param isStartChargingSessionStarted whether the charging session has started or not.
     */
    private void updateRealTimeViewForPolling(boolean isStartChargingSessionStarted) {
        String contentProvider = evCoreChargingDetailPresenter.getContentProvider();

        // Real-time monitoring is driven only for one content-provider code; for any other
        // provider, this method does nothing.
        if (!"NAVINFO".equals(contentProvider)) {
            return;
        }

        if(evRealTimeMonitoringView==null || evRealTimeMonitoringPresenter ==null)
            return;
        // Starting polls the presenter, shows the view and attaches the stored listener. When the
        // monitoring container is visible, the start/stop button check runs again, which hides the
        // button.
        if (isStartChargingSessionStarted) {
            evRealTimeMonitoringPresenter.startRealTimeMonitorPolling();
            evRealTimeMonitoringView.setVisibility(View.VISIBLE);
            evRealTimeMonitoringPresenter.setRealTimeMonitoringListener(evRealTimeMonitoringListener);
            if(evRealTimeMonitoringView.isRealTimeRootContainerVisible())
                handleVisibilityAndRemoteAccessForStartStopButton();
        } else {
            // Stopping ends polling and hides both the inner monitoring container and the view
            // itself.
            evRealTimeMonitoringPresenter.stopRealTimeMonitoring();
            evRealTimeMonitoringView.updateRealTimeMonitoringViewVisibility(View.GONE);
            evRealTimeMonitoringView.setVisibility(View.GONE);
        }

    }

    /**
     * create and set adapter for station list.
     */
    public void createStationsAdapter() {
        // Builds a flat list of a header row plus the AVAILABLE stations, then a header row plus
        // the CHARGING stations. Example: 2 available and 1 charging give 5 entries. Stations in
        // any other availability state are not listed.
        List<StationsItem> listOfStations = new ArrayList<>();
        List<StationsItem> availableStationList = evCoreChargingStationListPresenter.getStationItemList(Availability.AvailabilityEnum.AVAILABLE);
        List<StationsItem> unavailableStationList = evCoreChargingStationListPresenter.getStationItemList(Availability.AvailabilityEnum.CHARGING);

        // A header is added only when its group has stations, so an empty group leaves no orphan
        // title.
        if(availableStationList!=null && !availableStationList.isEmpty()) {
            StationsItem stationsItem = new StationsItem();
            stationsItem.setAvailabilityEnum(Availability.AvailabilityEnum.AVAILABLE);
            stationsItem.setHeaderTitle(getContext().getString(R.string.Ev_Emsp_Available_Charging_Stations));
            stationsItem.setStationItemEnum(StationsItem.StationItemEnum.STATIONHEADER);
            listOfStations.add(stationsItem);
            listOfStations.addAll(availableStationList);
        }

        if(unavailableStationList!=null && !unavailableStationList.isEmpty()){
            StationsItem stationsItem = new StationsItem();
            stationsItem.setAvailabilityEnum(Availability.AvailabilityEnum.CHARGING);
            stationsItem.setHeaderTitle(getContext().getString(R.string.Ev_Emsp_Unavailable_Charging_Stations));
            stationsItem.setStationItemEnum(StationsItem.StationItemEnum.STATIONHEADER);
            listOfStations.add(stationsItem);
            listOfStations.addAll(unavailableStationList);
        }
        showAvailableList(listOfStations);
    }

    /**
     * method to create a new instance of the bundle and set the spa web view url in it
     *
     * @param ecoreWebViewPresenter presenter containing SPA related information
     * @param selectedType the enum holding the information about type of info to be shown in SPA
     * @return returning the bundle containing information obj
     *
     */
    public Bundle getBundleWithUrlForSpa(EvCoreWebViewPresenter ecoreWebViewPresenter, SpaRequestTypes selectedType){
        // The URL is stored under the "web_view_url" key; with a null presenter, the bundle is
        // returned empty.
        Bundle bundle = new Bundle();
        if(ecoreWebViewPresenter !=null){
            bundle.putString("web_view_url",ecoreWebViewPresenter.getSpaWebViewUrl(selectedType));
        }
        return bundle;
    }

    /**
     * returns the current height of the view
     * @return int representing the current height of the view.
     */
    public int getCurrentHeight() {
        // Measured as the divider's top offset within its parent, so the value is meaningful only
        // after layout.
        return mDivider.getTop();
    }

    /**
     * Get the height occupied by the header based on scenario!
     */
    public int getHeaderHeight() {
        // In the list pane, the fixed anchored-height dimension is used; in the details pane, the
        // divider's top offset is used.
        if (mpoiMainLayout.getVisibility() == View.VISIBLE) {
            return (int) getContext().getResources().getDimension(R.dimen.anchored_height);
        }
        return mDivider.getTop();
    }

    /**
     * return the station click publisher instance
     *
     * @return publisher
     */
    public PublishSubject<StationsItem> getStationClickPublisher() {
        return publishSubject;
    }

    /**
     * Returns the height of the Station List Header
     */
    public int getStationListHeaderHeight() {
        return (int) getResources().getDimension(R.dimen.anchored_height);
    }

    /**
     * Update start stop view based on config data
     */
    public void handleVisibilityAndRemoteAccessForStartStopButton() {
        // The button is hidden when eMSP is disabled, in the Japan region, or while the monitoring
        // container is visible.
        if (evCoreChargingDetailPresenter == null)
            return;
        //hide while real time monitoring is shown
        if(!evCoreChargingDetailPresenter.isEmspEnabled() || evCoreChargingDetailPresenter.isRegionJapan()
                || (evRealTimeMonitoringView!=null && evRealTimeMonitoringView.isRealTimeRootContainerVisible())){
            btnChargingSessionStartStop.setVisibility(GONE);
            return;
        }
        // By default, the button is visible with the start text in the disabled style; a station
        // without remote access switches it to the enabled style with the no-remote-access text.
        btnChargingSessionStartStop.setVisibility(VISIBLE);
        btnChargingSessionStartStop.setButtonStyleEnabled(false);
        btnChargingSessionStartStop.setText(R.string.Ev_Emsp_Start_Charge);
        if (evCoreChargingDetailPresenter.isChargeStationHasNoRemoteAccess()) {
            btnChargingSessionStartStop.setButtonStyleEnabled(true);
            btnChargingSessionStartStop.setText(getResources().getString(R.string.Ev_Emsp_No_Remote_Access));
        }
    }

    public void hideBackToPoiMenu() {
        llBackToMenu.setVisibility(View.GONE);
        llBackToMenuDivider.setVisibility(View.GONE);
    }

    public void hideConnectorDotLayout() {
        chargingConnectorDotLayout.setVisibility(View.GONE);
    }

    /**
     * method to hide estimated cost section
     */
    public void hideEstimatedPriceSection(){
            estimatedCostView.hideEstimatedCost();
    }

    /**
     * Handle opening hrs available section
     */
    public void hideOpeningHrsExceptionalClosingSection() {
        // The exceptional opening and exceptional closing sections share one view, so this and
        // hideOpeningHrsExceptionalOpeningSection have the same effect.
        exceptionalHoursView.setVisibility(View.GONE);
    }

    /**
     * Handle opening hrs available section
     */
    public void hideOpeningHrsExceptionalOpeningSection() {
        exceptionalHoursView.setVisibility(View.GONE);
    }

    /**
     * Handle opening hrs available section
     */
    public void hideOpeningHrsRegularSection() {
        regularRegularOpeningHoursView.setVisibility(View.GONE);
    }

    /**
     * hide the pricing details based on the parking, energy, or general price
     */
    public void hidePricingDetails() {
        // Used before switching to another station, so views added for the old station are removed
        // and every found flag starts false.
        hideEnergyPriceSection();
        hideChargingPriceSection();
        hideEstimatedPriceSection();
        hideParkingPriceSection();
        hideGeneralPriceSection();
        hideServicePriceSection();
        hideRescheduleVolume();
    }

    /**
     * method to hide residual volume section
     */
    public void hideRescheduleVolume() {
        evResidualVolume.setVisibility(View.GONE);
    }

    /**
     * check if detail view is visible
     * @return true or False
     */
    public boolean isDetailViewVisible() {
        // Reports the details pane, which onDataUpdated shows and onUpdateStationList hides.
        return (chargingDetailsView.getVisibility() == View.VISIBLE);
    }

    /**
     * check if mpoi view is visible
     * @return true or False
     */
    public boolean isMpoiVisible() {
        return (mpoiMainLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Gets notified if the charging session is authenicating or not!
     * @param isChargingSessionAuthenticating whether the session is authenticating or not
     */
    @Override
    public void onChargingSessionAuthenticating(boolean isChargingSessionAuthenticating) {
        // Both texts go through setButtonText, which shows the no-remote-access text instead when
        // the station lacks remote access.
        if(isChargingSessionAuthenticating){
            btnChargingSessionStartStop.setButtonStyleEnabled(false);
            setButtonText(getResources().getString(R.string.Ev_Emsp_Authentication));
        }
        else{
            btnChargingSessionStartStop.setButtonStyleEnabled(true);
            setButtonText(getResources().getString(R.string.Ev_Emsp_Start_Charge));
        }
    }

    /**
     * update startStop button related to whether charging is started or not!
     * @param isChargingStarted this flag helps to check whether the charging session is started or not!
     */
    @Override
    public void onChargingSessionStarted(boolean isChargingStarted) {
        // The button is made visible and enabled each time, whatever state
        // handleVisibilityAndRemoteAccessForStartStopButton left it in.
        btnChargingSessionStartStop.setVisibility(VISIBLE);
        btnChargingSessionStartStop.setButtonStyleEnabled(true);
        // A stopped session resets the start text and stops real-time monitoring.
        if(!isChargingStarted) {
            setButtonText(getResources().getString(R.string.Ev_Emsp_Start_Charge));
            updateRealTimeViewForPolling(false);
        }
        else {
            // A start-only station gets the remote-stop-not-supported text set directly, bypassing
            // setButtonText, and no polling starts. Any other station gets the stop text and
            // starts polling.
            if (evCoreChargingDetailPresenter.getChargingStationCapabilityEnum().contains("REMOTE_START_CAPABLE")) {
                //start capable but stop not!
                btnChargingSessionStartStop.setText(R.string.Ev_Emsp_Remote_Stop_Not_Supported);
            } else {
                setButtonText(getResources().getString(R.string.Ev_Emsp_Stop_Charge));
                updateRealTimeViewForPolling(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click needs the detail presenter, so clicks before setPresenter are ignored.
        if(evCoreChargingDetailPresenter==null)
            return;
        if (v.getId() == R.id.btn_start_stop) {
            // A manual start/stop marks the flow as not coming from QR scanning before the
            // capability checks run.
            evCoreChargingDetailPresenter.setIsQrScanningFlow(false);
            handleStartStopForRemoteCapability();
        }
        //send to car button clicked
        else if (v.equals(btnSendtoCar)) {

            // Send-to-car acts only when it is enabled; restricted stations get a dialog from the
            // presenter instead of having the address sent.
            if(evCoreChargingDetailPresenter.isSend2CarEnabled()) {
                if (evCoreChargingDetailPresenter.isRestrictedAccess()) {
                    //case: for the restricted access, popup has to be shown and send2car has to be blocked
                    evCoreChargingDetailPresenter.showAlertDialogForRestrictedAccess();
                } else {
                    //case: send2car normal navigation
                    evCoreChargingDetailPresenter.sendAddressToCar();
                }
            }
        }
        //handle the button click which takes to the mpoi menu
        else if(v.getId() == R.id.back_to_multiple_poi_menu){
            // Returning to the location refreshes the presenter with the location item, hides the
            // back link and scrolls the details pane to the top.
            evCoreChargingDetailPresenter.updateData(evCoreChargingDetailPresenter.getLocationItem());
            hideBackToPoiMenu();
            evChargingStationDetailsScrollView.scrollTo(0,0);
        }
        else if(v.getId()== R.id.user_rating_container){
            // The rating web page opens only for one content-provider code, built from a newly
            // created web-view presenter.
            if(!"NAVINFO".equals(evCoreChargingDetailPresenter.getContentProvider())){
                return;
            }
            Bundle bundle = getBundleWithUrlForSpa(new EvCoreWebViewPresenter(getContext()),SpaRequestTypes.USER_RATING);
            EvCoreWebViewPresenter.startSpaWebViewActivity(getContext(),bundle);
        }
    }

    /**
     * method is notified when the charging station detail data is updated.
     */
    @Override
    public void onDataUpdated() {

        // The panes are switched before the presenter check, so even without a presenter, the list
        // pane is hidden.
        mpoiMainLayout.setVisibility(GONE);
        chargingDetailsView.setVisibility(View.VISIBLE);
        if (evCoreChargingDetailPresenter == null)
            return;
        setVisibility(View.VISIBLE);
        evChargingStationDetailsScrollView.scrollTo(0, 0);
        evCoreChargingDetailPresenter.setIsQrScanningFlow(false);
        // The first argument is not read by setSendToCarButton; only the enable flag matters.
        setSendToCarButton(true,evCoreChargingDetailPresenter.isSend2CarEnabled());
        setEvChargingStationDetailAddress(evCoreChargingDetailPresenter.getChargingStationsDetailsAddress());
        setEvChargingStationType(evCoreChargingDetailPresenter.getChargingStationsAccessType());
        setEvChargingStationTime(evCoreChargingDetailPresenter.getisOpenTwentyFourSeven());
        setEvChargingStationProviderName(evCoreChargingDetailPresenter.getChargingStationContentProvider());
        setEvChargePointUnlockMessage(evCoreChargingDetailPresenter.getChargingPointUnlockMessage());
        setStationProviderName(evCoreChargingDetailPresenter.getCpoName());
        setLastEvCoreLastUpdatedTime(evCoreChargingDetailPresenter.getEVSEItemList());
        setProviderInfoDetails(evCoreChargingDetailPresenter.getProviderContactDetails());
        HashMap<String, EmspConnectorDetail> connectorMap = evCoreChargingDetailPresenter.getConnectorDetails();
        // Connectors are fetched in two steps: the presenter's map is converted by the presenter
        // into the list the pager adapter needs.
        connectorDetails = evCoreChargingDetailPresenter.getConnectorDetails(connectorMap);
        createEvCoreConnectorAdapter();
        setStationName(evCoreChargingDetailPresenter.getStationName());
        // Runs after setEvChargingStationTime and overwrites the open-time text with the 24-hour,
        // unknown or see-below text.
        showRegularOpeningHrs(evCoreChargingDetailPresenter.getisOpenTwentyFourSeven());
        showExceptionalOpeningHrs();
        setAndDisplayUserRecommendationViewData();
        setChargingDescriptionViewData();
        setAndDisplayAvailablePrognosisViewData();
        setAndDisplaySurroundingInformation();
        handleVisibilityAndRemoteAccessForStartStopButton();
        setAndDisplayChargingStationPhotos();
        restrictedMessage.setVisibility(evCoreChargingDetailPresenter.isRestrictedAccess() ? VISIBLE : GONE );
        // The cost flags are reset after the sections are filled, so the tariff and estimated-cost
        // callbacks that follow apply to this station.
        isEstimatedCostPresent = false;
        isChargingTariffZero = true;
        // Monitoring is started when the station reports no remote access, and stopped otherwise,
        // still subject to the provider check inside.
        updateRealTimeViewForPolling(evCoreChargingDetailPresenter.isChargeStationHasNoRemoteAccess());
    }

    @Override
    public void onDistanceUpdate(String distance) {
        // Distance goes to the details pane when it is visible, and to the station-list header
        // otherwise.
        if (chargingDetailsView.getVisibility() == View.VISIBLE) {
            showStationDetailsTimeDistanceLayout();
            setStationDetailsEvCoreChargingDistanceText(distance);
        } else {
            onStationListDistanceUpdate(distance);
        }
    }

    /**
     * method to initialise the view for all energy cost available for the charging facility
     * @param tariffDataList List<TariffData> list containing the energy cost data.
     * @param currencyCode currency information
     */
    @Override
    public void onEnergyCostUpdated(List<TariffData> tariffDataList, String currencyCode) {
        // The buffer and the energy section are reset first, so a repeated update does not add
        // views under the old ones.
        pricingDisplayList.clear();
        hideEnergyPriceSection();
        if (tariffDataList == null || tariffDataList.isEmpty())
            return;
        for (TariffData tariffData : tariffDataList) {
            if (tariffData == null)
                continue;
            //parse for charging profile and charge cost details

            if(tariffData.getChargingCostDetails()==null || tariffData.getChargingCostDetails().isEmpty())
                continue;

            if(tariffData.getChargeMode()!=null && !tariffData.getChargeMode().isEmpty()){
                setPriceChargingMode(tariffData,PersonalTariffData.PricingModelEnum.ENERGY);
            }
            for(ChargingCostDetail costDetail: tariffData.getChargingCostDetails()){
                if(costDetail==null || costDetail.getChargingCostData()==null || costDetail.getChargingCostData().isEmpty())
                    continue;
                setEnergyPrice(costDetail.getChargingCostData(),currencyCode);
            }
            // One value view follows each tariff entry's charge-mode heading, so headings and
            // prices appear in pairs in the energy layout.
            OscarTextView energyPriceTextView = getPriceValueTextview();
            energyPriceTextView.setText(getFlatPricingDisplayData());
            energyPriceDetailMainLayout.addView(energyPriceTextView);
            pricingDisplayList.clear();
        }
        // The section is shown only if setEnergyPrice produced at least one entry; otherwise the
        // hide call clears the headings added above.
        if (isEnergyCostFound) {
            showEnergyPriceSection();
        } else {
            hideEnergyPriceSection();
        }
    }

    /**
     * method to update estimated cost
     * @param estimatedCostResponse  estimated cost obj
     */

    @Override
    public void onEstimatedCostUpdated(EstimatedCostResponse estimatedCostResponse) {
        // The flag only needs at least one data element whose first entry has station data; it is
        // never cleared here.
        if (estimatedCostResponse!=null && estimatedCostResponse.getData()!=null && !estimatedCostResponse.getData().isEmpty()
                && estimatedCostResponse.getData().get(0).getStationdata()!=null
                && !estimatedCostResponse.getData().get(0).getStationdata().isEmpty())
            isEstimatedCostPresent = true;

        // The section is shown, filled by a new presenter, then hidden while the tariff still
        // counts as zero. If this arrives before the tariff callbacks,
        // checkAndUpdateChargingTariffVisibility or onPersonalTariffError can show it again later.
        showEstimatedPriceSection();
        new EstimatedCostPresenter(getContext(),estimatedCostView).calculateEstimatedCost(estimatedCostResponse);

        if(isChargingTariffZero)
            hideEstimatedPriceSection();
    }

    public void onEvChargeStationDetailViewCollapsed() {
        // Stops polling when the details sheet collapses; without a monitoring presenter, there is
        // nothing to stop.
        if(evRealTimeMonitoringPresenter ==null)
            return;
        evRealTimeMonitoringPresenter.stopRealTimeMonitoring();
    }

    /**
     * method to update general cost
     * @param tariffDataList tariff detail containined general cost details.
     * @param currencyCode currency details
     */

    @Override
    public void onGeneralCostUpdated(List<TariffData> tariffDataList, String currencyCode) {
        // The section is cleared first; the buffer is cleared per tariff entry below, after that
        // entry's charge-mode heading is added.
        hideGeneralPriceSection();
        if (tariffDataList == null || tariffDataList.isEmpty())
            return;
        for (TariffData tariffData : tariffDataList) {
            if (tariffData == null)
                continue;
            //parse for charging profile and charge cost details
            if(tariffData.getChargeMode()!=null && !tariffData.getChargeMode().isEmpty()){
                setPriceChargingMode(tariffData,PersonalTariffData.PricingModelEnum.GENERAL);
            }
            pricingDisplayList.clear();
            // getTariffDetails is iterated without a null check, so every tariff entry must carry
            // a detail list.
            for(TariffDetail tariffDetail: tariffData.getTariffDetails()){
                if(tariffDetail ==null || StringsUtil.isNullOrEmpty(tariffDetail.getTariffPrcingModelType()))
                    continue;
                // The currency is stored on each detail because setGeneralPrice reads it from the
                // detail, not from a parameter.
                tariffDetail.setCurrency(currencyCode);

                //needs to show based on Flat/Max/Min
                if(PersonalTariffData.TariffPricingModelTypeEnum.FLAT.getValue().equalsIgnoreCase(tariffDetail.getTariffPrcingModelType()))
                    setGeneralPrice(PersonalTariffData.TariffPricingModelTypeEnum.FLAT,tariffDetail);
                else if(PersonalTariffData.TariffPricingModelTypeEnum.MAXIMUMPRICE.getValue().equalsIgnoreCase(tariffDetail.getTariffPrcingModelType()))
                    setGeneralPrice(PersonalTariffData.TariffPricingModelTypeEnum.MAXIMUMPRICE,tariffDetail);
                else if(PersonalTariffData.TariffPricingModelTypeEnum.MINIMUMPRICE.getValue().equalsIgnoreCase(tariffDetail.getTariffPrcingModelType()))
                    setGeneralPrice(PersonalTariffData.TariffPricingModelTypeEnum.MINIMUMPRICE,tariffDetail);
            }
            // One value view follows each tariff entry's charge-mode heading in the general
            // layout.
            OscarTextView evlGeneralPriceData = getPriceValueTextview();
            evlGeneralPriceData.setText(getFlatPricingDisplayData());
            evGeneralPriceMainLayout.addView(evlGeneralPriceData);
            pricingDisplayList.clear();
        }

        if (isGeneralPriceFound) {
            showGeneralPriceSection();
        } else {
            hideGeneralPriceSection();
        }
    }

    /**
     * method to update the view when the user selects a particular station from the station list
     * @param stationsItem station details
     */
    @Override
    public void onItemClicked(StationsItem stationsItem) {
        // Order matters: old price views and flags are cleared, the station is selected, the
        // details are redrawn, the back link appears, and only then is the station published to
        // subscribers.
        hidePricingDetails();
        evCoreChargingDetailPresenter.setSelectedStationItem(stationsItem);
        onDataUpdated();
        showBackToPoiMenu();
        publishSubject.onNext(stationsItem);
    }

    /**
     * method to initialise the view for all parking cost available for the charging facility
     * @param tariffDataList List<TariffData> list containing the parking cost data.
     * @param currencyCode currency information
     */
    @Override
    public void onParkingCostUpdated(List<TariffData> tariffDataList, String currencyCode) {
        // The buffer and the parking section are reset before any parsing.
        pricingDisplayList.clear();
        hideParkingPriceSection();
        if (tariffDataList == null || tariffDataList.isEmpty())
            return;
        // These three lists are created once and reused for every tariff entry; setParkingPrice
        // clears each one after printing it.
        List<TariffDetail> afterChargingPricing = new ArrayList<>();
        List<TariffDetail> duringChargingPricing = new ArrayList<>();
        List<TariffDetail> parkingSessionPricing = new ArrayList<>();
        for (TariffData tariffData : tariffDataList) {
            if (tariffData == null)
                continue;
            //parse for charging profile and charge cost details
            if(tariffData.getTariffDetails()==null || tariffData.getTariffDetails().isEmpty())
                continue;

            if(tariffData.getChargeMode()!=null && !tariffData.getChargeMode().isEmpty()){
                // A charge-mode heading is added only when there is more than one tariff entry, so
                // a single parking tariff shows no mode title.
                if(tariffDataList.size()>1)
                    setPriceChargingMode(tariffData,PersonalTariffData.PricingModelEnum.PARKING);
            }
            for(TariffDetail parkingTariffDetail: tariffData.getTariffDetails()){
                if(parkingTariffDetail ==null || parkingTariffDetail.getData()==null ||
                        parkingTariffDetail.getData().isEmpty() || StringsUtil.isNullOrEmpty(parkingTariffDetail.getTariffPrcingModelType()))
                    continue;
                //parking during charging
                if(PersonalTariffData.TariffParkingPricingEnum.PARKINGDURINGCHARGING.getValue().equalsIgnoreCase(parkingTariffDetail.getTariffPrcingModelType()))
                    duringChargingPricing.add(parkingTariffDetail);
                else if(PersonalTariffData.TariffParkingPricingEnum.PARKINGSESSIONTIME.getValue().equalsIgnoreCase(parkingTariffDetail.getTariffPrcingModelType()))
                    parkingSessionPricing.add(parkingTariffDetail);
                else if(PersonalTariffData.TariffParkingPricingEnum.PARKINGAFTERCHARGING.getValue().equalsIgnoreCase(parkingTariffDetail.getTariffPrcingModelType()))
                    afterChargingPricing.add(parkingTariffDetail);
            }
            // Categories print in this order: session time, during charging, after charging.
            // Example: one during and one after detail give two blocks, the first under the
            // while-charging heading and the second under the after-charging heading.
            setParkingPrice(PersonalTariffData.TariffParkingPricingEnum.PARKINGSESSIONTIME,parkingSessionPricing,currencyCode);
            setParkingPrice(PersonalTariffData.TariffParkingPricingEnum.PARKINGDURINGCHARGING,duringChargingPricing,currencyCode);
            setParkingPrice(PersonalTariffData.TariffParkingPricingEnum.PARKINGAFTERCHARGING,afterChargingPricing,currencyCode);
        }
        if (isParkingPriceFound) {
            showParkingPriceSection();
        } else {
            hideParkingPriceSection();
        }
    }

    /**
     * method to check and update visibility for the charging station
     */
    @Override
    public void onPersonalTariffDataUpdated() {
        // Called after the personal-tariff callbacks, so the found flags and zero flag are final
        // when visibility is decided.
        checkAndUpdateChargingTariffVisibility();
    }

    /**
     * method to handle error for charging session tariff
     */
    @Override
    public void onPersonalTariffError() {
        //consider payment available - incase if API fails.
        isChargingTariffZero =false;
        // After a tariff error, the price is no longer treated as zero, so an estimated cost
        // already received is shown again.
        if(isEstimatedCostPresent)
            showEstimatedPriceSection();
    }

    /**
     * notify to handle real time stop event
     */
    @Override
    public void onRealTimeStopButtonClicked() {
        // The monitoring view's stop button follows the same capability rules as the main
        // start/stop button.
        handleStartStopForRemoteCapability();
    }

    /**
     * method to update residual volume
     * @param residualVolumeData residual price data
     */
    @Override
    public void onResidualVolumeUpdated(ResidualVolumeData residualVolumeData) {
        // The section is shown before a new presenter fills it; hideRescheduleVolume is the
        // matching hide.
        showResidualVolume();
        new ResidualVolumePresenter(evResidualVolume,getContext()).updateResidualVolume(residualVolumeData);
    }

    @Override
    public void onServicePriceUpdate(List<TariffData> tariffDataList, String currencyCode) {
        // Clears the service section; only details whose pricing type equals the SERVICE value are
        // formatted.
        hideServicePriceSection();
        if (tariffDataList == null || tariffDataList.isEmpty())
            return;
        for (TariffData tariffData : tariffDataList) {
            if (tariffData == null)
                continue;
            //parse for charging profile and charge cost details
            if(tariffData.getChargeMode()!=null && !tariffData.getChargeMode().isEmpty()){
                setPriceChargingMode(tariffData,PersonalTariffData.PricingModelEnum.SERVICE);
            }
            pricingDisplayList.clear();
            for(TariffDetail tariffDetail: tariffData.getTariffDetails()){
                if(tariffDetail ==null || StringsUtil.isNullOrEmpty(tariffDetail.getTariffPrcingModelType()))
                    continue;
                tariffDetail.setCurrency(currencyCode);


                // Service prices reuse setGeneralPrice, whose SERVICE case sets the service flag
                // instead of the general flag.
                if(PersonalTariffData.TariffPricingModelTypeEnum.SERVICE.getValue().equalsIgnoreCase(tariffDetail.getTariffPrcingModelType()))
                    setGeneralPrice(PersonalTariffData.TariffPricingModelTypeEnum.SERVICE,tariffDetail);

            }
            // One value view follows each tariff entry's charge-mode heading in the service
            // layout.
            OscarTextView servicePriceTextView = getPriceValueTextview();
            servicePriceTextView.setText(getFlatPricingDisplayData());
            evServicePriceMainLayout.addView(servicePriceTextView);
            pricingDisplayList.clear();
        }

        if (isServiceCostFound) {
            showServicePriceSection();
        } else {
            hideServicePriceSection();
        }
    }



    @Override
    public void onStationListDistanceUpdate(String distance) {
        // Makes the list time/distance row visible before setting the distance text.
        showStationListTimeDistanceLayout();
        setStationListEvCoreChargingDistanceText(distance);
    }

    @Override
    public void onStationListTimeUpdate(String timeDuration) {
        showStationListTimeDistanceLayout();
        setStationListEvCoreChargingDurationText(timeDuration);
    }

    @Override
    public void onStationListUpdate() {
        // Nothing changes without a station list presenter and a non-empty station list.
        if (evCoreChargingStationListPresenter != null && evCoreChargingStationListPresenter.getListOfStations() != null &&
                !evCoreChargingStationListPresenter.getListOfStations().isEmpty()) {
            createStationsAdapter();
            // The total counts every station, while the free count uses only the AVAILABLE list,
            // which must not be null.
            int totalAvailable = evCoreChargingStationListPresenter.getListOfStations().size();
            int freeAvailable = evCoreChargingStationListPresenter.getStationItemList(Availability.AvailabilityEnum.AVAILABLE).size();
            setTotalCountAndAvailableCount(totalAvailable, freeAvailable);
            String locationName = evCoreChargingStationListPresenter.getLocationAddress();
            setLocationAddress(locationName);
        }
    }

    @Override
    public void onTimeUpdate(String time) {
        // Time goes to the details pane when it is visible, and to the station-list header
        // otherwise.
        if (chargingDetailsView.getVisibility() == View.VISIBLE) {
            showStationDetailsTimeDistanceLayout();
            setStationDetailsEvCoreChargingDurationText(time);
        } else {
            onStationListTimeUpdate(time);
        }
    }

    /**
     * method to show the View for list of station associated with the location
     */
    @Override
    public void onUpdateStationList(List<StationsItem> stationItemList) {
        // The list pane is shown and the station list presenter is refreshed from the detail
        // presenter's location item; the passed list itself is not read, and both presenters must
        // be set.
        mpoiMainLayout.setVisibility(View.VISIBLE);
        chargingDetailsView.setVisibility(GONE);
        evCoreChargingStationListPresenter.updateData(evCoreChargingDetailPresenter.getLocationItem());
        String locationName = evCoreChargingStationListPresenter.getLocationAddress();
        setLocationAddress(locationName);
    }

    /**
     * Update start stop button to enable or disable clickable
     *
     * @param isButtonStyleEnabled true for start stop button enabled for click
     */
    public void setBtnStatusStartStopChargingButton(boolean isButtonStyleEnabled) {
        // Clickable, enabled and style flags change together, so the button looks and behaves the
        // same.
        if(btnChargingSessionStartStop==null)
            return;
        btnChargingSessionStartStop.setClickable(isButtonStyleEnabled);
        btnChargingSessionStartStop.setEnabled(isButtonStyleEnabled);
        btnChargingSessionStartStop.setButtonStyleEnabled(isButtonStyleEnabled);
    }

    /**
     * Sets text for button start/stop
     *
     * @param text start/stop
     */
    public void setButtonText(String text) {
        if (StringsUtil.isNullOrEmpty(text))
            return;
        // A station without remote access always gets the no-remote-access text in the enabled
        // style, whatever text was requested; the detail presenter must be set.
        if (evCoreChargingDetailPresenter.isChargeStationHasNoRemoteAccess()) {
            btnChargingSessionStartStop.setButtonStyleEnabled(true);
            btnChargingSessionStartStop.setText(getResources().getString(R.string.Ev_Emsp_No_Remote_Access));
        } else
            btnChargingSessionStartStop.setText(text);
    }

    public void setIsBlockedScrollView(boolean isBlockedScrollView){
        // Blocking also scrolls smoothly back to the top, so the locked view rests at its header.
        this.isBlockedScrollView = isBlockedScrollView;
        if(isBlockedScrollView)
            setSmoothScrollTo(0,0);
    }

    /**
     * method to set the presenter information and create an instance of the station list.
     *
     * @param evCoreChargingDetailPresenter the presenter used witht the station charging view.
     */
    public void setPresenter(EvCoreChargingDetailPresenter evCoreChargingDetailPresenter, Activity activity) {
        // Re-inflates the layout, replacing any state built earlier, then stores the presenter and
        // creates a new list presenter.
        initView();
        this.evCoreChargingDetailPresenter = evCoreChargingDetailPresenter;
        evCoreChargingStationListPresenter = new EvCoreChargingStationListPresenter(getContext(), this);
        // Only an AppCompatActivity supplies a fragment manager; any other activity leaves the
        // previous value, which may be null.
        if (activity instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        }
    }

    /**
     * method to set the presenter information and create an instance of the station list.
     *
     * @param evCoreChargingDetailPresenter the presenter used witht the station charging view.
     */
    public void setPresenter(EvCoreChargingDetailPresenter evCoreChargingDetailPresenter, Fragment fragment) {
        initView();
        this.evCoreChargingDetailPresenter = evCoreChargingDetailPresenter;
        evCoreChargingStationListPresenter = new EvCoreChargingStationListPresenter(getContext(), this);

        // With a null fragment, the previous fragment manager is kept, so the connector pager may
        // stay hidden.
        if (fragment == null)
            return;
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * method to set the presenter information and create an instance of the station list.
     *
     * @param evCoreChargingDetailPresenter the presenter used witht the station charging view.
     */
    public void setPresenter(EvCoreChargingDetailPresenter evCoreChargingDetailPresenter, FragmentManager fragmentManager) {
        initView();
        this.evCoreChargingDetailPresenter = evCoreChargingDetailPresenter;
        evCoreChargingStationListPresenter = new EvCoreChargingStationListPresenter(getContext(), this);
        // A null manager leaves the previous one in place instead of clearing it.
        if(fragmentManager ==null)
            return;
        this.fragmentManager = fragmentManager;
    }


    public void setRealTimeMonitoringListener(IEvRealTimeMonitoringListener evRealTimeMonitoringListener) {
       // Stored only; updateRealTimeViewForPolling passes it to the monitoring presenter when
       // polling next starts.
       this.evRealTimeMonitoringListener = evRealTimeMonitoringListener;
    }

    /**
     * method to smoothly scroll the details view to the given position
     * @param x int x position
     * @param y int y position
     *
    */
    public void setSmoothScrollTo(int x, int y) {
        // Scrolls the inner details scroll view, not this layout, and works even while touch
        // scrolling is blocked.
        evChargingStationDetailsScrollView.smoothScrollTo(x, y);
    }


    public void showBackToPoiMenu() {
        llBackToMenu.setVisibility(View.VISIBLE);
        llBackToMenuDivider.setVisibility(View.VISIBLE);
    }

    /**
     * method to show estimated cost section
     */
    public void showEstimatedPriceSection(){
        // Delegates to the estimated-cost view, which controls its own visibility.
        estimatedCostView.showEstimatedCost();

    }

    /**
     * method that helps to show the exceptional openingHours of the charging Station.
     */
    public void showExceptionalOpeningHrs() {
        List<ExceptionalClosing> exceptionalClosingHrs = evCoreChargingDetailPresenter.getExceptionalClosingHrs();
        List<ExceptionalOpening> exceptionalOpeningHrs = evCoreChargingDetailPresenter.getExceptionalOpeningHrs();
        // Both lists are dereferenced, so the presenter must return non-null lists; the section is
        // hidden only when both are empty.
        if (exceptionalClosingHrs.isEmpty() && exceptionalOpeningHrs.isEmpty()) {
            hideOpeningHrsExceptionalOpeningSection();
        } else {
            setEvCoreChargingOpeningHrsExceptionalOpening(exceptionalClosingHrs, exceptionalOpeningHrs);
        }
    }

    /**
     * Opening and closing share the same exceptional-hours view, so both show methods do the same
     * thing.
     */
    public void showOpeningHrsExceptionalClosingSection() {
        exceptionalHoursView.setVisibility(View.VISIBLE);
    }

    public void showOpeningHrsExceptionalOpeningSection() {
        exceptionalHoursView.setVisibility(View.VISIBLE);
    }

    public void showOpeningHrsRegularSection() {
        regularRegularOpeningHoursView.setVisibility(View.VISIBLE);
    }

    /**
     * Decides the open-time text and which hours view appears: 24-hour stations show the 24/7
     * layout and hide regular hours, an empty regular list shows the layout with the unknown text,
     * and a non-empty list fills the regular view with a see-below text. Unboxing requires a
     * non-null argument.
     */
    public void showRegularOpeningHrs(Boolean is24OpenTime) {
        //Handle 24 hrs open time
        if (is24OpenTime) {
            showOpenTwentyFourHrs();
            evChargingStationOpenTime.setText(getContext().getString(R.string.Ev_Emsp_Station_24_Open_Time));
            hideOpeningHrsRegularSection();
        } else {
            //Get the durational basis station details from VM
            List<RegularOpening> regularOpeningHoursList = evCoreChargingDetailPresenter.getRegularOpeningHrs();
            // A missing or empty list is treated like unknown hours; the 24/7 layout is still
            // shown, with the unknown text.
            if (regularOpeningHoursList == null || regularOpeningHoursList.isEmpty()) {
                showOpenTwentyFourHrs();
                evChargingStationOpenTime.setText(getContext().getString(R.string.Ev_Emsp_Unknown));
            } else {
                setEvCoreChargingOpeningHrsRegular(regularOpeningHoursList);
                evChargingStationOpenTime.setText(getContext().getString(R.string.Ev_Emsp_Details_See_Below));
            }
        }
    }

    /**
     * method to show residual volume
     */
    public void showResidualVolume(){
        // Called by onResidualVolumeUpdated before the data is filled in.
        evResidualVolume.setVisibility(View.VISIBLE);
    }
}
