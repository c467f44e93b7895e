/*
 * Serializable media record of title, link and type, all null unless present in JSON; as a plain
 * class, equality is by reference.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class NewsArticleMedia (
    @JsonProperty("title")
    var title: String? = null,
    @JsonProperty("link")
    var link: String? = null,
    @JsonProperty("type")
    var type: String? = null) : Serializable
