/*
 * Defines a closed, serializable set of coin categories: crypto, fiat and an unknown case.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
sealed interface CoinType : BaseDomainModel {
    data object Crypto : CoinType

    data object Fiat : CoinType

    data object Unknown : CoinType
}
