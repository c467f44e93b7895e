/*
 * Top-level feed response: the JSON "results" array becomes articles, which stays null when
 * absent.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsFeed(
    @get:JsonProperty("results")
    var articles: List<NewsArticle>? = null)
