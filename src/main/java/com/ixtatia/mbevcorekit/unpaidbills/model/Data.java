/*
 * Holds two strings, a precheck status and a session id, which Jackson maps from JSON fields of
 * the same names. Unknown JSON fields are ignored instead of failing the parse, and the class is
 * Serializable so it can be passed as a whole.
 */
package com.ixtatia.mbevcorekit.unpaidbills.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data implements Serializable {

   @JsonProperty("precheckStatus")
   private String precheckStatus;

   @JsonProperty("sessionId")
   private String sessionId;

   /**
    * @return The precheckStatus
    */
   public String getPrecheckStatus() {
      return precheckStatus;
   }

   /**
    * @return The sessionId
    */
   public String getSessionId() {
      return sessionId;
   }

   /**
    * @param precheckStatus The precheckStatus
    */
   public void setPrecheckStatus(String precheckStatus) {
      this.precheckStatus = precheckStatus;
   }

   /**
    * @param sessionId The sessionId
    */
   public void setSessionId(String sessionId) {
      this.sessionId = sessionId;
   }

   @Override
   public String toString() {
      // A null field prints as the text null between the quotes.
      return "Data{" +
              "precheckStatus = '" + precheckStatus + '\'' +
              ",sessionId = '" + sessionId + '\'' +
              "}";
   }
}
