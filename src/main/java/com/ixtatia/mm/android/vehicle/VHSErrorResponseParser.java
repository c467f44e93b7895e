/*
 * Turns a failed Retrofit call into a LocationResponse by parsing the HTTP error body with the
 * injected Jackson ObjectMapper, all inside the constructor. getResponse then returns the parsed
 * object. It returns null when the throwable is not a RetrofitError, carries no response body,
 * cannot be read, or parses without a code.
 */
package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vehicle.json.LocationResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

public class VHSErrorResponseParser
{
  @Inject
  ObjectMapper objectMapper;

  private LocationResponse response;

  public VHSErrorResponseParser(Throwable throwable) {
    // Injection is skipped when no application instance exists, which leaves objectMapper unset.
    if (OscarApplication.getInstance() != null)
      OscarApplication.getInstance().getOscarComponent().inject(this);
    parseError(throwable);
  }

  private void parseError(Throwable throwable) {
    if (throwable instanceof RetrofitError) {
      RetrofitError retrofitError = (RetrofitError) throwable;

      if (retrofitError.getResponse() != null && retrofitError.getResponse().getBody() != null) {
        parseResponse(retrofitError.getResponse().getBody());
      }
    }
  }

  private void parseResponse(TypedInput body) {
    try {
      response = objectMapper.readValue(body.in(), LocationResponse.class);
      // A body without a code is not treated as an error response.
      if (response.getCode() == null) {
        response = null;
      }
    } catch (IOException e) {
      response = null;
      Logger.debug("Cannot parse RetrofitError to LocationResponse object");
    }
  }

  public LocationResponse getResponse() {
    return response;
  }
}
