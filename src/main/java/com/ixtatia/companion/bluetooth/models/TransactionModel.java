/*
 * Pairs an integer transaction id with an XML message string, both replaceable after construction;
 * transactionId is also a public field, so it can change without going through setTransactionId.
 */
package com.ixtatia.companion.bluetooth.models;

public class TransactionModel {

    public enum TransactionType
    {
        AUTHENTICATION_TRANSACTION,
        POI_REQUEST
    }

    public TransactionModel(int transactionID, String xmlMessage) {
        transactionId = transactionID;
        this.xmlMessage = xmlMessage;
    }

    public int getTransactionId() {
        return transactionId;
    }
    public void setTransactionId(int transactionID) { transactionId = transactionID;}

    public String getXmlMessage()
    {
        return xmlMessage;
    }
    public void setXmlMessage(String xmlMessage) {this.xmlMessage = xmlMessage;}

    public int transactionId;
    private String xmlMessage;
}
