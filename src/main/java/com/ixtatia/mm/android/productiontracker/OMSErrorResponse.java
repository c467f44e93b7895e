/*
 * Throwable that carries an order-service error body and exposes its code and message. The body is
 * read with an injected Jackson ObjectMapper. A parse failure or a missing code falls back to
 * UNKNOWN with the caller's message.
 */
package com.ixtatia.mm.android.productiontracker;

import com.ixtatia.mm.android.OscarApplication;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.mime.TypedInput;

public class OMSErrorResponse extends Throwable {
  @Inject ObjectMapper objectMapper;

  private OMSErrorResponseObject responseObject;

  public OMSErrorResponse(TypedInput responseInput, String message) {
    // Injection has to run before parsing, because parseResponse uses objectMapper.
    OscarApplication.getInstance().getOscarComponent().inject(this);

    parseResponse(responseInput, message);
  }

  private void parseResponse(TypedInput responseInput, String message) {
    try {
      responseObject = objectMapper.readValue(responseInput.in(), OMSErrorResponseObject.class);
      // If the body parses but has no code, the message is replaced as well. For example,
      // {"message":"x"} with message "y" yields UNKNOWN and "y".
      if (responseObject.code == null) {
        responseObject.code = Code.UNKNOWN;
        responseObject.message = message;
      }
    } catch (IOException e) {
      responseObject = new OMSErrorResponseObject(Code.UNKNOWN, message);
      Logger.debug("Cannot parse RetrofitError to OMSErrorResponse");
    }
  }

  public Code getCode() {
    return responseObject.code;
  }

  /**
   * The text comes from the parsed object, because no detail message is passed to the Throwable
   * constructor.
   */
  @Override
  public String getMessage() {
    return responseObject.message;
  }

  private static class OMSErrorResponseObject {
    private Code code;
    private String message;

    @JsonCreator
    public OMSErrorResponseObject(
        @JsonProperty("code") Code code,
        @JsonProperty("message") String message) {
      this.code = code;
      this.message = message;
    }
  }

  public enum Code {
    UNKNOWN, INVALID_ORDER_IDENTIFIER, ALREADY_BOUND, INVALID_ARGUMENT, ORDER_MANAGEMENT_NOT_SUPPORTED
  }
}
