/*
 * Holds the media list that NewsArticle splits into links and videos, plus an HTML short
 * description, both mapped from JSON.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsArticleDetails(
  @get:JsonProperty("media")
  var media: List<NewsArticleMedia>? = null,
  @get:JsonProperty("shortdesc_html")
  var shortdescHtml: String? = null
) : Serializable
