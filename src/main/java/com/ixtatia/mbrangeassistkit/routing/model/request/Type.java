package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The type of a connector. Nothing reads its fields, so none are mapped; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Type {
}
