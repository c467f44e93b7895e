/*
 * Retrofit request interceptor that adds parking-specific headers after the base interceptor's
 * headers: a fresh request id on each call and, when one is set, the vin.
 */
package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.util.Strings;

import java.util.UUID;

import retrofit.RequestInterceptor;

public class ParkingRequestInterceptor extends OscarBaseRequestInterceptor {

  private String vin;
  private String requestIdHeader;

  public ParkingRequestInterceptor(String vin, String requestIdHeader) {
    this.vin = vin;
    this.requestIdHeader = requestIdHeader;
  }

  @Override
  public void intercept(RequestInterceptor.RequestFacade request) {
    super.intercept(request);
    // Only the low 64 bits of a random UUID are used; Long.toHexString drops leading zeros, so the
    // id is at most 16 hex digits and may be shorter.
    final String id = Long.toHexString(UUID.randomUUID().getLeastSignificantBits());
    request.addHeader(requestIdHeader, id);
    if (!Strings.isNullOrEmpty(vin)) {
      request.addHeader("VIN", vin);
    }
  }
}
