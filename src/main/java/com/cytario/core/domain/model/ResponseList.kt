/*
 * Wraps a nullable item list with optional Pagination, which defaults to null.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ResponseList<T>(
    val list: List<T>?,
    val pagination: Pagination? = null
) : BaseDomainModel
