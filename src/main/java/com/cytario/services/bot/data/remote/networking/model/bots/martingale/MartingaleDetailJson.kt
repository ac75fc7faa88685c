package com.cytario.services.bot.data.remote.networking.model.bots.martingale

import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotActiveStateJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotEntryPriceReachedJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import com.cytario.services.bot.data.remote.networking.model.bots.toBotActiveState
import com.cytario.services.bot.data.remote.networking.model.bots.toBotEntryPriceReached
import com.cytario.services.bot.data.remote.networking.model.bots.toBotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MartingaleDetailJson(
    @SerialName("bot_id") val id: String?,
    @SerialName("active") val activeState: BotActiveStateJson?,
    @SerialName("active_time") val activeTime: String?,
    @SerialName("profit_amount") val profitAmount: String?,
    @SerialName("amount") val amount: String?,
    @SerialName("base_coin_symbol") val baseCoinSymbol: String?,
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("update_at") val updateAt: String?,
    @SerialName("started_at") val startedAt: String?,
    @SerialName("created_at_jalaali") val createdAtJalali: String?,
    @SerialName("update_at_jalaali") val updateAtJalali: String?,
    @SerialName("started_at_jalaali") val startedAtJalali: String?,
    @SerialName("assets_initialize_status") val assetsInitializeStatus: String?,
    @SerialName("assets_transfer_status") val assetsTransferStatus: String?,
    @SerialName("base_coin_logo") val baseCoinLogo: String?,
    @SerialName("base_coin_fa_symbol") val baseCoinFaSymbol: String?,
    @SerialName("quote_coin_fa_symbol") val quoteCoinFaSymbol: String?,
    @SerialName("loss_percent") val lossPercent: String?,
    @SerialName("profit_percent") val profitPercent: String?,
    @SerialName("purchase_factor") val purchaseFactor: String?,
    @SerialName("loss_limit") val lossLimit: String?,
    @SerialName("limit_type") val limitType: BotLimitTypeJson?,
    @SerialName("live_amount") val liveAmount: String?,
    @SerialName("levels_count") val levelCount: String?,
    @SerialName("entry_price") val entryPrice: String?,
    @SerialName("entry_price_reached") val entryPriceReached: BotEntryPriceReachedJson?,
    @SerialName("entry_price_filled") val entryPriceFilled: Int?,
    @SerialName("iteration_count") val iterationCount: String?,
    @SerialName("iterations_done") val iterationsDone: String?
) : BotJson, BaseJson<MartingaleBot> {

    // The declared return type is BaseDomainModel, not MartingaleBot, so callers that need
    // martingale-specific fields must cast the result. No placeholder is applied to baseCoinLogo,
    // lossPercent or purchaseFactor, so these reach the domain model unchanged and can still be
    // null. profitAmount and amount are the only fields converted to numbers here. All other
    // numeric-looking values, such as levelCount, iterationCount and entryPrice, stay strings.
    override fun toDomainModel(): BaseDomainModel {
        // For entryPriceFilled, EntryPriceFilled.fromValue receives the raw Int?. When it returns
        // null, the bot gets NOT_ENTERED; this covers an absent field and any code that fromValue
        // does not map. Property names shift during mapping: updateAt is passed as updatedAt and
        // levelCount as levelsCount, so check the constructor parameter names when adding fields.
        return MartingaleBot(
            id = id.orPlaceholder("-"),
            active = activeState.toBotActiveState(),
            activeTime = activeTime.orPlaceholder("-"),
            profitAmount = profitAmount.parseBigDecimal(),
            amount = amount.parseBigDecimal(),
            baseCoinSymbol = baseCoinSymbol.orPlaceholder("-"),
            quoteCoinSymbol = quoteCoinSymbol.orPlaceholder("-"),
            createdAt = createdAt.orPlaceholder("-"),
            updatedAt = updateAt.orPlaceholder("-"),
            createdAtJalali = createdAtJalali.orPlaceholder("-"),
            updatedAtJalali = updateAtJalali.orPlaceholder("-"),
            startedAt = startedAt.orPlaceholder("-"),
            startedAtJalali = startedAtJalali.orPlaceholder("-"),
            baseCoinLogo = baseCoinLogo,
            baseCoinFaSymbol = baseCoinFaSymbol.orPlaceholder("-"),
            quoteCoinFaSymbol = quoteCoinFaSymbol.orPlaceholder("-"),
            levelsCount = levelCount.orPlaceholder("-"),
            lossPercent = lossPercent,
            liveAmount = liveAmount.orPlaceholder("-"),
            profitPercent = profitPercent.orPlaceholder("-"),
            purchaseFactor = purchaseFactor,
            lossLimit = lossLimit.orPlaceholder("-"),
            limitType = limitType.toBotLimitType(),
            entryPrice = entryPrice.orPlaceholder("-"),
            entryPriceFilled = EntryPriceFilled.fromValue(entryPriceFilled) ?: EntryPriceFilled.NOT_ENTERED,
            entryPriceReached = entryPriceReached.toBotEntryPriceReached(),
            iterationCount = iterationCount.orPlaceholder("-"),
            iterationsDone = iterationsDone.orPlaceholder("-")
        )
    }
}
