package com.ixtatia.mbrangeassistkit.routing.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One error of a routing response. Nothing reads its fields, so none are mapped; unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorsItem {
}
