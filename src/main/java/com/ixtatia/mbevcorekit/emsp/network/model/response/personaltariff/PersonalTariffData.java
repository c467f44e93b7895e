/*
 * Root of the personal tariff JSON reply: a response code, message and status, plus a data list of
 * PersonalTariffDatum. Each entry nests PricingModel, then TariffData, and finally per-component
 * price data carrying ComponentRestrictions. Jackson fills it through the annotated accessors and
 * skips unknown keys. responseCode is a boxed Integer, so unlike the int codes in the other
 * responses, a missing key leaves null.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalTariffData {
    @JsonProperty("data")
    private java.util.List<PersonalTariffDatum> data = null;
    @JsonProperty("responseCode")
    private Integer responseCode;
    @JsonProperty("responseMessage")
    private String responseMessage;
    @JsonProperty("responseStatus")
    private String responseStatus;

    /**
     * Each of the three enums pairs a constant with a string returned by getValue, and that string
     * can differ from the constant name. For example, ENERGY gives "Charging Costs" and
     * PARKINGDURINGCHARGING gives "PARKING_DURING_CHARGING".
     */
    public enum PricingModelEnum {
        GENERAL("General"),
        ENERGY("Charging Costs"),
        PARKING("Parking"),
        SERVICE("Service");
        
        private String value;

        private PricingModelEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum TariffParkingPricingEnum {
        PARKINGDURINGCHARGING("PARKING_DURING_CHARGING"),
        PARKINGAFTERCHARGING("PARKING_AFTER_CHARGING"),
        PARKINGSESSIONTIME("SESSION_TIME");
        
        private String value;

        private TariffParkingPricingEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * The related fields, priceTariffCategory and tariffPrcingModelType, are plain Strings, so
     * Jackson never maps JSON into these enums and a string is matched to a constant only by
     * comparing it with getValue(). SERVICE appears twice with different text: "Service" here in
     * PricingModelEnum and "SERVICE" in this enum.
     */
    public enum TariffPricingModelTypeEnum {
        FLAT("FLAT"),
        MAXIMUMPRICE("MAXIMUM_PRICE"),
        MINIMUMPRICE("MINIMUM_PRICE"),
        SERVICE("SERVICE");
        
        private String value;

        private TariffPricingModelTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    @JsonProperty("data")
    public java.util.List<PersonalTariffDatum> getData() {
        return this.data;
    }

    @JsonProperty("responseCode")
    public Integer getResponseCode() {
        return this.responseCode;
    }

    @JsonProperty("responseMessage")
    public String getResponseMessage() {
        return this.responseMessage;
    }

    @JsonProperty("responseStatus")
    public String getResponseStatus() {
        return this.responseStatus;
    }

    @JsonProperty("data")
    public void setData(java.util.List<PersonalTariffDatum> data) {
        this.data = data;
    }

    @JsonProperty("responseCode")
    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    @JsonProperty("responseMessage")
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @JsonProperty("responseStatus")
    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
