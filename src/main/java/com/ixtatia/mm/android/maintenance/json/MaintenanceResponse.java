/*
 * Body of the status response: JSON field maintenance maps to a Mode, unknown fields are skipped,
 * and Lombok generates accessors and both constructors.
 */
package com.ixtatia.mm.android.maintenance.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MaintenanceResponse implements Serializable {
    @JsonProperty("maintenance")
    private Mode maintenance;
}
