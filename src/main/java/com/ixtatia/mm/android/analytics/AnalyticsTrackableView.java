/*
 * Lets a view report the screen name that BaseAnalytics.trackView records.
 */
package com.ixtatia.mm.android.analytics;

import android.support.annotation.NonNull;

public interface AnalyticsTrackableView
{
	@NonNull @AnalyticsScreensDef.GA_TAG String getAnalyticsName();
}
