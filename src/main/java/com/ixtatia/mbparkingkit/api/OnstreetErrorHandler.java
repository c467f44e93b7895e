/*
 * Turns failed Retrofit calls into an Exception carrying a localized message for the on-street
 * error bodies. The status code is taken from the error's message text, not from the response.
 * Bodies with status 400, 403 or 500 are read as OnstreetErrorResponse, and 401 bodies as
 * OnstreetPermissionErrorResponse. Their codes are then mapped by getOnstreetErrorMessage, and a
 * url in a 400, 403 or 500 body is stored in ParkingPreferences. Other statuses, a missing
 * response or any failure while parsing give the generic something-wrong message.
 */
package com.ixtatia.mbparkingkit.api;

import com.ixtatia.mbparkingkit.R;
import com.ixtatia.mbparkingkit.api.model.OnstreetErrorResponse;
import com.ixtatia.mbparkingkit.api.model.OnstreetPermissionErrorResponse;
import com.ixtatia.mbparkingkit.util.AppResources;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class OnstreetErrorHandler implements ErrorHandler {
    ParkingPreferences parkingPreferences = ParkingPreferences.Companion.getInstance(AppResources.context);

    private String getOnstreetErrorMessage(String errorCode) {
        // Unlisted codes end up with this generic message, as do the codes in the first group; a
        // null code throws inside the switch and is caught by handleError.
        int errorMsgId = R.string.Parking_Error_Something_Wrong;

        switch (errorCode) {

            case "No_Parkopedia_Account":
            case "unauthorized":
            case "server.error.unknown":
            case "invalid_token":
            case "client.parameter.invalid":
                errorMsgId = R.string.Parking_Error_Something_Wrong;
                break;
            case "vehicle.licenseplate.invalid":
                errorMsgId = R.string.Parking_Error_No_License_Plate;
                break;
            case "parking.transaction.alreadyinprogress":
                errorMsgId = R.string.Parking_Error_One_Parking_Allowed;
                break;
            case "parking.transaction.notfound":
                errorMsgId = R.string.Parking_Error_No_Active_Parking;
                break;

        }

        return AppResources.getString(errorMsgId);
    }

    @Override
    public Throwable handleError(RetrofitError cause) {

        String errorMsg;
        if (cause.getResponse() != null) {
            try {
                // The message must hold only a number, for example " 400 " trims to 400; anything
                // else throws NumberFormatException, which the catch below turns into the generic
                // message.
                Integer statusCode = Integer.valueOf(cause.getMessage().trim());
                switch (statusCode)
                {
                    case 400:
                    case 500:
                    case 403:
                        OnstreetErrorResponse onstreetErrorResponse = (OnstreetErrorResponse) cause.getBodyAs(
                                OnstreetErrorResponse.class
                        );

                        errorMsg = getOnstreetErrorMessage(onstreetErrorResponse.getCode());
                        // The stored URL is replaced only when the body carries one, so an earlier
                        // value survives a body without a url.
                        if (onstreetErrorResponse.getUrl()!=null){
                            parkingPreferences.setOnstreetLicensePlateUrl(onstreetErrorResponse.getUrl());
                        }
                        return new Exception(errorMsg);

                    case 401:
                        OnstreetPermissionErrorResponse onstreetPermissionErrorResponse = (OnstreetPermissionErrorResponse) cause.getBodyAs(
                                OnstreetPermissionErrorResponse.class
                        );
                        errorMsg = getOnstreetErrorMessage(onstreetPermissionErrorResponse.getError());
                        return new Exception(errorMsg);

                    default:
                        errorMsg = AppResources.getString(R.string.Parking_Error_Something_Wrong);
                        break;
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
