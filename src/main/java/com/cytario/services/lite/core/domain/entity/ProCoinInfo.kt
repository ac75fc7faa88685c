/*
 * Serializable domain model holding a coin's market figures such as prices, rank, volume and
 * percent changes, all as nullable strings that callers must parse before doing arithmetic.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProCoinInfo(
    val availableCoin: String?,
    val description: String?,
    val dominance: String?,
    val maxPriceOfDollar: String?,
    val maxPriceOfToman: String?,
    val percentChange1h: String?,
    val percentChange24h: String?,
    val publishDate: String?,
    val rank: String?,
    val volume: String?
) : BaseDomainModel
