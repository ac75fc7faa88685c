package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.lite.ApiLitePaginationJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.news.domain.entity.NewsHolder
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class NewsHolderJson(
 val list: ArrayList<NewsSectionJson>? = null,
 val pagination: ApiLitePaginationJson? = null
) : BaseJson<NewsHolder> {
 /**
  * A null list or pagination stays null here; nothing is replaced by an empty default.
  */
 override fun toDomainModel(): NewsHolder {
  return NewsHolder(
   list = list?.toDomainModelList(),
   pagination = pagination?.toDomainModel()
  )
 }

}
