/*
 * Names an energy provider and lists its contacts, using the same ContactsItem entries as
 * ChargingStation.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EnergyProvider {

    @JsonProperty("contacts")
    private List<ContactsItem> contacts;

    @JsonProperty("name")
    private String name;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ContactsItem> getContacts() {
        return contacts;
    }

    public String getName() {
        return name;
    }

    public void setContacts(List<ContactsItem> contacts) {
        this.contacts = contacts;
    }

    public void setName(String name) {
        this.name = name;
    }
}
