/*
 * Renders trip options between two coordinates as a vertical list and acts as the view half of a
 * presenter pair. loadTrips hands the coordinates to MoovelContentPresenter, which answers through
 * the IMoovelContentListener callbacks showLoading, showTrips, showEmptyState and setTripsLink.
 * Each trip becomes an inflated row with duration, price, start and end times, a type label and a
 * strip of vehicle icons. The strip ends with a divider and a more icon once it would pass the
 * screen width or reach a fixed step count. A disclaimer block with a clickable link closes the
 * list, and setParent must supply the MoovelDetailsView before any callback arrives.
 */
package com.ixtatia.mm.android.location.moovel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.moovel.model.Price;
import com.ixtatia.mm.android.location.moovel.model.Step;
import com.ixtatia.mm.android.location.moovel.model.Trip;
import com.ixtatia.mm.android.location.moovel.presenter.IMoovelContentListener;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelContentPresenter;
import com.ixtatia.mm.android.onboarding.ClickableSpanNoUnderline;
import com.ixtatia.mm.android.view.LoadingSpinner;
import com.ixtatia.mm.android.view.textviews.OscarTextView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

import org.pmw.tinylog.Logger;

public class MoovelContentView extends LinearLayout implements IMoovelContentListener {

    private Context context;

    /**
     * Created in the constructor with this view as its listener; it also holds the pending flag
     * that showTrips sets and createDisclaimerView reads.
     */
    private MoovelContentPresenter presenter;

    /**
     * Null until setParent is called; setTripsLink, showTrips, setLoading and showEmptyState all
     * dereference it.
     */
    private MoovelDetailsView detailsView;

    /**
     * Bound in init; after showTrips it holds one child per trip plus a trailing disclaimer.
     */
    @BindView(R.id.moovel_trips_container)
    ViewGroup moovelTripsContainer;

    @BindView(R.id.moovel_no_results_available)
    TextView noResultsView;

    @BindView(R.id.moovel_spinner)
    LoadingSpinner loadingSpinner;

    public MoovelContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The presenter is wired first and init runs last, because the @BindView fields stay null
        // until ButterKnife.bind.
        this.presenter = new MoovelContentPresenter();
        presenter.setView(this);

