/*
 * Serializable coin description used for both sides of an AvailableMarket; every field is a
 * nullable String.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AvailableMarketCoin(
    val coinType: String?,
    val faName: String?,
    val logo: String?,
    val name: String?,
    val symbol: String?
) : BaseDomainModel
