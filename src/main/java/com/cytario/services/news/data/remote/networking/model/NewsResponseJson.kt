/*
 * Models the top-level news response, read from the JSON keys news_categories and news, and
 * converts it into a NewsResponse entity with mapped categories and an optional NewsHolder.
 */
package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.news.domain.entity.NewsHolder
import com.cytario.services.news.domain.entity.NewsResponse
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsResponseJson(
 @SerialName("news_categories")
 val newsCategories: ArrayList<NewsCategoryJson>? = null,
 @SerialName("news")
 val news: NewsHolderJson? = null
) : BaseJson<NewsResponse> {
 override fun toDomainModel(): NewsResponse {
  return NewsResponse(
   newsCategories = newsCategories?.toDomainModelList(),
   news = news?.let {
    NewsHolder(
     list = it.list?.toDomainModelList(),
     pagination = it.pagination?.toDomainModel()
    )
   }
  )
 }

}
