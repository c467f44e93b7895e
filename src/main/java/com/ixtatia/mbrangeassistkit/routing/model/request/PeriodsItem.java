package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One opening period of a charging station. Nothing reads its fields, so none are mapped; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PeriodsItem {
}
