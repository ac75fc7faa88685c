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
     * NewsCategory takes title first, then id, the reverse of the JSON field order.
     */
    override fun toDomainModel() =
        NewsCategory(title, id)
}
