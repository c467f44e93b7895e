/*
 * A Throwable with an optional parsed error body, whose code and message come from JSON through
 * the @JsonCreator constructor. getMessage prefers that message.
 */
package com.ixtatia.mm.android.guidevideos.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

public class GuideVideoErrorResponse extends Throwable {

  @Inject
  ObjectMapper objectMapper;

  private GuideVideoErrorResponseObject errorObject;

  @Override
  public String getMessage() {
    // With no parsed body, this returns the message given to Throwable, which is null for the
    // no-argument constructor.
    return errorObject != null ? errorObject.message : super.getMessage();
  }

  private static class GuideVideoErrorResponseObject {

    private String code;

    private String message;

    @JsonCreator
    public GuideVideoErrorResponseObject(@JsonProperty("code") String code, @JsonProperty("message") String message) {
      this.code = code;
      this.message = message;
    }

  }
}
