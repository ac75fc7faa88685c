package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.news.domain.entity.NewsCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryJson(
    @SerialName("id")
    val id: Int? = null,
    val title: String? = null,
) : BaseJson<NewsCategory> {
    /**
     * NewsCategory takes id, then title, as the JSON orders them.
     */
    override fun toDomainModel() =
        NewsCategory(id, title)
}
