/*
 * Pairs a page of NewsSection items with its Pagination data in one serializable holder.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.model.Pagination
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be missing from decoded input.
 */
@Serializable
data class NewsHolder(
    val list: DomainModelList<NewsSection>? = null,
    val pagination: Pagination? = null
): BaseDomainModel
