/*
 * Holds the element and attribute names that the SAX handlers in this package compare against
 * qualified names with equals. Each string must therefore match the incoming XML exactly,
 * including case and any hyphen or underscore.
 */
package com.ixtatia.companion.bluetooth.parser;

public class ParserConstants 
{
	public static final String NAMESPACE = "";

	/**
	 * POIRequestParser and POIResponseParser both match this element name.
	 */
	public static final String POI_REQUEST_XMLTAG = "poi-request";
	public static final String ID_XMLTAG = "id";
	/**
	 * Also used as the poi-ack result attribute, with the same text as
	 * RESULT_POPUP_LOWER_CASE_XMLTAG.
	 */
	public static final String RESULT_XMLTAG = "result";
	public static final String REQUEST_XMLTAG = "request";
	public static final String ACTION_XMLTAG = "action";
	public static final String IMAGE_IDENTIFIER_XMLTAG = "imageIdentifier";
	/**
	 * Has the same value as POI_REQUEST_XMLTAG, so a response element is also named "poi-request".
	 */
	public static final String POI_RESPONSE_XMLTAG = "poi-request";
	public static final String FORMAT_XMLTAG = "format";
	public static final String COUNT_XMLTAG = "count";
	public static final String POI_ACK_XMLTAG = "poi-ack";
	public static final String IMAGE_TRANSFER_ACK_XMLTAG = "image-transfer-ack";
	public static final String VEHICLE_DATA_RESPONSE_XMLTAG = "vehicle-data-response";
	public static final String GENERIC_POP_UP_RESPONSE_XMLTAG = "response-generic-pop-up";
	public static final String RETURN_GENERIC_POP_UP_XMLTAG = "return-generic-pop-up";
	public static final String NAVIGATION_STATE_RESPONSE_XMLTAG = "navigation-state-response";
	public static final String STATE_XMLTAG = "state";
	public static final String EVENT_UPDATE_VEHICLE_DESTINATION_XMLTAG = "event-update-vehicle-destination";
	public static final String ETA_RESPONSE_XMLTAG = "eta-response";
	public static final String ETA_XMLTAG = "eta";
	public static final String ETA_DURATION_XMLTAG = "eta_duration";
	public static final String ETA_TIME_XMLTAG = "eta_time";
	public static final String CALL_STATUS_RESPONSE_XMLTAG = "call-status-response";
	public static final String STATUS_XMLTAG = "status";
	public static final String EVENT_UPDATE_VEHICLE_DATA_XMLTAG = "event-update-vehicle-data";
	public static final String EVENT_UPDATE_VEHICLE_POSITION_XMLTAG = "event-update-vehicle-position";
	/**
	 * XML attribute names are case-sensitive, so ResponseGenericPopUpParser looks up this form and
	 * the lower-case one below separately.
	 */
	public static final String RESULT_POPUP_XMLTAG = "Result";
	public static final String RESULT_POPUP_LOWER_CASE_XMLTAG = "result";
	public static final String EVENT_UPDATE_NAVIGATION_XMLTAG = "event-update-navigation";
	public static final String CALL_TYPE_XMLTAG = "call_type";
	public static final String CALL_RESPONSE_XMLTAG = "call-response";

	/**
	 * The class holds only static constants; this constructor creates an instance with no state.
	 */
	public ParserConstants()
	{

	}
}
