package com.ixtatia.mm.android.location.googleapis.json.distancematrix;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A duration of the directions or distance matrix response: "text" as shown, "value" in seconds.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Duration {
    @JsonProperty("text")
    private String text;

    @JsonProperty("value")
    private long value;
}
