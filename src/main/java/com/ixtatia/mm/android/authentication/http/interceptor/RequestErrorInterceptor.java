/*
 * Any response with status 400 or above has its status, URL, request headers and body logged at
 * debug level. It is then returned as a copy whose body is rebuilt from the logged text. A 400
 * from a feature endpoint also clears the stored current vehicle VIN in AppPreferences. Responses
 * below 400 pass through untouched.
 */
package com.ixtatia.mm.android.authentication.http.interceptor;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.settings.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.pmw.tinylog.Logger;

public class RequestErrorInterceptor implements Interceptor {
    private AppPreferences appPreferences;

    public RequestErrorInterceptor(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (response == null) {
            return response;
        }

        if (response.code() >= 400) {
            response = logErrorResponse(response);
            handleFeatureError(response);
        }

        return response;
    }

    /**
     * string() drains the original body, so the returned response must carry a fresh body built
     * from the same text and media type. Callers have to use the returned response, not the one
     * passed in.
     */
    private Response logErrorResponse(Response response) throws IOException {
        String responseBody = response.body().string();
        Logger.debug(response.code() + " " + response.message() + " " + response.request().url().toString());
        // Credentials are left out of the logged headers
        Logger.debug(response.request().headers().newBuilder().removeAll("authorization").removeAll("X-ID_Token").build().toString());
        Logger.debug(responseBody);
        final MediaType mediaType = response.body().contentType();
        ResponseBody body = ResponseBody.create(mediaType, responseBody);
        return response.newBuilder().body(body).build();
    }

    private void handleFeatureError(Response response) {
        // Both conditions must hold: the URL contains "api/v1/feature" and the status is exactly
        // 400. A 404 on that URL, for example, leaves the VIN alone.
        boolean isFeatureRequest = response.request().url().toString().contains("api/v1/feature") && response.code() == 400;
        if (isFeatureRequest) {
            appPreferences.setCurrentVehicleVin("");
        }
    }
}
