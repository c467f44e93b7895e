/*
 * Formats analytics states, actions and errors into pipe-separated strings and hands each one to
 * an OmnitureWrapper, together with a context map built at call time from the preferences and the
 * clock. The action methods differ mainly in the separators they place between parts, so the
 * method chosen fixes the format of the reported string. Error tracking picks a category marker
 * from the throwable's error code or parsed message, and in several cases rewrites "VVA" to
 * "Vehicle".
 */
package com.ixtatia.mm.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.user.model.MmABaseError;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import java.util.HashMap;
import java.util.Map;

public class BaseAnalytics
{

	/**
	 * Receives every call made by this class; endTimer is the only one that sends no context map.
	 */
	private final OmnitureWrapper omnitureWrapper;
	/**
	 * Read by buildContextData on every tracking call, so it must be non-null before anything is
	 * tracked.
	 */
	private AppPreferences preferences;

	public BaseAnalytics( final Context context,
						  final OmnitureWrapper omnitureWrapper,
						  final AppPreferences preferences )
	{
		this.omnitureWrapper = omnitureWrapper;
		this.preferences = preferences;
		this.setEnabled( true );
	}

	public void resetTracking()
	{

	}


	public void trackActivity( final Activity pActivity )
	{

	}

	/**
	 * The name is read twice, once for the opt-out check and once as the state, so
	 * getAnalyticsName should return the same value each time.
	 */
	public void trackView( final AnalyticsTrackableView pView )
	{

		// The tag of this analytics-event should not be tracked
		if ( pView.getAnalyticsName().equals( "Do not track" ) )
		{
			return;
		}

		omnitureWrapper.logState( pView.getAnalyticsName(), buildContextData() );
	}

	/**
	 * Like trackView, but without the opt-out check.
	 */
	public void trackState( @NonNull String state )
	{
		omnitureWrapper.logState( state, buildContextData() );
	}

	public void setEnabled( final boolean pFlag )
	{
	}

	/** Whether the user lets the app's usage be tracked; the same as setEnabled. */
	public void setTrackAppUsage( final boolean trackAppUsage )
	{
		setEnabled( trackAppUsage );
	}

	public void setTrackingEnabled( final boolean trackingEnabled )
	{
		setEnabled( trackingEnabled );
	}

	/** An event without a value; the same as trackSimpleAction. */
	public void trackEvent( String event )
	{
		trackSimpleAction( event );
	}

	/** An event with its value, tracked as "event | value". */
	public void trackEvent( @NonNull String event, String value )
	{
		omnitureWrapper.logAction( event + " | " + value, buildContextData() );
	}

	/** A linkout, tracked as "event | url". */
	public void trackLinkout( @NonNull String event, String url )
	{
		trackEvent( event, url );
	}

	/** A linkout with the title of the page it opens, tracked as "event | title | url". */
	public void trackLinkoutWithTitle( @NonNull String event, String url, String title )
	{
		trackEvent( event, title + " | " + url );
	}

	/** A linkout with the metadata its caller handed over, tracked as "event | metadata | url". */
	public void trackLinkoutWithMetadata( @NonNull String event, String url, String metadata )
	{
		trackEvent( event, metadata + " | " + url );
	}

	/** The holiday mode setting as it is now, tracked as "Holiday Mode | 1" or "Holiday Mode | 0". */
	public void trackHolidayMode( final boolean enabled )
	{
		trackEvent( "Holiday Mode", enabled ? "1" : "0" );
	}

	public void trackSimpleAction( String message )
	{
		omnitureWrapper.logAction( message, buildContextData() );
	}

	/** An action of one part; the same as trackSimpleAction. */
	public void trackAction( @NonNull String action )
	{
		trackSimpleAction( action );
	}