        init();
    }

    /**
     * Inflates one trip row without attaching it (attachToRoot false), so showTrips decides where
     * it goes; the text fields come from the trip, the label from buildTripTypeText and the icon
     * strip from appendSteps.
     */
    private View createTripView(Trip trip) {

        View tripLayout = LayoutInflater.from(this.context).inflate(R.layout.layout_moovel_trip, this, false);

        TextView travelTime = (TextView) tripLayout.findViewById(R.id.trip_travel_time);
        travelTime.setText(trip.duration());
        TextView travelPrice = (TextView) tripLayout.findViewById(R.id.trip_travel_price);
        travelPrice.setText(formatPrice(trip.getPrice()));
        TextView travelDuration = (TextView) tripLayout.findViewById(R.id.trip_travel_duration);
        travelDuration.setText(trip.getStartEndTimes());

        TextView travelType = (TextView) tripLayout.findViewById(R.id.trip_travel_type);
        travelType.setText(buildTripTypeText(trip));

        appendSteps(tripLayout, trip);

        return tripLayout;
    }

    /**
     * A null price becomes an empty string, so the row shows nothing for it.
     */
    private String formatPrice(Price price) {
        return price != null ? price.toString() : "";
    }

    /**
     * Adds one icon per step with a known vehicle type, with arrow dividers between them; steps of
     * unknown type add nothing but still advance the index. Example: with three steps where the
     * second is unknown, the strip shows icon, divider, icon. Before each step, and again after it
     * when more remain, addOverflowIfFull may close the strip and end the method.
     */
    private void appendSteps(View tripLayout, Trip trip) {

        if (!trip.hasSteps()) {
            return;
        }

        LinearLayout tripSteps = (LinearLayout) tripLayout.findViewById(R.id.trip_steps);
        try {
            Iterator<Step> iterator = trip.getSteps().iterator();
            int step = 0;
            // The first icon actually drawn gets no leading divider, even when earlier steps were
            // skipped.
            boolean isFirst = true;
            while (iterator.hasNext()) {
                Step currentStep = iterator.next();
                // dont add more steps if view can not display more icons
                if (addOverflowIfFull(tripSteps, step)) {
                    return;
                }

                if (currentStep.knownVehicleType()) {
                    if (!isFirst) {
                        LinearLayout divider = new LinearLayout(this.context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                        params.setMargins(16, 0, 16, 0);
                        divider.setLayoutParams(params);
                        divider.setGravity(Gravity.CENTER_VERTICAL);
                        ImageView dividerImage = new ImageView(this.context);
                        dividerImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_divider_arrow));
                        dividerImage.setScaleType(ImageView.ScaleType.CENTER);
                        divider.addView(dividerImage);
                        tripSteps.addView(divider);
                    }

                    ImageView transportImage = new ImageView(this.context);
                    transportImage.setImageDrawable(this.context.getResources().getDrawable(currentStep.getVehicleType().getIconResId()));
                    transportImage.setScaleType(ImageView.ScaleType.CENTER);
                    tripSteps.addView(transportImage);
                    isFirst = false;
                }

                // dont add more steps if view can not display more icons
                if (iterator.hasNext() && addOverflowIfFull(tripSteps, step)) {
                    return;
                }

                // Stops at the last index of the step list, so no overflow check runs after the
                // final step.
                if (step == trip.getSteps().size() - 1) {
                    return;
                }
                step++;
            }
        }
        catch (NullPointerException ex) {
            Logger.error("Exception in appendSteps", ex);
        }


    }

    /**
     * Closes an icon strip: the same arrow divider used between steps, then a bottom-aligned more
     * icon raised by a 28-pixel bottom margin.
     */
    private void appendDividerAndMore(LinearLayout tripSteps) {
        LinearLayout divider = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.setMargins(16, 0, 16, 0);
        divider.setLayoutParams(params);
        divider.setGravity(Gravity.CENTER_VERTICAL);
        ImageView dividerImage = new ImageView(this.context);
        dividerImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_divider_arrow));
        dividerImage.setScaleType(ImageView.ScaleType.CENTER);
        divider.addView(dividerImage);
        tripSteps.addView(divider);

        LinearLayout moreDiv = new LinearLayout(this.context);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        moreParams.setMargins(0, 0, 0, 28);
        moreDiv.setLayoutParams(moreParams);
        moreDiv.setGravity(Gravity.BOTTOM);
        ImageView more = new ImageView(this.context);
        more.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_more));
        more.setScaleType(ImageView.ScaleType.CENTER);
        moreDiv.addView(more);
        tripSteps.addView(moreDiv);
    }

    /**
     * Checked before each step, so only indices 0 to 7 get icons before the strip is cut off.
     */
    private boolean isStepLimitReached(int index) {
        return index == 8;
    }

    private boolean isWidthExceeded(int stepWidth, int viewWidth) {
        return stepWidth >= viewWidth;
    }

    /**
     * Measures the strip unconstrained (a spec of 0 is UNSPECIFIED) and compares its width in dp
     * with the screen width in dp minus a density-based allowance. When either the width or the
     * step limit is hit it appends the divider and more icon and returns true; otherwise it adds
     * nothing and returns false.
     */
    private boolean addOverflowIfFull(LinearLayout tripSteps, int index){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // View.getDisplay() returns null until the view is attached to a window, so this and the
        // other display lookups need an attached view.
        Display display = getDisplay();
        display.getMetrics(displaymetrics);

        float screenWidth = displaymetrics.widthPixels / getResources().getDisplayMetrics().density;
        tripSteps.measure(0, 0);
        int stepWidth = (int)(tripSteps.getMeasuredWidth() / getResources().getDisplayMetrics().density);

        float density = getResources().getDisplayMetrics().density;
        int viewWidth = (int) screenWidth;
        // Example: 1080 px at density 2.5 gives 432 dp and staticWidth (int) 15.0 = 15, so the
        // 2-to-3 branch leaves viewWidth = 432 - 40 - 15 = 377, and a strip of 377 dp or more
        // counts as full. Densities above 4.0 match no branch and keep the whole screen width.
        int staticWidth = (int) (6.0 * density);
        // correction depending on screen density
        if (density <= 2.0) {
            viewWidth -= 20;
            viewWidth -= staticWidth;
        }
        if (density > 2.0 && density <= 3.0) {
            viewWidth -= 40;
            viewWidth -= staticWidth;
        }
        if (density > 3.0 && density <= 4.0) {
            viewWidth -= 60;
            viewWidth -= staticWidth;
        }

        boolean stepLimitReached = isStepLimitReached(index);
        boolean widthExceeded = isWidthExceeded(stepWidth, viewWidth);

        if (widthExceeded || stepLimitReached) {
            appendDividerAndMore(tripSteps);
            return true;
        }
        return false;
    }

    /**
     * Empty for a trip without steps, the vehicle label for a single step, the car sharing string
     * when the second step is in car sharing mode, and otherwise the departure time in minutes
     * followed by a space and the minutes abbreviation.
     */
    private String buildTripTypeText(Trip trip) {
        if (!trip.hasSteps()) {
            return "";
        }

        if (trip.getSteps().size() == 1) {
            return trip.getSteps().get(0).getVehicleLabel();
        }

        if (trip.getSteps().get(1).isCarSharingMode()) {
            return getResources().getString(R.string.Moovel_car_sharing);
        }

        return getResources().getString(R.string.Moovel_departure_in_Android, trip.getDepartureTimeInMinutes())
                + " " + getResources().getString(R.string.Units_Abbreviation_Minutes);
    }

    /**
     * The provider icon shows only when the presenter's pending flag is set, which showTrips does
     * before calling this for any trip whose isGoogle() is true.
     */
    private View createDisclaimerView() {
        View disclaimerLayout = LayoutInflater.from(context).inflate(R.layout.layout_moovel_disclaimer, this, false);
        OscarTextView disclaimerInfo = (OscarTextView) disclaimerLayout.findViewById(R.id.moovel_disclaimer_webview);
        ImageView googleIcon = (ImageView) disclaimerLayout.findViewById(R.id.moovel_provider_google);


        // Check if a condition was pending in order to show the google moovel disclaimer
        int pendingVisibility = presenter.getPending()? View.VISIBLE:View.GONE;
        googleIcon.setVisibility(pendingVisibility);
        // Tapping the span fires an ACTION_VIEW intent for the price page, started from the view's
        // context.
        ClickableSpanNoUnderline clickableLinkout = new ClickableSpanNoUnderline(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.moovel.com/de/de/price"));
                context.startActivity(intent);
            }
        };
        String linkoutText = getDisclaimerStringAsHtml();
        disclaimerInfo.setText(Html.fromHtml(linkoutText));
        // The span is tied to the linkout phrase inside the rendered text;
        // getDisclaimerStringAsHtml formats that same phrase into the main disclaimer so it can be
        // found.
        disclaimerInfo.setLinkSpan(getResources().getString(R.string.Moovel_price_information_disclaimer_linkout),clickableLinkout);
        return disclaimerLayout;
    }

    /**
     * Joins the provided-by line, formatted with a line break tag, and the main disclaimer with
     * the linkout phrase substituted in, separated by two breaks for Html.fromHtml.
     */
    private String getDisclaimerStringAsHtml(){
        String providedBy = context.getResources().getString(R.string.Moovel_provided_by_disclaimer_Android, "<br/>");
        String disclaimer = context.getResources().getString(R.string.Moovel_price_information_disclaimer_linkout);
        String disclaimerText = context.getResources().getString(R.string.Moovel_price_information_disclaimer_main_Android, disclaimer);

        return providedBy + "<br/><br/>" + disclaimerText;
    }

    /**
     * Inflates the content layout into this LinearLayout, binds the annotated fields, then injects
     * dependencies from the application's location component.
     */
    public void init() {
        inflate(getContext(), R.layout.moovel_content_view, this);
        ButterKnife.bind(this);
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    /**
     * Only starts the request; results arrive later through the listener methods below.
     */
    public void loadTrips(final LatLng start, final LatLng end) {
        presenter.loadTrips(start, end);
    }

    @Override
    public void setTripsLink(String moovelUrl) {
        detailsView.setTripsLink(moovelUrl);
    }

    @Override
    public void showTrips(List<Trip> trips) {
        // Hides the spinner so the container shows again, then rebuilds it; the pending flag is
        // raised inside the loop, so it is already set when the disclaimer is built after the last
        // trip.
        setLoading(false);

        moovelTripsContainer.removeAllViews();
        for(Trip trip : trips){
                moovelTripsContainer.addView(createTripView(trip));
            // Check if trip contains a google entry
            if( trip.isGoogle() )
                presenter.setPending(true);
        }
        moovelTripsContainer.addView(createDisclaimerView());
        detailsView.showMoovelAvailable();
    }

    /**
     * Loading places the spinner with pixel margins from the display: at 1080 by 1920, left 540 -
     * 53 = 487 and top 0.25 * 1920 = 480, and it hides both the list and the empty-state text. The
     * parent's button gets false while loading and true once loading ends.
     */
    public void setLoading(boolean isLoading){
        boolean updateView = false;
        if(isLoading) {
            loadingSpinner.show();

            // Measures the parent's wrapper at an exact size of zero in both directions before
            // placing the spinner.
            detailsView.moovelDetailsWrapper.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));

            DisplayMetrics displaymetrics = new DisplayMetrics();
            Display display = getDisplay();
            display.getMetrics(displaymetrics);

            LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            spinnerParams.setMargins((displaymetrics.widthPixels / 2) - 53, (int) (0.25 * displaymetrics.heightPixels), 0, 0);
            loadingSpinner.setLayoutParams(spinnerParams);

            moovelTripsContainer.setVisibility(View.GONE);
            noResultsView.setVisibility(View.GONE);
        }else{
            loadingSpinner.hide();
            moovelTripsContainer.setVisibility(View.VISIBLE);
            updateView = true;
        }
        detailsView.updateMoovelButton(updateView);
    }

    @Override
    public void showLoading() {
        // Clears earlier trips and empty-state text before setLoading(true) brings up the spinner.
        noResultsView.setVisibility(View.GONE);
        moovelTripsContainer.setVisibility(View.VISIBLE);
        moovelTripsContainer.removeAllViews();
        setLoading(true);
    }

    @Override
    public void showEmptyState() {
        // Ends loading, swaps the list for the no-results text and still tells the parent that
        // results are available to show.
        setLoading(false);
        layoutNoResults();
        detailsView.showMoovelAvailable();
    }

    /**
     * Centers the text by its own unconstrained width: at 1080 by 1920 with text measuring 300 px,
     * left is 540 - 150 = 390, top 0.15 * 1920 = 288 and bottom 0.2 * 1920 = 384.
     */
    public void layoutNoResults() {
        noResultsView.measure(0, 0);
        int measuredWidth = noResultsView.getMeasuredWidth();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Display display = getDisplay();
        display.getMetrics(displaymetrics);
        int dialogLeft = (displaymetrics.widthPixels / 2) - (measuredWidth / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dialogLeft, (int) (0.15 * displaymetrics.heightPixels), 0, (int) (0.2 * displaymetrics.heightPixels));
        noResultsView.setLayoutParams(params);

        moovelTripsContainer.setVisibility(View.GONE);
        noResultsView.setVisibility(View.VISIBLE);
    }
    /**
     * Must run before loadTrips or any presenter callback, since detailsView is used without null
     * checks.
     */
    public void setParent(MoovelDetailsView detailsView) {
        this.detailsView = detailsView;
    }
}
