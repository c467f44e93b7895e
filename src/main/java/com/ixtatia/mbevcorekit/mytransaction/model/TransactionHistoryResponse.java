/*
 * Jackson model for the body returned by the charging-transactions (cdrs) call. Unknown JSON keys
 * are ignored, and each field is bound by the key named in its annotation rather than by its Java
 * name. When a key is missing, the lists and strings stay null and responseCode stays 0.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionHistoryResponse {

    /**
     * The JSON key is snake_case while the field name is camelCase. Only the annotation value has
     * to match the server, so the Java name can change freely.
     */
    @JsonProperty("charging_statistics_details")
    private List<ChargingStatsticsDetailsItem> chargingStatsticsDetails;

    /**
     * Primitive int, so an absent or null code reads as 0 rather than null.
     */
    @JsonProperty("responseCode")
    private int responseCode;

    @JsonProperty("responseMessage")
    private String responseMessage;

    @JsonProperty("responseStatus")
    private String responseStatus;

    /**
     * The key "charging_transactions_details" fills a field with a different name. Renaming the
     * field is harmless as long as the annotation value stays the same.
     */
    @JsonProperty("charging_transactions_details")
    private List<TransactionHistoryDetail> transactionHistoryDetails;

    public List<ChargingStatsticsDetailsItem> getChargingStatsticsDetails() {
        return chargingStatsticsDetails;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public List<TransactionHistoryDetail> getTransactionHistoryDetails() {
        return transactionHistoryDetails;
    }

    public void setChargingStatsticsDetails(List<ChargingStatsticsDetailsItem> chargingStatsticsDetails) {
        this.chargingStatsticsDetails = chargingStatsticsDetails;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setTransactionHistoryDetails(List<TransactionHistoryDetail> transactionHistoryDetails) {
        this.transactionHistoryDetails = transactionHistoryDetails;
    }
}
