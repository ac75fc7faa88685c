/*
 * Serializable domain model for one market coin: its type, names, symbol and optional logo.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MarketCoin(

    val coinType: MarketCoinType,

    val faName: String,

    val logo: String?,

    val name: String,

    val symbol: String
) : BaseDomainModel
