package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys decode without error.
 */
@Serializable
data class NewsDetailsResponseJson(
  @SerialName("news")
  val news: NewsDetailsJson? = null,

  @SerialName("latest_news")
  val latestNews: ArrayList<HomeNewsJson>? = null,

  @SerialName("most_positive_change")
  val mostPositiveChange: ArrayList<BriefCoinJson>? = null,

  @SerialName("new_coins")
  val newCoins: ArrayList<BriefCoinJson>? = null,

  ) : BaseJson<NewsDetailsResponse> {

  override fun toDomainModel(): NewsDetailsResponse {
    return NewsDetailsResponse(
      news?.toDomainModel(),
      latestNews.toDomainModelList(),
      mostPositiveChange.toDomainModelList(),
      newCoins.toDomainModelList()
    )
  }
}
