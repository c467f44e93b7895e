package com.ixtatia.mbevcorekit.unpaidbills.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Answer of the unpaid-bills check: its data names the unpaid session and its precheck status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnpaidBills implements Serializable {

   @JsonProperty("data")
   private Data data;

   public Data getData() {
      return data;
   }

   public void setData(Data data) {
      this.data = data;
   }
}
