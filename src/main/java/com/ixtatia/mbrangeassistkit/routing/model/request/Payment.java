/*
 * Holds a list of MethodsItem entries, a pay flag and one Tariff, mapped to the JSON keys methods,
 * pay and tariff.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Payment {
    @JsonProperty("methods")
    private List<MethodsItem> methods;

    @JsonProperty("pay")
    private boolean pay;

    @JsonProperty("tariff")
    private Tariff tariff;

    public List<MethodsItem> getMethods() {
        return methods;
    }

    /**
     * The list is stored and returned as the same reference with no copy, so edits through the
     * caller's list or the getter's result change this object.
     */
    public void setMethods(List<MethodsItem> methods) {
        this.methods = methods;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public void setTariff(Tariff tariff) {
        this.tariff = tariff;
    }
}
