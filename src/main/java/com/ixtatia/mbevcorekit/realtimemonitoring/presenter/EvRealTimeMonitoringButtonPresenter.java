/*
 * Holds a charging start time and builds the monitoring button label from it: the time in
 * twelve-hour form followed by a separator and a localized "now" marker.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.presenter;

import android.content.res.Resources;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.StringsUtil;

public class EvRealTimeMonitoringButtonPresenter {

	/**
	 * Stays null until setChargeStartTime is called, and is handed to the formatter unchanged.
	 */
	private String startChargeTime = null;

	public String getRealTimeStartChargeValue(Resources resources) {
		if (resources == null) {
			return "";
		}

		String time = DateUtil.getTimeInTwelveHourFormatFromMilliSecond(startChargeTime);
		// A null or empty formatted time is returned as it is, with no separator or suffix added.
		return StringsUtil.isNullOrEmpty(time) ? time : time + " - " + resources.getString(R.string.Ev_Emsp_Real_Time_Monitoring_Now);

	}


	/**
	 * Set Start Charge time
	 * @param startTime start charge time in milliseconds
	 */
	public void setChargeStartTime(String startTime){
		this.startChargeTime = startTime;
	}

}
