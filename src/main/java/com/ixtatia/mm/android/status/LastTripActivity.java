/*
 * Shows up to three last-trip summaries (from start, from reset, since last ignition) as swipeable
 * pages. The presenter is created in onCreate, started in onResume and stopped in onPause, and it
 * reports back through onLastTripsLoaded or onLastTripUnavailable. Each load clears tripViews,
 * inflates one page per trip that has something to show, then installs a fresh
 * LastTripPagerAdapter that serves those views by index. Measurements are formatted by the
 * injected MeasurementProvider, while durations are formatted locally.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.status.model.LastTrip;
import com.ixtatia.mm.android.status.model.LastTripsViewModel;
import com.ixtatia.mm.android.status.presenter.ILastTripContract;
import com.ixtatia.mm.android.status.presenter.LastTripPresenter;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mmchina.android.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LastTripActivity extends BaseAuthenticatedActivity implements
		ILastTripContract.ILastTripListener {
	/**
	 * Pages built by the latest load, in display order; the adapter reads this list directly, and
	 * it is refilled before each new adapter is set.
	 */
	private List<View> tripViews = new ArrayList<>();

	@Inject
	UnitProvider unitProvider;

	@Inject
	MeasurementProvider measurementProvider;

	private ILastTripContract.ILastTripPresenter presenter;

	@BindView(R.id.close_button)
	ImageView closeButton;

	@BindView(R.id.view_pager)
	ViewPager viewPager;

	/**
	 * Serves the prebuilt page views; each view is also its own key object, which is why
	 * isViewFromObject compares identity.
	 */
	public class LastTripPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(ViewGroup collection, int position) {
			View layout;

			if (tripViews.size() > position) {
				layout = tripViews.get(position);

			} else {
				// A position past the end of the list gets an empty placeholder view instead of
				// throwing.
				layout = new View(LastTripActivity.this);
			}

			collection.addView(layout);

			return layout;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);

		}

		@Override
		public int getCount() {
			return tripViews.size();
		}
	}

	@Override
	protected void injectDependencies() {
		// Fills the @Inject fields, including unitProvider and measurementProvider, from the
		// application's Dagger component.
		OscarApplication.getInstance().getOscarComponent().inject(this);
	}

	/**
	 * Formats the given total number of minutes as hours and minutes.
	 * If there are less than 60 minutes, the hour part is left out and only the minutes are shown.
	 *
	 * @param minutesTotal The total number of minutes you want to format
	 */
	private String formatDuration(int minutesTotal) {
		String duration = "";
		// Hours are formatted once and parsed back only to test for zero; grouping is off in
		// formatHours, so the string stays plain digits for parsing. For example, 135 gives "2",
		// the hour abbreviation, then "15" and the minutes abbreviation, while 45 gives only "45"
		// and the minutes abbreviation.
		int hours = Integer.parseInt(formatHours(minutesTotal));

		if (hours > 0) {
			duration += formatHours(minutesTotal) + " " + AppResources.getString(com.ixtatia.mm.android.R.string.Units_Abbreviation_Hour) + " ";
		}

		duration += formatMinutes(minutesTotal) + " " + AppResources.getString(com.ixtatia.mm.android.R.string.Units_Abbreviation_Minutes);

		return duration;
	}

	private String formatHours(int minutesTotal) {
		NumberFormat format = NumberFormat.getInstance();
		format.setGroupingUsed(false);

		// Integer division drops the leftover minutes, e.g. 135 / 60 = 2.
		return format.format(minutesTotal / 60);
	}

	private String formatMinutes(int minutesTotal) {
		// Remainder after whole hours, e.g. 135 % 60 = 15.
		return String.valueOf((long)(minutesTotal % 60));
	}

	private void hideRow(int resId, int secondResId, View fragment) {
		fragment.findViewById(resId).setVisibility(View.GONE);
		fragment.findViewById(secondResId).setVisibility(View.GONE);
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(OscarApplication.getInstance(), LastTripActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		activity.startActivity(intent);
		// Called right after startActivity so the custom transition replaces the default one;
		// onCloseClicked and onBackPressed play the reverse with slide_down.
		activity.overridePendingTransition(com.ixtatia.mm.android.R.anim.slide_up, com.ixtatia.mm.android.R.anim.stay);
	}

	private void onCloseClicked(View v) {
		finish();
		overridePendingTransition(com.ixtatia.mm.android.R.anim.stay, com.ixtatia.mm.android.R.anim.slide_down);
	}

	private void bindTrip(LastTrip trip, String info, String subject) {
		// A missing trip adds no page, so fewer than three pages can result.
		if (trip == null) {
			return;
		}

		String distance = null, time = null, speed = null;
		String specialConsumption = null;
		String consumption = null;

		// Each metric is formatted only when present and valid, and any value left null has its
		// row hidden in addTripPage; time is only null-checked.
		if (trip.getDistance() != null && trip.getDistance().isValid()) {
			distance = measurementProvider.formatDistance(
					trip.getDistance(), true);
		}

		if (trip.getTime() != null) {
			time = formatDuration(trip.getTime());
		}

		if (trip.getSpeed() != null && trip.getSpeed().isValid()) {
			speed = measurementProvider.formatSpeed(trip.getSpeed());
		}

		// Fuel type decides which consumption values fill which slot: hybrid puts EV in the
		// special slot and Co in the main one, hydrogen puts EV in special and gas in main,
		// electric puts EV in main, and any other type puts Co in main. With no fuel type, both
		// slots stay null.
		if (trip.getFuelType() != null) {
			switch (trip.getFuelType()) {
				case HYBRID:
					if (trip.getConsumptionEv() != null && trip.getConsumptionEv().isValid()) {
						specialConsumption = measurementProvider.formatConsumptionEv(
										trip.getConsumptionEv(), trip.getUnlimitedConsumption());
					}

					if (trip.getConsumptionCo() != null && trip.getConsumptionCo().isValid()) {
						consumption = measurementProvider.formatConsumptionCo(
										trip.getConsumptionCo(), trip.getUnlimitedConsumption());
					}
					break;
				case HYDROGEN:
					if (trip.getConsumptionEv() != null && trip.getConsumptionEv().isValid()) {
						specialConsumption = measurementProvider.formatConsumptionEv(
										trip.getConsumptionEv(), trip.getUnlimitedConsumption());
					}

					if (trip.getConsumptionGas() != null && trip.getConsumptionGas().isValid()) {
						consumption = measurementProvider.formatConsumptionGas(
										trip.getConsumptionGas(), trip.getUnlimitedConsumption());
					}
					break;
				case ELECTRIC:
					if (trip.getConsumptionEv() != null && trip.getConsumptionEv().isValid()) {
						consumption = measurementProvider.formatConsumptionEv(
										trip.getConsumptionEv(), trip.getUnlimitedConsumption());
					}
					break;
				default:
					if (trip.getConsumptionCo() != null && trip.getConsumptionCo().isValid()) {
						consumption = measurementProvider.formatConsumptionCo(
										trip.getConsumptionCo(), trip.getUnlimitedConsumption());
					}
					break;
			}
		}

		addTripPage(info, subject, specialConsumption, consumption, distance, time, speed);
	}

	private void addTripPage(String info, String subject, String specialConsumption,
			String consumption, String distance, String time, String speed) {
		// A page is built only if at least one of consumption, distance, time or speed exists;
		// specialConsumption alone does not create one.
		if (consumption != null || distance != null || time != null || speed != null) {
			LayoutInflater inflater = (LayoutInflater) viewPager.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated against the ViewPager for its layout params but not attached; the adapter
			// adds it later in instantiateItem.
			View layout = inflater.inflate(com.ixtatia.mm.android.R.layout.last_trip_fragment, viewPager, false);

			((TextView) layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_info_text_bottom)).setText(info);
			((TextView) layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_subject_subtitle)).setText(subject);


			// The shared consumption title stays visible while either consumption value exists.
			if (consumption == null && specialConsumption == null) {
				layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_consumption).setVisibility(View.GONE);
				layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_consumption_title).setVisibility(View.GONE);
			}

			if (specialConsumption != null) {
				((TextView)layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_special_consumption)).setText(specialConsumption);

			} else {
				layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_special_consumption).setVisibility(View.GONE);
			}

			if (consumption != null) {
				((TextView)layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_consumption)).setText(consumption);
			} else {
				// The main consumption text is hidden separately, so a page can show only the
				// special value under the title.
				layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_consumption).setVisibility(View.GONE);
			}

			if (distance != null) {
				((TextView)layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_distance)).setText(distance);
			} else {
				// A missing metric hides both the label and the value of its row.
				hideRow(com.ixtatia.mm.android.R.id.last_trip_distance_title, com.ixtatia.mm.android.R.id.last_trip_distance, layout);
			}

			if (time != null) {
				((TextView)layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_time)).setText(time);
			} else {
				hideRow(com.ixtatia.mm.android.R.id.last_trip_time_title, com.ixtatia.mm.android.R.id.last_trip_time, layout);
			}

			if (speed != null) {
				((TextView)layout.findViewById(com.ixtatia.mm.android.R.id.last_trip_speed)).setText(speed);
			} else {
				hideRow(com.ixtatia.mm.android.R.id.last_trip_speed_title, com.ixtatia.mm.android.R.id.last_trip_speed, layout);
			}

			tripViews.add(layout);
		}
	}

	@Override
	@NonNull
	public String getAnalyticsName() {
		// Fixed name reported to analytics for this screen.
		return "Last Trip Leaf";
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides the screen down on back, matching onCloseClicked.
		overridePendingTransition(com.ixtatia.mm.android.R.anim.stay, com.ixtatia.mm.android.R.anim.slide_down);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ixtatia.mm.android.R.layout.last_trip_activity);
		ButterKnife.bind(this);

		closeButton.setOnClickListener(view -> onCloseClicked(view));
		// Created here but only started in onResume; its callbacks use the views bound above.
		presenter = new LastTripPresenter(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopped on pause and restarted on resume, so a load can arrive again each time the
		// screen returns.
		presenter.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.start();
	}

	@Override
	public void onLastTripUnavailable() {
		// With no trip data the screen closes and the dashboard drawer opens instead.
		finish();
		DrawerActivity.start(this, new DrawerViewModel());
	}

	@Override
	public void onLastTripsLoaded(LastTripsViewModel lastTrips) {
		// The visible page index is saved so that a reload leaves the user on the same page.
		int currentItem = viewPager.getCurrentItem();

		// Cleared first so that repeated loads replace the pages rather than append duplicates.
		tripViews.clear();

		// Trips are bound in this order, which sets the page order.
		bindTrip(lastTrips.getTripFromStart(),
				AppResources.getString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_FromStartInfo),
				AppResources.getString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_Consumption_Start));

		bindTrip(lastTrips.getTripFromReset(),
				AppResources.getString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_FromResetInfo),
				AppResources.getString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_Consumption_Reset));

		// The distance in the last-ignition info text follows the user's unit: "2" with the
		// kilometre abbreviation, otherwise "1.2" with the miles abbreviation.
		String km = unitProvider.getDistanceUnit() == DistanceUnit.KILOMETERS ? "2 " +
                        AppResources.getString(com.ixtatia.mm.android.R.string.Units_Abbreviation_Kilometers_Android) :
				"1.2 " +
						AppResources.getString(com.ixtatia.mm.android.R.string.Units_Abbreviation_Miles);

		bindTrip(lastTrips.getTripLastIgnition(),
				AppResources.getFormattedString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_FromLastIgnitionInfo_Android, km),
				AppResources.getString(com.ixtatia.mm.android.R.string.VehicleStatus_LastTrip_Consumption_LastIgnition));

		// A new adapter is set rather than notifying the old one, so the pager rereads tripViews
		// from scratch.
		viewPager.setAdapter(new LastTripPagerAdapter());

		// Restores the saved index on the new adapter, after which the indicator is rebound to the
		// pager.
		viewPager.setCurrentItem(currentItem);

		((ViewPagerIndicator)findViewById(R.id.view_pager_indicator)).setViewPager(viewPager);
	}
}
