/*
 * A pair of strings, info and option, bound by Jackson to their annotated keys, with plain
 * accessors and no checks.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MethodsItem {

    @JsonProperty("info")
    private String info;

    @JsonProperty("option")
    private String option;

    public String getInfo() {
        return info;
    }

    public String getOption() {
        return option;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
