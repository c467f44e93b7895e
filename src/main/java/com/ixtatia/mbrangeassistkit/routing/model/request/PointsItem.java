package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A point of an area's outline. Nothing reads its fields, so none are mapped; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointsItem {
}
