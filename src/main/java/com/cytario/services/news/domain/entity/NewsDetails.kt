/*
 * Holds one news article's fields as decoded by kotlinx.serialization, with snake_case keys such
 * as created_at mapped to Kotlin properties through @SerialName.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input missing any key still decodes, and
 * callers must handle absent values.
 */
@Serializable
data class NewsDetails(
    val title: String? = null,

    @SerialName("news_category")
    val newsCategory: String? = null,

    @SerialName("created_at")
    val createdAt: String? = null,

    val content: String? = null,

    @SerialName("meta_title")
    val metaTitle: String? = null,

    @SerialName("meta_tag")
    val metaTag: String? = null,


    @SerialName("meta_description")
    val metaDescription: String? = null

) : BaseDomainModel
