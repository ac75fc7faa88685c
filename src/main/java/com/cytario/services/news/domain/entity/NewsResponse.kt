/*
 * Serializable news payload holding optional categories, read from the key news_categories, and an
 * optional NewsHolder.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input missing either key still decodes.
 */
@Serializable
data class NewsResponse(
    @SerialName("news_categories")
    val newsCategories: DomainModelList<NewsCategory>?=null,
    val news: NewsHolder?=null
) : BaseDomainModel
