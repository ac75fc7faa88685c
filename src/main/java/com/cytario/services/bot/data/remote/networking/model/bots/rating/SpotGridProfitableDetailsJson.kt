package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices and limits stay strings here and pass through unparsed.
 */
@Serializable
data class SpotGridProfitableDetailsJson(
    @SerialName("entry_price") val entryPrice: String?,
    @SerialName("highest_price") val highestPrice: String?,
    @SerialName("levels_count") val levelsCount: Int?,
    @SerialName("limit_type") val limitType: String?,
    @SerialName("limit_type_str") val limitTypeStr: String?,
    @SerialName("loss_limit") val lossLimit: String?,
    @SerialName("lowest_price") val lowestPrice: String?,
    @SerialName("profit_limit") val profitLimit: String?,
) : BaseJson<SpotGridProfitableDetails> {
    override fun toDomainModel(): SpotGridProfitableDetails {
        // A null limitType becomes the literal "null" so fromValue always gets a non-null string.
        // Arguments are positional, so their order must match the constructor.
        return SpotGridProfitableDetails(entryPrice, highestPrice, levelsCount, BotLimitType.fromValue(limitType ?: "null"), limitTypeStr, lossLimit, lowestPrice, profitLimit)
    }
}
