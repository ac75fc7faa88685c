package com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails unless every key, including the one
 * spelled update_at, is present with a string value.
 */
@Serializable
data class SmartRebalanceAssetJson(
    @SerialName("bot_id")
    val botId: String,
    @SerialName("symbol")
    val symbol: String,
    @SerialName("symbol_fa")
    val symbolFa: String,
    @SerialName("init_percent")
    val initPercent: String,
    @SerialName("live_percent")
    val livePercent: String,
    @SerialName("final_percent")
    val finalPercent: String,
    @SerialName("init_amount")
    val initAmount: String,
    @SerialName("live_amount")
    val liveAmount: String,
    @SerialName("final_amount")
    val finalAmount: String,
    @SerialName("init_amount_quote")
    val initAmountQuote: String,
    @SerialName("live_amount_quote")
    val liveAmountQuote: String,
    @SerialName("final_amount_quote")
    val finalAmountQuote: String,
    @SerialName("last_price")
    val lastPrice: String,
    @SerialName("logo")
    val logo: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("update_at")
    val updateAt: String,
) : BaseJson<SmartRebalanceAsset> {

    /**
     * Copies each field by name into SmartRebalanceAsset with no conversion. The declared return
     * type is only BaseDomainModel, so a caller working from this signature sees none of the
     * asset-specific fields.
     */
    override fun toDomainModel(): BaseDomainModel = SmartRebalanceAsset(
        botId = botId,
        symbol = symbol,
        symbolFa = symbolFa,
        initPercent = initPercent,
        livePercent = livePercent,
        finalPercent = finalPercent,
        initAmount = initAmount,
        liveAmount = liveAmount,
        finalAmount = finalAmount,
        initAmountQuote = initAmountQuote,
        liveAmountQuote = liveAmountQuote,
        finalAmountQuote = finalAmountQuote,
        lastPrice = lastPrice,
        logo = logo,
        createdAt = createdAt,
        updateAt = updateAt,
    )
}
