/*
 * Serializable OTC market description that implements BaseDomainModel; every field is nullable, so
 * each one can hold null and must be checked before use.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Market(
    val icon: String?,
    val id: String?,
    val marketType: MarketType?,
    val name: String?,
    val persianName: String?,
    val pointNumber: String?,
    val symbol: String?
) : BaseDomainModel
