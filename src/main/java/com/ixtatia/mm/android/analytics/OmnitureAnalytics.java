/*
 * A concrete analytics type that only forwards its dependencies to BaseAnalytics, so its tracking
 * behaves exactly like the base class.
 */
package com.ixtatia.mm.android.analytics;

import android.content.Context;

import com.ixtatia.mm.android.settings.AppPreferences;

public class OmnitureAnalytics extends BaseAnalytics
{

	public OmnitureAnalytics( final Context context,
							  final OmnitureWrapper omnitureWrapper,
							  final AppPreferences preferences )
	{
		super( context, omnitureWrapper, preferences );
	}
}
