/*
 * Describes a coin by its category, display names, logo and ticker symbol, and offers one
 * predefined Bitcoin instance.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SpotCoin(
    val coinType: CoinType,
    val faName: String,
    val logo: String,
    val name: String,
    val symbol: String
) : BaseDomainModel {
    companion object {
        /**
         * Created once on the companion object, so every access returns the same shared instance.
         */
        val BITCOIN = SpotCoin(
            coinType = CoinType.Crypto,
            faName = "بیت‌کوین",
            logo = "",
            name = "Bitcoin",
            symbol = "BCT"
        )
    }
}
