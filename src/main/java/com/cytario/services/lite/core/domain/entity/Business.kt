/*
 * Holds one business record as a serializable data class that is typed as a BaseDomainModel; every
 * field is nullable.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * All properties, createdAt included, are plain nullable strings, so decoding does not parse any
 * dates.
 */
@Serializable
data class Business(
    val id: String?,
    val name: String?,
    val slug: String?,
    val metaTitle: String?,
    val metaKeywords: String?,
    val metaDescription: String?,
    val content: String?,
    val shortContent: String?,
    val video: String?,
    val videoRef: String?,
    val createdAt: String?
) : BaseDomainModel
