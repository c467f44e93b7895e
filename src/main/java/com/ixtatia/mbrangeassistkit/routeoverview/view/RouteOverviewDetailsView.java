/*
 * Shows the summary panel for a calculated route: an address line, total travel time and distance,
 * charging time with stop count, a non-scrolling list of route stops, a provider label and a
 * send-to-car button. updateRouteOverviewData is the main entry: it stores the details, sets the
 * button state, fills the text lines, sizes the list to fit every row, writes the car address into
 * the first item, hands the list to the adapter and asks the presenter to handle the provider
 * name. The presenter answers through showProviderName or hideProviderName on this view.
 * setCarAddress re-runs the update with the stored details, and button clicks are passed on to the
 * send-to-car listener.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.routeoverview.IRouteOverviewDetailsListener;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverview;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverviewDetails;
import com.ixtatia.mbrangeassistkit.routeoverview.presenter.RouteOverviewDetailsPresenter;
import com.ixtatia.mbrangeassistkit.sendtocar.IEvRangeAssistSendToCar;
import com.ixtatia.mbrangeassistkit.util.AddressTransformer;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mbrangeassistkit.util.OscarButton;
import com.ixtatia.mbrangeassistkit.util.TimeDistanceUtils;
import com.ixtatia.mbrangeassistkit.util.view.RangeAssistTextView;

import java.util.ArrayList;
import java.util.List;

public class RouteOverviewDetailsView extends LinearLayout implements View.OnClickListener, IRouteOverviewDetailsListener {

    /**
     * Car address text built in setCarAddress; it stays null until then, and getCarAddressString
     * turns null into the no-data text.
     */
    private String carLocation;

    private View headerDivider;

    /**
     * Last details passed to updateRouteOverviewData, kept so setCarAddress can redraw with a new
     * car address; it may be null.
     */
    private RouteOverviewDetails routeOverviewDetails;

    private OscarButton btnSendToCar;

    private RangeAssistTextView txvLocationFirstLine;

    private RangeAssistTextView txvLocationSecondLine;

    private RecyclerView rcvRouteOverviewDetailView;

    /**
     * Optional receiver for button clicks; while it is null, onClick does nothing.
     */
    private IEvRangeAssistSendToCar evRangeAssistSendToCarResponse;

    private RouteOverviewAdapter routeOverviewAdapter;

    private Context context;

    private RouteOverviewDetailsPresenter presenter;

    private RangeAssistTextView txvRouteCalculationSupport;

    private RangeAssistTextView txvRouteInformation;

    private View routeCalculationDivider;

    private RangeAssistTextView addressView;
    private EvRangeAssistLocalDao preferences;

    /**
     * Every constructor stores the context before init runs, because init and the views it builds
     * read this field.
     */
    public RouteOverviewDetailsView(final Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RouteOverviewDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RouteOverviewDetailsView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private String getCarAddressString() {
        if (carLocation == null) {
            return context.getString(R.string.Global_NoData);
        }
        return carLocation;
    }

    /**
     * Colors the whole provider name and sets it in the demibold font loaded from assets; the
     * typeface is loaded again on each call.
     */
    @NonNull
    private Spannable getSpannableProviderName(final String providerName) {
        final Typeface semiBoldProviderText = Typeface.createFromAsset(getContext().getAssets(), getContext().getResources().getString(R.string.font_oscar_demibold));
        final Spannable providerNameSpan = new SpannableStringBuilder(providerName);
        providerNameSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainBlue)), 0, providerName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        providerNameSpan.setSpan(new CalligraphyTypefaceSpan(semiBoldProviderText), 0, providerName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return providerNameSpan;
    }

    /**
     * The layout must be inflated before initializeViews, since its lookups search the inflated
     * children. The presenter is given this view as its listener, and preferences must be set
     * before any update reads the distance unit.
     */
    private void init() {
        inflate(getContext(), R.layout.route_overview_details_view, this);
        initializeViews();
        presenter = new RouteOverviewDetailsPresenter(this);
        preferences = EvRangeAssistLocalDao.getInstance(context);
    }

    /**
     * The adapter starts with an empty list so the RecyclerView has an adapter before any data
     * arrives. Vertical scrolling and nested scrolling are turned off, so the list never scrolls
     * on its own; updateRouteOverviewData sets its height to fit every row.
     */
    private void initializeRecyclerview() {
        List<RouteOverview> list = new ArrayList<>();
        routeOverviewAdapter = new RouteOverviewAdapter(list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcvRouteOverviewDetailView.setLayoutManager(linearLayoutManager);
        rcvRouteOverviewDetailView.setAdapter(routeOverviewAdapter);
        rcvRouteOverviewDetailView.setItemAnimator(new DefaultItemAnimator());
        rcvRouteOverviewDetailView.setNestedScrollingEnabled(false);
        rcvRouteOverviewDetailView.setFocusable(false);
    }

    /**
     * Also registers this view as the button's click listener, which onClick relies on.
     */
    private void initializeViews() {
        addressView = findViewById(R.id.route_overview_details_address);
        txvLocationFirstLine = findViewById(R.id.txv_location_first_line);
        txvLocationSecondLine = findViewById(R.id.txv_location_second_line);
        txvRouteInformation = findViewById(R.id.txv_route_information);
        rcvRouteOverviewDetailView = findViewById(R.id.rcv_route_overview);
        txvRouteCalculationSupport = findViewById(R.id.content_provided_by_Text);
        routeCalculationDivider = findViewById(R.id.divider_provider);
        headerDivider = findViewById(R.id.divider);
        btnSendToCar = findViewById(R.id.btn_send_to_car);
        btnSendToCar.setOnClickListener(this);

        initializeRecyclerview();
    }

    /**
     * Builds the label, ": " and the total charging time, then appends a stop phrase. A count of
     * exactly 1 picks the singular format; any other count, including 0 or 3, picks the plural
     * one. Both formats receive the count as their argument.
     */
    private void showFormattedStopDetails(final RouteOverviewDetails routeOverviewDetails) {
        String stopDetails = getResources().getString(R.string.Ev_Range_Assist_charge_time) + ": " + routeOverviewDetails.getTotalChargingTime();
        stopDetails += (routeOverviewDetails.getNumberOfStops() == 1 ? String.format(getResources().getString(R.string.Ev_Range_Assist_one_stop_to_route), routeOverviewDetails.getNumberOfStops()) : String.format(getResources().getString(R.string.Ev_Range_Assist_multiple_stops_to_route), routeOverviewDetails.getNumberOfStops()));
        txvLocationSecondLine.setText(stopDetails);
    }

    /**
     * Builds the label, ": ", the formatted total time, and then the distance in miles or
     * kilometres, following the user's unit preference. The distance text is added right after the
     * time with no separator in between.
     */
    private void showFormattedTravelDetails(final RouteOverviewDetails routeOverviewDetails) {
        String travelDetails = getResources().getString(R.string.Ev_Range_Assist_total_time) + ": " +
                routeOverviewDetails.getTotalTravelTimeFormatted() +
                (preferences.getUserDistanceUnitMiles() ?
                       TimeDistanceUtils.convertMeterToMiles( routeOverviewDetails.getTotalTravelDistance()):
                        TimeDistanceUtils.convertMeterToKM(routeOverviewDetails.getTotalTravelDistance()));
        final Typeface semiBold = Typeface.createFromAsset(getContext().getAssets(), getContext().getResources().getString(R.string.font_oscar_demibold));
        final Spannable travelDetailsSpan = new SpannableStringBuilder(travelDetails);
        // The bold range starts at label length + 2 and ends at label length + formatted time
        // length + 2. For example, a 10-char label and a 5-char time give 12 to 17. Changing the
        // ": " separator or adding text before the time moves the range.
        travelDetailsSpan.setSpan(new CalligraphyTypefaceSpan(semiBold), (getResources().getString(R.string.Ev_Range_Assist_total_time).length() + 2), (getResources().getString(R.string.Ev_Range_Assist_total_time).length() + routeOverviewDetails.getTotalTravelTimeFormatted().length() + 2), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        txvLocationFirstLine.setText(travelDetailsSpan);
    }

    /**
     * Adds the xxl margin, rounded to pixels, to the divider's bottom edge. It returns a useful
     * value only after layout, because getBottom is 0 before the view has been laid out.
     */
    public int getHeaderHeight() {
        return headerDivider.getBottom() + Math.round(getResources().getDimension(R.dimen.margin_xxl));
    }

    /**
     * Uses the divider's top edge, so the result leaves out the divider itself and the margin that
     * getHeaderHeight adds.
     */
    public int getHeaderHeightWithoutMoovel() {
        return headerDivider.getTop();
    }

    /**
     * Writes the support label, a space, and then the no-data text, styled like a provider name.
     * Unlike showProviderName, it does not change the divider's visibility.
     */
    @Override
    public void hideProviderName() {
        txvRouteCalculationSupport.setText(getResources().getString(R.string.Ev_Range_Assist_Route_Calculation_Support));
        txvRouteCalculationSupport.append(" ");
        txvRouteCalculationSupport.append(getSpannableProviderName(getResources().getString(R.string.Global_NoData)));
    }

    @Override
    public void onClick(final View v) {
        if (v == btnSendToCar && evRangeAssistSendToCarResponse != null) {
            evRangeAssistSendToCarResponse.sendToCarRequested();
        }
    }

    /**
     * If no details are stored yet, the update only sets the button state; the new carLocation is
     * used on the next update that carries details.
     */
    public void setCarAddress(final String carName, final Address carAddress, final boolean isCarOnline) {
        carLocation = AddressTransformer.toAddressString(carName, carAddress);
        updateRouteOverviewData(routeOverviewDetails, isCarOnline);
    }

    public void setSendToCarListener(IEvRangeAssistSendToCar evRangeAssistSendToCarResponse) {
        this.evRangeAssistSendToCarResponse = evRangeAssistSendToCarResponse;
    }

    /**
     * Makes the divider visible and appends the styled name straight after the label, with no
     * space in between.
     */
    @Override
    public void showProviderName(final String providerName) {
        routeCalculationDivider.setVisibility(VISIBLE);
        txvRouteCalculationSupport.setText(getResources().getString(R.string.Ev_Range_Assist_Route_Calculation_Support));
        txvRouteCalculationSupport.append(getSpannableProviderName(providerName));
    }

    /**
     * When the details are null, only the button state changes before returning, so the text and
     * the list keep whatever they showed last.
     */
    public void updateRouteOverviewData(RouteOverviewDetails routeOverviewDetails, final boolean isCarOnline) {
        this.routeOverviewDetails = routeOverviewDetails;
        btnSendToCar.setButtonStyleEnabled(isCarOnline);

        if (routeOverviewDetails == null) {
            return;
        }

        addressView.setText(routeOverviewDetails.getLocationSummary());

        showFormattedTravelDetails(routeOverviewDetails);
        showFormattedStopDetails(routeOverviewDetails);

        txvRouteInformation.setVisibility(VISIBLE);
        rcvRouteOverviewDetailView.setVisibility(VISIBLE);

        // Height is (items - 1) rows plus one last-row height. For example, 3 items with an 80px
        // row and a 60px last row give 2 * 80 + 60 = 220px. The code expects at least one item
        // here and on the next line.
        rcvRouteOverviewDetailView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (getResources().getDimensionPixelOffset(R.dimen.row_height_route_overview) * (routeOverviewDetails.getRouteOverviews().size() - 1) + getResources().getDimensionPixelOffset(R.dimen.last_row_height_route_overview))));

        // Only the first item gets the car address; RouteOverviewHolder shows it on rows of origin
        // type.
        routeOverviewDetails.getRouteOverviews().get(0).setCarAddress(getCarAddressString());

        // Passes the same list object to the adapter, so the item changed above is the one that
        // gets drawn.
        routeOverviewAdapter.updateData(routeOverviewDetails.getRouteOverviews());

        /* When the route changes then reset the provider label */
        presenter.handleProviderDetails(routeOverviewDetails.getProviderName());
    }
}
