package com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotActiveStateJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotEntryPriceReachedJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import com.cytario.services.bot.data.remote.networking.model.bots.toBotActiveState
import com.cytario.services.bot.data.remote.networking.model.bots.toBotEntryPriceReached
import com.cytario.services.bot.data.remote.networking.model.bots.toBotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.ext.parseBigDecimal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null never fails decoding. Only quoteCoinDecimal has a
 * default, which means only that key may be left out entirely and still decode, as 0. The serial
 * names "update_at" and "*_jalaali" must match the server keys exactly, even though the domain
 * side uses different spellings.
 */
@Serializable
data class InfinityGridBotJson(
    @SerialName("bot_id")
    val id: String?,

    @SerialName("active")
    val activeState: BotActiveStateJson?,

    @SerialName("active_time")
    val activeTime: String?,

    @SerialName("profit_amount")
    val profitAmount: String?,

    @SerialName("amount")
    val amount: String?,

    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,

    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,

    @SerialName("created_at")
    val createdAt: String?,

    @SerialName("update_at")
    val updateAt: String?,

    @SerialName("started_at")
    val startedAt: String?,

    @SerialName("created_at_jalaali")
    val createdAtJalali: String?,

    @SerialName("update_at_jalaali")
    val updateAtJalali: String?,

    @SerialName("started_at_jalaali")
    val startedAtJalali: String?,

    @SerialName("activation_url")
    val activationUrl: String?,

    @SerialName("assets_initialize_status")
    val assetsInitializeStatus: String?,

    @SerialName("assets_transfer_status")
    val assetsTransferStatus: String?,

    @SerialName("deactivation_url")
    val deactivationUrl: String?,

    @SerialName("base_coin_logo")
    val baseCoinLogo: String?,

    @SerialName("base_coin_fa_symbol")
    val baseCoinFaSymbol: String?,

    @SerialName("quote_coin_fa_symbol")
    val quoteCoinFaSymbol: String?,

    @SerialName("min_price")
    val minPrice: String?,

    @SerialName("entry_price")
    val entryPrice: String?,

    @SerialName("entry_price_reached")
    val entryPriceReached: BotEntryPriceReachedJson?,

    @SerialName("entry_price_filled")
    val entryPriceFilled: Int?,

    @SerialName("limit_type")
    val limitType: BotLimitTypeJson?,

    @SerialName("percent")
    val percent: String?,

    @SerialName("loss_limit")
    val lossLimit: String?,

    @SerialName("quote_coin_decimal")
    val quoteCoinDecimal: Int? = 0,
) : BotJson, BaseJson<InfinityGridBot> {

    // Builds the domain bot without throwing on null fields. Plain strings collapse to "" through
    // orEmpty, and amounts and prices are parsed from strings. lossLimit and percent are passed
    // through as nullable strings with no parsing.
    override fun toDomainModel(): InfinityGridBot {
        // This local value shadows the Int? property of the same name, so the constructor argument
        // below receives the enum, not the raw code. If fromValue gives null for the code, the bot
        // is treated as NOT_ENTERED.
        val entryPriceFilled =
            EntryPriceFilled.fromValue(entryPriceFilled) ?: EntryPriceFilled.NOT_ENTERED
        // Several fields are renamed on the way in. For example, updateAt becomes updatedAt and
        // quoteCoinDecimal becomes quoteCoinScale. A JSON "quote_coin_decimal": null therefore
        // reaches the domain as a scale of 0, the same as an omitted key.
        return InfinityGridBot(
            id = id.orEmpty(),
            active = activeState.toBotActiveState(),
            activeTime = activeTime.orEmpty(),
            profitAmount = profitAmount.parseBigDecimal(),
            amount = amount.parseBigDecimal(),
            baseCoinSymbol = baseCoinSymbol.orEmpty(),
            quoteCoinSymbol = quoteCoinSymbol.orEmpty(),
            createdAt = createdAt.orEmpty(),
            updatedAt = updateAt.orEmpty(),
            startedAt = startedAt.orEmpty(),
            createdAtJalali = createdAtJalali.orEmpty(),
            updatedAtJalali = updateAtJalali.orEmpty(),
            startedAtJalali = startedAtJalali.orEmpty(),
            activationUrl = activationUrl.orEmpty(),
            deactivationUrl = deactivationUrl.orEmpty(),
            assetsInitializeStatus = assetsInitializeStatus.orEmpty(),
            assetsTransferStatus = assetsTransferStatus.orEmpty(),
            baseCoinLogo = baseCoinLogo.orEmpty(),
            baseCoinFaSymbol = baseCoinFaSymbol.orEmpty(),
            quoteCoinFaSymbol = quoteCoinFaSymbol.orEmpty(),
            limitType = limitType.toBotLimitType(),
            lossLimit = lossLimit,
            percent = percent,
            entryPrice = entryPrice.parseBigDecimal(),
            minPrice = minPrice.parseBigDecimal(),
            entryPriceFilled = entryPriceFilled,
            entryPriceReached = entryPriceReached.toBotEntryPriceReached(),
            quoteCoinScale = quoteCoinDecimal ?: 0,
        )
    }
}
