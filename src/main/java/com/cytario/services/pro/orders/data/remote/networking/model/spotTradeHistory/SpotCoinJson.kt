package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.CoinType
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotCoin
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotCoinJson(
    @SerialName("coin_type") val coinType: String?,
    @SerialName("fa_name") val faName: String?,
    val logo: String?,
    val name: String?,
    val symbol: String?,
) : BaseJson<SpotCoin> {
    /**
     * Each text field is passed through orPlaceholder with "-" as the fallback value.
     */
    override fun toDomainModel(): SpotCoin {
        return SpotCoin(
            coinType = when {
                // The match is exact string equality, so "1" gives Fiat, "0" gives Crypto, and
                // null or any other value, such as "2", gives Unknown.
                coinType == "1" -> CoinType.Fiat
                coinType == "0" -> CoinType.Crypto
                else -> CoinType.Unknown
            },
            faName = faName.orPlaceholder("-"),
            logo = logo.orPlaceholder("-"),
            name = name.orPlaceholder("-"),
            symbol = symbol.orPlaceholder("-")
        )
    }
}
