package com.cytario.services.bot.data.remote.networking.model.bots.spot_grid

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
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.ext.ConversionUtil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property accepts an explicit JSON null. Under default Json settings a key must still be
 * present, except quote_coin_decimal, whose default of 0 lets it be absent. The key update_at maps
 * to updateAt, and the three *_jalaali keys carry a second rendering of the created, updated and
 * started times as separate strings. Numeric amounts and prices arrive as strings and are parsed
 * to BigDecimal only during conversion. entry_price_filled is the one raw Int code.
 */
@Serializable
data class SpotGridBotJson(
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
    @SerialName("activation_url") val activationUrl: String?,
    @SerialName("assets_initialize_status") val assetsInitializeStatus: String?,
    @SerialName("assets_transfer_status") val assetsTransferStatus: String?,
    @SerialName("deactivation_url") val deactivationUrl: String?,
    @SerialName("base_coin_logo") val baseCoinLogo: String?,
    @SerialName("base_coin_fa_symbol") val baseCoinFaSymbol: String?,
    @SerialName("quote_coin_fa_symbol") val quoteCoinFaSymbol: String?,
    @SerialName("highest_price") val highestPrice: String?,
    @SerialName("lowest_price") val lowestPrice: String?,
    @SerialName("levels_count") val levelsCount: String?,
    @SerialName("entry_price") val entryPrice: String?,
    @SerialName("entry_price_reached") val entryPriceReached: BotEntryPriceReachedJson?,
    @SerialName("entry_price_filled") val entryPriceFilled: Int?,
    @SerialName("limit_type") val limitType: BotLimitTypeJson?,
    @SerialName("profit_limit") val profitLimit: String?,
    @SerialName("loss_limit") val lossLimit: String?,
    @SerialName("quote_coin_decimal") val quoteCoinDecimal: Int? = 0
) : BotJson, BaseJson<SpotGridBot> {

    // Nullable strings become "" so the domain model holds non-null text. The amounts, the high
    // and low prices and the entry price go through parseBigDecimal. levelsCount, profitLimit and
    // lossLimit pass through unchanged as nullable strings. When EntryPriceFilled.fromValue yields
    // null for the received code, NOT_ENTERED is used instead. quoteCoinDecimal becomes
    // quoteCoinScale, and null gives a scale of 0. For example, a payload with
    // "quote_coin_decimal": null and "entry_price_filled": null maps to quoteCoinScale 0 and
    // entryPriceFilled NOT_ENTERED.
    override fun toDomainModel(): BaseDomainModel =
        SpotGridBot(
            id = this.id ?: "",
            active = this.activeState.toBotActiveState(),
            activeTime = this.activeTime ?: "",
            profitAmount = this.profitAmount.parseBigDecimal(),
            amount = this.amount.parseBigDecimal(),
            baseCoinSymbol = this.baseCoinSymbol ?: "",
            quoteCoinSymbol = this.quoteCoinSymbol ?: "",
            activationUrl = this.activationUrl ?: "",
            deactivationUrl = this.deactivationUrl ?: "",
            assetsInitializeStatus = this.assetsInitializeStatus ?: "",
            assetsTransferStatus = this.assetsTransferStatus ?: "",
            createdAt = this.createdAt ?: "",
            updatedAt = this.updateAt ?: "",
            startedAt = this.startedAt ?: "",
            createdAtJalali = this.createdAtJalali ?: "",
            updatedAtJalali = this.updateAtJalali ?: "",
            startedAtJalali = this.startedAtJalali ?: "",
            baseCoinLogo = this.baseCoinLogo ?: "",
            baseCoinFaSymbol = this.baseCoinFaSymbol ?: "",
            quoteCoinFaSymbol = this.quoteCoinFaSymbol ?: "",
            highestPrice = highestPrice.parseBigDecimal(),
            lowestPrice = lowestPrice.parseBigDecimal(),
            levelsCount = this.levelsCount,
            limitType = this.limitType.toBotLimitType(),
            profitLimit = this.profitLimit,
            lossLimit = this.lossLimit,
            entryPrice = entryPrice.parseBigDecimal(),
            entryPriceFilled = EntryPriceFilled.fromValue(this.entryPriceFilled) ?: EntryPriceFilled.NOT_ENTERED,
            entryPriceReached = this.entryPriceReached.toBotEntryPriceReached(),
            quoteCoinScale = this.quoteCoinDecimal ?: 0
        )
}
