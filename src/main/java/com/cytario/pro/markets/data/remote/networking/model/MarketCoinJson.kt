/*
 * Decodes a coin entry from JSON and turns it into a MarketCoin. The string coin type is mapped to
 * MarketCoinType, and the name fields and symbol get a placeholder.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketCoin
import com.cytario.pro.markets.domain.entity.MarketCoinType
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MarketCoinJson constructor(

    @SerialName("coin_type") public val coinType: String?,
    @SerialName("fa_name") public val faName: String?,
    public val logo: String?,
    public val name: String?,
    public val symbol: String?

) : BaseJson<MarketCoin> {

    override fun toDomainModel(): MarketCoin {

        // Only the exact strings "1" and "0" match, so null or "2" both give Unknown.
        val coinType = when (coinType) {
            "1" -> MarketCoinType.Fiat
            "0" -> MarketCoinType.Crypto
            else -> MarketCoinType.Unknown
        }

        // logo is the only field passed on as it is; faName, name and symbol go through
        // orPlaceholder with "-".
        return MarketCoin(
            coinType = coinType,
            faName = faName.orPlaceholder("-"),
            logo = logo,
            name = name.orPlaceholder("-"),
            symbol = symbol.orPlaceholder("-")
        )

    }

}
