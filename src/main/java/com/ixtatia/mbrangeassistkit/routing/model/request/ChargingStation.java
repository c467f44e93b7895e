/*
 * Jackson binds each field to the JSON key named in its annotation, and the accessors read and
 * replace the fields directly. The two lists nest per-connector detail objects and contact
 * entries.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * This class stores the various properties related to Charging stations
 */
public class ChargingStation {
    /**
     * Null when the key is absent from the JSON. Each entry describes one connector with its own
     * power, status and provider data.
     */
    @JsonProperty("connectorDetails")
    private List<ConnectorDetailsItem> connectorDetails;

    @JsonProperty("contacts")
    private List<ContactsItem> contacts;

    @JsonProperty("contentProvider")
    private String contentProvider;

    @JsonProperty("id")
    private String id;

    /**
     * The timestamp stays as raw text; no date parsing happens here.
     */
    @JsonProperty("lastUpdateTs")
    private String lastUpdateTs;

    @JsonProperty("name")
    private String name;

    /**
     * A primitive, so a missing key leaves 0. It is not checked against the size of
     * connectorDetails.
     */
    @JsonProperty("totalNoConnectors")
    private int totalNoConnectors;

    /**
     * Returns the stored list itself, so changes a caller makes to it change this station too.
     */
    public List<ConnectorDetailsItem> getConnectorDetails() {
        return connectorDetails;
    }

    public List<ContactsItem> getContacts() {
        return contacts;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateTs() {
        return lastUpdateTs;
    }

    public String getName() {
        return name;
    }

    public int getTotalNoConnectors() {
        return totalNoConnectors;
    }

    public void setConnectorDetails(List<ConnectorDetailsItem> connectorDetails) {
        this.connectorDetails = connectorDetails;
    }

    public void setContacts(List<ContactsItem> contacts) {
        this.contacts = contacts;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateTs(String lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalNoConnectors(int totalNoConnectors) {
        this.totalNoConnectors = totalNoConnectors;
    }
}
