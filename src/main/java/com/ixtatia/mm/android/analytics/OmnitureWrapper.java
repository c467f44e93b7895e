/*
 * Writes each analytics call to the debug log through tinylog, prefixed with the kind of call.
 * State, action and timer-start calls also pass the context map as a log argument.
 */
package com.ixtatia.mm.android.analytics;

import java.util.Map;

import org.pmw.tinylog.Logger;

public class OmnitureWrapper
{

	public void logTimeEnd( String key )
	{
		Logger.debug("tracked time end: " + key );
	}

	public void logState( String state, Map<String, Object> data )
	{
		Logger.debug("tracked state: " + state, data );
	}

	public void logAction( String action, Map<String, Object> data )
	{
		Logger.debug("tracked action: "+ action, data );
	}

	public void logTimeStart( String action, Map<String, Object> data )
	{
		Logger.debug("tracked time start: " + action, data );
	}

}
