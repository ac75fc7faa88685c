/*
 * Serializable wrapper for search results, holding HomeNews items read from the key list.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.model.HomeNews
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This field has no default, so decoding fails when list is missing.
 */
@Serializable
data class SearchNewsResponse(@SerialName("list") val news: List<HomeNews>) : BaseDomainModel
