/*
 * Serializable Jackson image record; absent keys leave width 0 and url null, and unknown keys are
 * ignored.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsArticleImage(
    @JsonProperty("width")
    var width: Int = 0,
    @JsonProperty("url")
    var url: String? = null
) : Serializable
