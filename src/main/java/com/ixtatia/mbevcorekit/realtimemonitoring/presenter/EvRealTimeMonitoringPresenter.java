/*
 * Polls the charging session service every ten seconds and turns the reply into four styled
 * display values (range, energy, power and cost), kept in a map that views read through
 * getMonitoringDetail. startRealTimeMonitorPolling first clears any earlier subscription and then
 * subscribes one repeating request. Each successful response goes first to the monitoring
 * listener. For an active or completed session, the map is then updated from the session and from
 * stored vehicle preferences before the view notifier is called. Any session state other than
 * ready, active or charging complete is reported as stopped to the charging details listener.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ActiveSession;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.network.EvEmspRequestInterceptor;
import com.ixtatia.mbevcorekit.network.EvEmspRetrofitFactory;
import com.ixtatia.mbevcorekit.realtimemonitoring.model.EvRealTimeMonitoringItemDetail;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.EvRealTimeViewNotifier;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.IEvRealTimeMonitoringListener;
import com.ixtatia.mbevcorekit.realtimemonitoring.util.RealTimeMonitoring;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.util.ValidatorUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EvRealTimeMonitoringPresenter {

	/**
	 * Seconds to wait after a call completes or fails before the request is subscribed again; used
	 * by both repeatWhen and retryWhen.
	 */
	private static final int REAL_TIME_MONITOR_INTERVAL = 10;
	private Context context;
	private CompositeSubscription compositeSubscription;
	/**
	 * Gets one entry per key in the constructor; entries are never replaced afterwards, only their
	 * values are set.
	 */
	private HashMap<RealTimeMonitoring, EvRealTimeMonitoringItemDetail> realTimeMonitoringMap;
	private EvRealTimeViewNotifier evRealTimeViewNotifier;
	private IEvRealTimeMonitoringListener evRealTimeMonitoringListener;
	/**
	 * Receives onChargingSessionStarted(false) when a session's state is neither ready, active nor
	 * charging complete.
	 */
	private IEvCoreChargingDetailsListener chargeStatusUpdateListener;
	/**
	 * True only while the latest response held an active or completed session; it is cleared at
	 * the start of every onNext, on each failed call and when polling is stopped.
	 */
	private boolean isRealTimeMonitoringActive;

	public EvRealTimeMonitoringPresenter(Context context, IEvCoreChargingDetailsListener chargingListener) {
		this.context = context;
		this.chargeStatusUpdateListener = chargingListener;
		// Holds the polling subscription so that stopRealTimeMonitoring can cancel it.
		compositeSubscription = new CompositeSubscription();

		//Initialize values
		realTimeMonitoringMap = new HashMap<>(4);
		// Labels and icons are fixed here and only values change later.
		// updateRealTimeMonitoringValue calls get on these keys without a null check, so all four
		// entries must stay present.
		realTimeMonitoringMap.put(RealTimeMonitoring.RANGE, new EvRealTimeMonitoringItemDetail(context.getResources().
				getString(R.string.VehicleStatus_Battery_Range), R.drawable.icon_battery));
		realTimeMonitoringMap.put(RealTimeMonitoring.ENERGY, new EvRealTimeMonitoringItemDetail(context.getResources().
				getString(R.string.Ev_Emsp_Energy), R.drawable.icon_energy));
		realTimeMonitoringMap.put(RealTimeMonitoring.POWER, new EvRealTimeMonitoringItemDetail(context.getResources().
				getString(R.string.Ev_Emsp_Power), R.drawable.icon_power));
		realTimeMonitoringMap.put(RealTimeMonitoring.COST, new EvRealTimeMonitoringItemDetail(context.getResources().
				getString(R.string.Ev_Emsp_Cost), R.drawable.icon_cost));

	}


	/**
	 * vin and ciamID are bound into the request once, so each repeat or retry sends the same
	 * values until polling is started again.
	 */
	private void fetchRemoteActiveSessions(String vin, String ciamID, final EvEmspPreferences evEmspPreferences) {

		EvEmspRetrofitFactory retrofitFactory = new EvEmspRetrofitFactory(evEmspPreferences);

		final Observable<ChargingStatus> observable = retrofitFactory
				.getEvRetrofitClient(new EvEmspRequestInterceptor(evEmspPreferences)).getChargingSession(vin, ciamID);

		// Network runs on the io scheduler and results arrive on the main thread, where the map
		// and listeners are touched. repeatWhen re-subscribes after a normal completion, and
		// retryWhen re-subscribes after an error, with the same delay, so polling goes on.
		compositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
					@Override
					public Observable<?> call(Observable<? extends Void> completed) {
						// Each completion is re-emitted ten seconds later, and that emission
						// re-subscribes the request; a call ending at t=0 is followed by the next
						// call at about t=10.
						return completed.delay(REAL_TIME_MONITOR_INTERVAL, TimeUnit.SECONDS);
					}
				}).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
					@Override
					public Observable<?> call(Observable<? extends Throwable> errors) {
						return errors.map(new Func1<Throwable, Throwable>() {
							@Override
							public Throwable call(Throwable error) {
								// The state is unknown after a failed call.
								isRealTimeMonitoringActive = false;
								// The error is passed through unchanged, because its emission only
								// serves as the signal to retry.
								return error;
							}
						}).delay(REAL_TIME_MONITOR_INTERVAL, TimeUnit.SECONDS);
					}
				}).subscribe(new Observer<ChargingStatus>() {

					@Override
					public void onNext(ChargingStatus chargingStatus) {

						// The flag is reset before any checks, so every response that does not
						// show an active or completed session leaves it false.
						isRealTimeMonitoringActive = false;
						// A null status, or any response status other than SUCCESS (ignoring
						// case), is dropped without notifying any listener.
						if (chargingStatus != null && !StringsUtil.isNullOrEmpty(chargingStatus.getResponseStatus())
								&& "SUCCESS".equalsIgnoreCase(chargingStatus.getResponseStatus())) {

							//Notify MMA about Real Time Values
							notifyRealTimeValueUpdateInMMA(chargingStatus);

							//Check for active session, if Active Session is null, just return
							if (ValidatorUtil.isActiveSessionNull(chargingStatus)) {
								// A response with no session has already reached the monitoring
								// listener, but leaves the map, the flag and the view untouched.
								return;
							}

							// Only the first listed session is read.
							ActiveSession activeSession = chargingStatus.getActiveSession().get(0);

							//Donot update realtime if charging status is -> ready
							if ("ready".equalsIgnoreCase(activeSession.getStatus())) {
								// A ready session gets no value update and no stop report, and the
								// flag stays false.
								return;
							}
							if (("active".equalsIgnoreCase(activeSession.getStatus())
									|| "charging complete".equalsIgnoreCase(activeSession.getStatus()))) {
								isRealTimeMonitoringActive = true;

								//update realtime values.
								updateRealTimeMonitoringValue(activeSession);
								// The view is notified after the map has been updated, so it reads
								// the fresh values.
								notifyRealTimeValuesUpdated(chargingStatus);
							} else {
								//If the session is neither active nor complete, report the session as stopped
								if(chargeStatusUpdateListener != null){
									chargeStatusUpdateListener.onChargingSessionStarted(false);
								}
							}


						}

					}

					// Empty, because completion is handled by repeatWhen, which re-subscribes
					// instead.
					@Override
					public void onCompleted() {

					}

					// Empty, because retryWhen turns each failure into a delayed re-subscription.
					@Override
					public void onError(Throwable e) {

					}
				}));


	}

	/**
	 * Returns the no-data string for a null key or empty text. Otherwise it shrinks the leading
	 * number and enlarges the part from a separator to the end. For example, "12.5" followed by
	 * the energy unit splits at the dot, index 2: "12" is small and ".5" plus the unit is big.
	 */
	private Spannable getSpannableTextValue(RealTimeMonitoring realTimeMonitoring, String text) {
		if (realTimeMonitoring == null || StringsUtil.isNullOrEmpty(text)) {
			return new SpannableString(context.getString(R.string.Global_NoData));
		}

		SpannableString sb = new SpannableString(text);
		// getDimension yields pixels and the cast truncates; the spans are built with dip=false,
		// so they also use pixels.
		int smallFontSize = (int) context.getResources().getDimension(R.dimen.font_size_s_sp);
		int bigFontSize = (int) context.getResources().getDimension(R.dimen.real_time_monitor_value_size);

		switch (realTimeMonitoring) {
			case RANGE:
				// Stays 0 when the text has no percent sign, so the distance part then starts at
				// index 0.
				int startIndex = 0;

				if (text.contains("%")) {
					// For "80% 250" followed by the distance unit, the percent sign is at index 2:
					// "80" is small and "%" is big.
					startIndex = text.indexOf("%");
					updateFontSizeSpan(sb, 0, startIndex, smallFontSize);
					//Increase font of "%" separator , if present
					updateFontSizeSpan(sb, startIndex, startIndex + 1, bigFontSize);

				}

				if (text.contains(context.getResources().getString(R.string.Ev_Emsp_Distance_Unit_km))) {
					String separator = context.getResources().getString(R.string.Ev_Emsp_Distance_Unit_km);
					int index = text.indexOf(separator);
					// Continuing that example, characters 3 to 7 (" 250") are small and the unit
					// from index 7 to the end is big.
					updateFontSizeSpan(sb, startIndex > 0 ? startIndex + 1 : 0, index, smallFontSize);
					updateFontSizeSpan(sb, index, text.length(), bigFontSize);

				}
				break;

			case ENERGY:
				if (text.contains(context.getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh))) {

					// A dot is preferred as the split so only the integer part is small; without
					// one, the unit itself starts the big part.
					String separator = text.contains(".") ? "." : context.getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh);
					int index = text.indexOf(separator);
					updateFontSizeSpan(sb, 0, index, smallFontSize);
					updateFontSizeSpan(sb, index, text.length(), bigFontSize);
				}
				break;
			case POWER:
				if (text.contains(context.getResources().getString(R.string.Ev_Emsp_Power_kW))) {
					// Same split as energy, using the power unit.
					String separator = text.contains(".") ? "." : context.getResources().getString(R.string.Ev_Emsp_Power_kW);
					int index = text.indexOf(separator);
					updateFontSizeSpan(sb, 0, index, smallFontSize);
					updateFontSizeSpan(sb, index, text.length(), bigFontSize);
				}
				break;

			case COST:
				if (text.contains(context.getResources().getString(R.string.Ev_Emsp_China_Currency))) {
					// Same split as energy, using the currency unit.
					String separator = text.contains(".") ? "." : context.getResources().getString(R.string.Ev_Emsp_China_Currency);
					int index = text.indexOf(separator);
					updateFontSizeSpan(sb, 0, index, smallFontSize);
					updateFontSizeSpan(sb, index, text.length(), bigFontSize);
				}
				break;

		}


		return sb;
	}

	/**
	 * Does nothing until setRealTimeMonitoringListener has supplied a listener.
	 */
	private void notifyRealTimeValueUpdateInMMA(ChargingStatus chargingStatus) {
		if (evRealTimeMonitoringListener == null) {
			return;
		}
		evRealTimeMonitoringListener.onRealTimeMonitoringStatusUpdated(chargingStatus);
	}

	private void notifyRealTimeValuesUpdated(ChargingStatus chargingStatus) {
		if (evRealTimeViewNotifier == null) {
			return;
		}

		evRealTimeViewNotifier.onRealTimeValuesUpdated(chargingStatus);
	}


	/**
	 * Preferences are read once here, so the vehicle and account values in use stay fixed until
	 * the next start.
	 */
	private void startRealTimeMonitoring() {
		//Fetch the charging session now and repeat it 10 sec after each completed call

		EvEmspPreferences preferences = EvEmspPreferences.getInstance(context);
		final String vin = preferences.getCurrentVin();
		final String ciamID = preferences.getCiamID();

		//Before starting the session firstly, clear old sessions, if exist.
		stopRealTimeMonitoring();

		// Because clear runs first, each start leaves exactly one polling chain in
		// compositeSubscription.
		fetchRemoteActiveSessions(vin, ciamID, preferences);

	}

	private void updateFontSizeSpan(Spannable spannable, int start, int end, int textSize) {
		if (spannable == null) {
			return;
		}
		// dip=false makes the size absolute pixels, matching the values from getDimension.
		spannable.setSpan(new AbsoluteSizeSpan(textSize, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Use to update the Realtime monitoring for each key in realtime monitoring map
	 *
	 * @param activeSession
	 */
	private void updateRealTimeMonitoringValue(ActiveSession activeSession) {
		//update energy
		realTimeMonitoringMap.get(RealTimeMonitoring.ENERGY).setValue(getSpannableTextValue(RealTimeMonitoring.ENERGY,
				activeSession.getTotalEnergy() + context.getResources().getString(R.string.Ev_Emsp_Power_Unit_kWh)));

		//update cost
		realTimeMonitoringMap.get(RealTimeMonitoring.COST).setValue(getSpannableTextValue(RealTimeMonitoring.COST,
				activeSession.getGrossPrice() + context.getResources().getString(R.string.Ev_Emsp_China_Currency)));

		// Energy and cost come from the session, while range and power come from stored
		// preferences. Because they are set first, energy and cost are still updated if no
		// preferences instance is returned.
		EvEmspPreferences evEmspPreferences = EvEmspPreferences.getInstance(context);
		if (evEmspPreferences == null) {
			return;
		}

		EvRealTimeMonitoringItemDetail monitoringItemDetail = realTimeMonitoringMap.get(RealTimeMonitoring.RANGE);
		//update Range
		String rangeValue = "";
		// -1 marks an absent stored value. If both state of charge and range are absent,
		// rangeValue stays empty and the no-data string is shown.
		int compositeVehicleCurrentSoc = evEmspPreferences.getCompositeVehicleCurrentSoc();
		long compositeVehicleElectricRange = evEmspPreferences.getCompositeVehicleElectricRange();

		if (compositeVehicleCurrentSoc != -1) {
			// With a state of charge of 80 and a range of 250.4, the text becomes "80% 250"
			// followed by the distance unit.
			rangeValue = rangeValue + compositeVehicleCurrentSoc + "% ";
		}
		if (compositeVehicleElectricRange != -1) {
			//the range is stored as the raw bits of a double
			rangeValue = rangeValue + Math.round(Double.longBitsToDouble(compositeVehicleElectricRange)) + context.getResources().getString(R.string.Ev_Emsp_Distance_Unit_km);
		}
		monitoringItemDetail.setValue(getSpannableTextValue(RealTimeMonitoring.RANGE, rangeValue));

		monitoringItemDetail = realTimeMonitoringMap.get(RealTimeMonitoring.POWER);
		float compositeVehicleBatteryPower = evEmspPreferences.getCompositeVehicleBatteryPower();
		// The float is converted by Java's string form, so 7.0 becomes "7.0"; its dot at index 1
		// then splits "7" (small) from the rest.
		String formattedValue = compositeVehicleBatteryPower != -1 ? compositeVehicleBatteryPower + context.getResources().getString(R.string.Ev_Emsp_Power_kW) : "";
		monitoringItemDetail.setValue(getSpannableTextValue(RealTimeMonitoring.POWER, formattedValue));

	}

	/**
	 * Use to get the monitoring detail of particular key of realtimemonitoring
	 *
	 * @param monitoring key to look for
	 * @return EvRealTimeMonitoringItemDetail for that key
	 */

	public EvRealTimeMonitoringItemDetail getMonitoringDetail(RealTimeMonitoring monitoring) {
		// Returns null for a null key or a key not in the map.
		if (monitoring == null || realTimeMonitoringMap == null || !realTimeMonitoringMap.containsKey(monitoring)) {
			return null;
		}

		return realTimeMonitoringMap.get(monitoring);
	}

	/**
	 * Reflects the latest poll result, not whether polling is running; polling that only sees
	 * ready sessions keeps this false.
	 */
	public boolean isRealTimeMonitoringActive() {
		return isRealTimeMonitoringActive;
	}

	public void setRealTimeMonitoringListener(IEvRealTimeMonitoringListener evRealTimeMonitoringListener) {
		this.evRealTimeMonitoringListener = evRealTimeMonitoringListener;
	}

	public void setRealTimeViewNotifier(EvRealTimeViewNotifier evRealTimeViewNotifier) {
		this.evRealTimeViewNotifier = evRealTimeViewNotifier;
	}

	/**
	 * Calling this again restarts polling, because the previous chain is cleared first.
	 */
	public void startRealTimeMonitorPolling() {
		startRealTimeMonitoring();
	}

	public void stopRealTimeMonitoring() {
		// The flag is only reset when there was a subscription to clear.
		if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
			compositeSubscription.clear();
			isRealTimeMonitoringActive = false;
		}

	}
}
