package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.news.domain.entity.NewsSection
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class NewsSectionJson(
    val date: String? = null,
    val list: ArrayList<HomeNewsJson>? = null
) : BaseJson<NewsSection> {
    /**
     * The date passes through as an unparsed string, and a null list stays null.
     */
    override fun toDomainModel(): NewsSection =
        NewsSection(
            date = date,
            list = list?.toDomainModelList()
        )
}
