/*
 * Decodes a news item from snake_case JSON keys and hands all six fields to HomeNews without
 * conversion.
 */
package com.cytario.services.news.data.remote.networking.model

import com.cytario.core.domain.model.HomeNews
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization requires every key to be present, though each
 * value may be null.
 */
@Serializable
data class HomeNewsJson(
    @SerialName("content_status")
    val contentStatus: Int?,
    @SerialName("id")
    val id: String?,
    val link: String?,
    val title: String?,
    @SerialName("short_content")
    val shortContent: String?,
    @SerialName("app_link")
    val appLink: String?
) : BaseJson<HomeNews> {
    override fun toDomainModel() =
        HomeNews(contentStatus, id, link, title, shortContent, appLink)
}