	/**
	 * Joins the parts with no separator, as trackActionWithSuffix also does: "Settings" and "
	 * saved" give "Settings saved".
	 */
	public void trackAction( @NonNull String part1, String part2 )
	{
		String action = part1 + part2;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	public void trackActionWithSuffix( @NonNull String part1, @NonNull String suffix )
	{
		String action = part1 + suffix;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	public void trackActionWithDetail( @NonNull final String event, @NonNull String entryText, @Nullable String item )
	{
		item = Strings.isNullOrEmpty( item ) ? "" : item;
		// The item sits right before the entry text with no separator: ("Search", "Berlin",
		// "Dealer ") gives "Search | Dealer Berlin", and a null item gives "Search | Berlin".
		String action = event + " | " + item + entryText;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	@SuppressWarnings( "unused" )
	public void trackPlainAction( String message )
	{
		omnitureWrapper.logAction( message, buildContextData() );
	}

	public void trackActionWithFallback( @NonNull String part1,
										 @NonNull String part2,
										 @Nullable String part3 )
	{
		// part3 fills the middle unless it is null or empty, in which case part2 is repeated:
		// ("Tap", "Home", null) gives "Tap | Home | Home", and ("Tap", "Home", "Menu") gives "Tap
		// | Menu | Home".
		String target = Strings.isNullOrEmpty( part3 ) ? part2 : part3;
		String action = part1 + " | " + target + " | " + part2;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	/**
	 * Nothing is logged when message or throwable is null. A throwable that is neither a coded
	 * BaseErrorResponse nor carries a message leaves the text as passed, without the "VVA"
	 * rewrite.
	 */
	public void trackError( final String message, @Nullable Throwable pThrowable )
	{
		if (message != null && pThrowable != null)
		{
			String errorMessage = message;
			// A BaseErrorResponse with a null code falls through to the else-if below, like any
			// other throwable.
			if ( pThrowable instanceof BaseErrorResponse && ( ( BaseErrorResponse ) pThrowable ).getCode() != null )
			{
				BaseErrorResponse brr = ( BaseErrorResponse ) pThrowable;
				MmABaseError.ErrorCode errorCode = brr.getCode();

				// An UNKNOWN code is not reported; the parsed message is used instead, or the raw
				// message when nothing was parsed.
				if ( errorCode != MmABaseError.ErrorCode.UNKNOWN ) {
					errorMessage = appendErrorCode( errorMessage, "|MMA-Error=", errorCode );
				} else if (brr.getParsedMessage() != null){
					errorMessage = appendResponseError( errorMessage, "|MMA-Error=", brr );
				} else {
					errorMessage = replaceVvaWithVehicle( errorMessage ) + "|MMA-Error=" + brr.getMessage();
				}
			}
			else if (pThrowable.getMessage() != null)
			{
				// For example, "VVA unlock failed" with the exception message "timeout" becomes
				// "Vehicle unlock failed|MMA-Error=timeout".
				errorMessage = replaceVvaWithVehicle( errorMessage ) + "|MMA-Error=" + pThrowable.getMessage();
			}

			Map<String, Object> contextData = buildContextData();

			omnitureWrapper.logAction( errorMessage, contextData );
		}
	}

	public void trackCommandError( final String message, VehicleCommandResponse vehicleCommandResponse )
	{
		// Nothing is logged when message or response is null. Status and error code are always
		// appended, and the two ACP fields only when they are non-null.
		if (message != null && vehicleCommandResponse != null)
		{
			StringBuilder errorMessageBuilder = new StringBuilder(  );
			errorMessageBuilder.append( message )
					.append(  "|DaiVB-Command-Error=" )
					.append( vehicleCommandResponse.getStatus() )
					.append( "|ErrorCode=" )
					.append( vehicleCommandResponse.getErrorCode() );

			if ( vehicleCommandResponse.getAcpStateType() != null)
			{
				errorMessageBuilder.append( "|AcpStateType=" ).append( vehicleCommandResponse.getAcpStateType() );
			}
			if ( vehicleCommandResponse.getAcpConditionType() != null)
			{
				errorMessageBuilder.append( "|AcpConditionType=" ).append( vehicleCommandResponse.getAcpConditionType() );
			}

			String errorMessage =  errorMessageBuilder.toString();

			Map<String, Object> contextData = buildContextData();

			omnitureWrapper.logAction( errorMessage, contextData );
		}
	}

	// Messages mentioning a tracking id are reported as command errors, others under the given category
	@NonNull
	private String appendResponseError( @NonNull final String errorMessage, @NonNull final String defaultCategory, @NonNull final BaseErrorResponse brr )
	{
		String messageToLogInAnalytics = errorMessage;
		String category = defaultCategory;
		final String customErrorMessage = brr.getParsedMessage();
		// The match ignores case. A matching message keeps its "VVA" text, so "VVA lock" with "bad
		// trackingId" gives "VVA lock|DaiVB-Command-Error=bad trackingId"; other messages are
		// rewritten to "Vehicle".
		if ( customErrorMessage.toLowerCase().contains( "trackingid" ) ) {
			category = "|DaiVB-Command-Error=";
		} else {
			messageToLogInAnalytics = replaceVvaWithVehicle( errorMessage );
		}
		return messageToLogInAnalytics + category + customErrorMessage;
	}

	// Picks the error category from the error code and appends the code
	@NonNull
	private String appendErrorCode( @NonNull String pErrorMessage, @NonNull String defaultCategory, @NonNull final MmABaseError.ErrorCode pErrorCode )
	{
		String messageToLogInAnalytics = pErrorMessage;
		String category = defaultCategory;

		// Only these two command codes keep the message's "VVA" text; all other codes have it
		// rewritten to "Vehicle".
		if ( pErrorCode.equals( MmABaseError.ErrorCode.VEHICLE_NOT_FOUND ) ||
				pErrorCode.equals( MmABaseError.ErrorCode.USER_NOT_ALLOWED_TO_TRIGGER_CAR_COMMAND )
				) {
			category = "|DaiVB-Command-Error=";
		} else {
			messageToLogInAnalytics = replaceVvaWithVehicle( pErrorMessage );
		}

		// The checks below override the category chosen above. For example, "VVA lock" with
		// PIN_INVALID gives "Vehicle lock|User-Interaction=" followed by the code's toString().
		if (pErrorCode.equals( MmABaseError.ErrorCode.USR_COMMUNICATION_FAILED ))
		{
			category =  "|CPD-Error=";
		}

		if ( pErrorCode.equals( MmABaseError.ErrorCode.PIN_ALREADY_EXSISTS ) ||
				pErrorCode.equals( MmABaseError.ErrorCode.PIN_INVALID ) ||
				pErrorCode.equals( MmABaseError.ErrorCode.PIN_NOT_SET ) ||
				pErrorCode.equals( MmABaseError.ErrorCode.PIN_TOO_MANY_INVALID_ATTEMPTS )
				) {
			category = "|User-Interaction=";
		}

		return messageToLogInAnalytics + category + pErrorCode.toString();
	}

    /**
     * Builds a new map on each call, with the timestamp taken in milliseconds when the map is
     * built rather than when the wrapper logs it.
     */
    private Map buildContextData()
    {
        Map<String, Object> contextData = new HashMap<>();

        contextData.put( "mercedesme.user.userstate", preferences.getUserState() );
        contextData.put( "mercedesme.vehicle.model", preferences.getCurrentBaumuster() );
		contextData.put( "CPD", preferences.getCpdLegalCountryCode() );
		contextData.put( "timestamp", System.currentTimeMillis() );

        return contextData;
    }

	@NonNull
	private String replaceVvaWithVehicle( final String errorMessage )
	{
		return errorMessage.replace( "VVA", "Vehicle" );
	}

	public void trackLabeledAction( @NonNull String message0, @NonNull String message1 )
	{
		// The empty third part makes trackActionWithFallback repeat message1: ("Menu", "Open")
		// gives "Menu | Open | Open".
		trackActionWithFallback( message0, message1, "" );
	}

	public void trackPipedAction( @NonNull String message0, @NonNull String message1, @NonNull String message2 )
	{
		// Uses "|" without spaces, and null or empty second and third parts become empty: ("A",
		// null, "C") gives "A||C".
		String action = message0 + "|" + (Strings.isNullOrEmpty( message1 ) ? "" : message1)
				+ "|" + (Strings.isNullOrEmpty( message2 ) ? "" : message2);
		omnitureWrapper.logAction( action, buildContextData() );
	}

	public void startTimer( @NonNull String message )
	{
		// Timer starts carry the context map, while endTimer passes only the message.
		omnitureWrapper.logTimeStart( message, buildContextData() );
	}

	public void trackSeparatedAction( @NonNull String message0, @NonNull String message1 )
	{
		// Same " | " format as trackPairedAction and trackJoinedAction.
		String action = message0 + " | " + message1;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	public void endTimer( @NonNull String message )
	{
		omnitureWrapper.logTimeEnd( message );
	}

	public void trackPairedAction( @NonNull String message0, @NonNull String message1 )
	{
		String action = message0 + " | " + message1;
		omnitureWrapper.logAction( action, buildContextData() );
	}

	@SuppressWarnings( "unused" )
	public void trackJoinedAction( @NonNull String message0, @NonNull String message1 )
	{
		String action = message0 + " | " + message1;
		omnitureWrapper.logAction( action, buildContextData() );
	}
}
