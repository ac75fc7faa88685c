package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.Business
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessJson(
    val id: String?,
    val name: String?,
    val slug: String?,
    @SerialName("meta_title")
    val metaTitle: String?,
    @SerialName("meta_keywords")
    val metaKeywords: String?,
    @SerialName("meta_description")
    val metaDescription: String?,
    val content: String?,
    @SerialName("short_content")
    val shortContent: String?,
    val video: String?,
    @SerialName("video_ref")
    val videoRef: String?,
    @SerialName("created_at")
    val createdAt: String?
) : BaseJson<Business> {
    override fun toDomainModel(): BaseDomainModel {
        // Arguments are passed by position, so they must follow the Business constructor's
        // parameter order. Swapping two String? fields would still compile but would put values in
        // the wrong fields.
        return Business(
            id,
            name,
            slug,
            metaTitle,
            metaKeywords,
            metaDescription,
            content,
            shortContent,
            video,
            videoRef,
            createdAt
        )
    }

}
