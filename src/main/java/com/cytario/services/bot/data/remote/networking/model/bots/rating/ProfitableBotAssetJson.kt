/*
 * Holds one asset entry of a profitable bot as received in JSON and maps it to the domain
 * ProfitableBotAsset.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * market_id is the only numeric key. percent stays a string, like logo and symbol.
 */
@Serializable
data class ProfitableBotAssetJson(
    @SerialName("logo")
    val logo: String?,
    @SerialName("market_id")
    val marketId: Int?,
    @SerialName("percent")
    val percent: String?,
    @SerialName("symbol")
    val symbol: String?
) : BaseJson<ProfitableBotAsset> {
    /**
     * All four fields pass through unchanged, null included, with no defaults.
     */
    override fun toDomainModel(): BaseDomainModel {
        // Named arguments keep each value on the right parameter, even though their order differs
        // from the property order above.
        return ProfitableBotAsset(
            marketId = marketId,
            logo = logo,
            percent = percent,
            symbol = symbol

        )
    }
}
