/*
 * Holds one wallet asset entry decoded by kotlinx.serialization, with snake_case keys bound
 * through SerialName, and copies it into a WalletAsset domain entity.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.WalletAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletAssetJson(
    val symbol: String?,
    @SerialName("fa_name") val faName: String?,
    val value: String?,
    @SerialName("value_irt") val valueIrt: String?,
    val percent: String?,
    @SerialName("live_price") val livePrice: String?,
    @SerialName("mean_price") val meanPrice: String?,
    val pnl: String?,
) : BaseJson<WalletAsset> {

    /**
     * Every field is passed through unchanged as a nullable string, with no parsing and no
     * fallback values, so a null from the JSON stays null in the WalletAsset.
     */
    override fun toDomainModel(): WalletAsset {
        return WalletAsset(
            symbol = symbol,
            faName = faName,
            value = value,
            valueIrt = valueIrt,
            percent = percent,
            livePrice = livePrice,
            meanPrice = meanPrice,
            pnl = pnl,
        )
    }
}
