/*
 * Serializable label record with annotations on the getters; JSON key "public" maps to ispublic,
 * which defaults to false yet accepts null, and unknown keys are ignored.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsArticleLabel(
    @get:JsonProperty("slug")
    var slug: String? = null,
    @get:JsonProperty("public")
    var ispublic: Boolean? = false,
    @get:JsonProperty("parent")
    var parent: String? = null,
    @get:JsonProperty("name")
    var name: String? = null
) : Serializable
