/*
 * News category with an optional id and title. Its JSON keys match the property names.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategory(
    val id: Int? = null,
    val title: String? = null
) : BaseDomainModel
