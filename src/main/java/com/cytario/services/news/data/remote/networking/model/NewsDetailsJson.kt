/*
 * Maps a decoded news-details JSON object, whose keys are set by each SerialName, onto the
 * NewsDetails domain entity. Each field is nullable and defaults to null, so a missing key decodes
 * to null.
 */
package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.news.domain.entity.NewsDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsDetailsJson(

  @SerialName("title")
  val title: String? = null,

  @SerialName("news_category")
  val newsCategory: String? = null,

  @SerialName("created_at")
  val createdAt: String? = null,

  @SerialName("content")
  val content: String? = null,

  @SerialName("meta_title")
  val metaTitle: String? = null,

  @SerialName("meta_tag")
  val metaTag: String ? = null,

  @SerialName("meta_description")
  val metaDescription: String ? = null,

  ) : BaseJson<NewsDetails> {

  /**
   * Arguments are positional, so their order must match NewsDetails' constructor; metaTag and
   * metaDescription are both String?, so swapping them would still compile.
   */
  override fun toDomainModel(): NewsDetails {
    return NewsDetails(title, newsCategory, createdAt,content, metaTitle, metaTag, metaDescription)

  }

}
