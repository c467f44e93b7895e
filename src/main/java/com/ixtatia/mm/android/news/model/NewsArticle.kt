/*
 * Holds one news article read from JSON by Jackson, with unknown fields ignored. It derives view
 * data from that: an image URL close to 1000 pixels wide, whether a label marks it as top news,
 * and its media split into links and videos by type.
 */
package com.ixtatia.mm.android.news.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsArticle(
  @JsonProperty("id")
  var id: String? = null,
  @JsonProperty("title")
  var title: String? = null,
  @JsonProperty("details")
  var details: NewsArticleDetails? = null,
  @JsonProperty("shortdesc")
  var shortdesc: String? = null,
  @JsonProperty("tags")
  var tags: List<String>? = null,
  @JsonProperty("images")
  var images: List<NewsArticleImage>? = null,
  @JsonProperty("labels")
  var labels: List<NewsArticleLabel>? = null
  ) : Serializable {

  fun getImageUrl(): String? {
      // An empty list gives null, while a null list skips the let block and returns an empty
      // string.
      if (images?.isEmpty() == true) return null

      images?.let { imageList ->
          var resultImage = imageList[0]
          val idealImageWidth = 1000
          // Shrink a result wider than the ideal width, otherwise move closer to it from below
          imageList.forEach { image ->
              if (resultImage.width > idealImageWidth && image.width < resultImage.width ||
                      image.width <= idealImageWidth && Math.abs(resultImage.width - idealImageWidth) > Math.abs(image.width - idealImageWidth)) {
                  // For widths 1200, 1500, 800, 950 the pick goes 1200, 800, then 950, the nearest
                  // to 1000 from below.
                  resultImage = image
              }
          }

          return resultImage.url
      }
      return ""
  }

  fun isTopNews(): Boolean {
      labels?.forEach {
          // Slugs match case-insensitively, while the media type checks below are exact.
          if (it.slug.equals(FILTER_TOP_NEWS, true)) return true
      }

      return false
  }

  fun getLinks(): List<NewsArticleMedia> {
      val linkList = ArrayList<NewsArticleMedia>()
      details?.media?.forEach {
          if (it.type == LINK) linkList.add(it)
      }

      return linkList
  }

  fun getVideos(): List<NewsArticleMedia> {
      val videoList = ArrayList<NewsArticleMedia>()
      details?.media?.forEach {
          if (it.type == VIDEO) videoList.add(it)
      }

      return videoList
  }

  companion object {
      const val FILTER_TOP_NEWS = "menewsfeed-top"
      const val LINK = "link"
      const val VIDEO = "video"
  }
}
