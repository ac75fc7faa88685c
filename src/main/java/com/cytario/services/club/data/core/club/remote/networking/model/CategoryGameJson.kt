/*
 * Decodes one game of a club game category, with its image, title, popup type and text, and an
 * optional URL. It has no domain mapping.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only url has a default value; the other keys declare none.
 */
@Serializable
data class CategoryGameJson(
    val identifier: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("fix_number") val fixNumber: String?,
    @SerialName("pop_type") val popType: String?,
    @SerialName("pop_type_text") val popTypeText: String?,
    val title: String?,
    val url: String? = null,
)
