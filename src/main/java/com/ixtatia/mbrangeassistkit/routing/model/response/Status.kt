package com.ixtatia.mbrangeassistkit.routing.model.response

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Response object to capture status code
 */
data class Status(
        @JsonIgnore
        var code: String = ""
)
