/*
 * Wraps a nullable list of domain models with optional paging data, and can itself be nested as a
 * domain model.
 */
package com.cytario.core.domain.new_base.entity

import com.cytario.core.domain.model.Pagination
import kotlinx.serialization.Serializable

@Serializable
data class LiteResponseList<T : BaseDomainModel>(
    val list: DomainModelList<T>?,
    val pagination: Pagination? = null
): BaseDomainModel
