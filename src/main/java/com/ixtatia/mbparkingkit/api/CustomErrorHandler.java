/*
 * Turns failed Retrofit calls into an Exception whose message is a localized, user-facing string
 * for error bodies shaped like OffstreetErrorResponse. handleError decides by HTTP status: only a
 * 400 body is parsed. Its first listed error code is mapped to a string resource by
 * getOffstreetErrorMessage, or the top-level code is used when the list is empty or absent. The
 * url of that first listed error is also saved in ParkingPreferences. Every other path, including
 * any exception while parsing or a call with no response, yields the generic something-wrong
 * message.
 */
package com.ixtatia.mbparkingkit.api;

import com.ixtatia.mbparkingkit.R;
import com.ixtatia.mbparkingkit.api.model.OffstreetError;
import com.ixtatia.mbparkingkit.api.model.OffstreetErrorResponse;
import com.ixtatia.mbparkingkit.util.AppResources;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;

import java.util.ArrayList;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class CustomErrorHandler implements ErrorHandler {
    /**
     * Reads AppResources.context when the handler is constructed; that field is null until
     * AppResources.iniAppResources has run.
     */
    ParkingPreferences parkingPreferences = ParkingPreferences.Companion.getInstance(AppResources.context);

    private String getOffstreetErrorMessage(String errorCode,String errorMessage) {
        // Codes that match no case keep this generic message.
        int errorMsgId = R.string.Parking_Error_Something_Wrong;

        // A null code makes the switch throw NullPointerException, which handleError catches and
        // turns into the generic message.
        switch (errorCode) {

            case "INVALID_PARAMETER":
                // Any INVALID_PARAMETER whose message does not mention the start datetime rule is
                // reported as a departure-time error. equalsIgnoreCase matches case variants of
                // the exact text, and contains matches the text embedded in a longer message.
                if (errorMessage.equalsIgnoreCase("start datetime should be greater than current datetime") ||
                        errorMessage.contains("start datetime should be greater than current datetime")
                        ){
                    errorMsgId = R.string.Parking_Error_Arrival_Time;
                }else {
                    errorMsgId = R.string.Parking_Error_Departure_Time;
                }
                break;
            case "ERR_NO_PAYMENT_INFORMATION":
                errorMsgId = R.string.Parking_Error_No_Payment_Information;
                break;
            case "ERR_NO_LICENSE_PLATE":
                errorMsgId = R.string.Parking_Error_No_License_Plate;
                break;
            case "ERR_BOOKING_OVERLAPPING":
                errorMsgId = R.string.Parking_Error_Booking_Overlapping;
                break;
            case "ERR_BOOKING_SPACE_UNAVAILABLE":
                errorMsgId = R.string.Parking_Space_Unavailable;
                break;
            case "ERR_AUTHORIZATION_FAILED":
            case "MISSING_PARAMETER":
            case "ERR_BOOKING_QUOTE_REFERENCE_INVALID":
            case "ERR_BOOKING_LOCATION_INVALID":
            case "INVALID_DATETIME_FORMAT":
            case "ERR_NOTFOUND":
                errorMsgId = R.string.Parking_Error_Something_Wrong;
                break;
            case "ERR_NO_SHARING_INFORMATION":
                errorMsgId = R.string.Parking_Error_Consent;
                break;
            case "ERR_BOOKING_PRICE_CHANGED":
                errorMsgId = R.string.Parking_Error_Booking_Price_Changed;
                break;

        }

        return AppResources.getString(errorMsgId);
    }

    @Override
    public Throwable handleError(RetrofitError cause) {

        String errorMsg;
        if (cause.getResponse() != null) {
            try {
                Integer statusCode = cause.getResponse().getStatus();
                if (statusCode != 400) {
                    errorMsg = AppResources.getString(R.string.Parking_Error_Something_Wrong);
                } else {
                    OffstreetErrorResponse offstreetErrorResponse = (OffstreetErrorResponse) cause.getBodyAs(
                            OffstreetErrorResponse.class
                    );


                    ArrayList<OffstreetError> offstreetErrors = offstreetErrorResponse.getErrors();

                    if (offstreetErrors != null && !offstreetErrors.isEmpty()) {
                        // Only the first error is shown, even when the server lists several.
                        errorMsg = getOffstreetErrorMessage(offstreetErrors.get(0).getErrorCode(),offstreetErrors.get(0).getMessage());
                        parkingPreferences.setMePortal(offstreetErrors.get(0).getUrl());
                    }else {
                        errorMsg = getOffstreetErrorMessage(offstreetErrorResponse.getErrorCode(),offstreetErrorResponse.getErrorMessage());
                    }
                }


            } catch (final Exception e) {
                errorMsg = AppResources.getString(R.string.Parking_Error_Something_Wrong);

            }


        } else {
            errorMsg = AppResources.getString(R.string.Parking_Error_Something_Wrong);
        }
        return new Exception(errorMsg);
    }
}
