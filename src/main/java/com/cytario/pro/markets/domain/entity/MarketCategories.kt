/*
 * Serializable wrapper around a list of market categories; the default makes a missing list decode
 * as empty.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MarketCategories(
    val list: List<MarketCategory> = emptyList()
): BaseDomainModel
