/*
 * Pairs one production state with its list of components, as Jackson reads them from JSON, and
 * ignores undeclared keys. Lombok supplies the accessors and constructors.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductionStagePage implements Serializable {
    private static final long serialVersionUID = 1621513472385710369L;

    @JsonProperty("productionState")
    private ProductionState productionState;

    /**
     * Stays null when the key is absent, since nothing sets a default.
     */
    @JsonProperty("components")
    private List<Component> components;
}
