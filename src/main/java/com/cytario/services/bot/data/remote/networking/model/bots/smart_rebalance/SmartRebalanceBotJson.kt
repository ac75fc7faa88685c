package com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.bot.data.remote.networking.model.bots.BotActiveStateJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import com.cytario.services.bot.data.remote.networking.model.bots.toBotActiveState
import com.cytario.services.bot.data.remote.networking.model.bots.toBotLimitType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartRebalanceBotJson(
    val message: String?,
    @SerialName("quote_coin_fa_symbol") val quoteCoinFaSymbol: String?,
    @SerialName("quote_coin_decimal") val quoteCoinDecimal: String?,
    @SerialName("live_amount") val liveAmount: String?,
    @SerialName("loss_limit") val lossLimit: String?,
    @SerialName("profit_limit") val profitLimit: String?,
    @SerialName("limit_type") val limitType: BotLimitTypeJson?,
    val assets: ArrayList<SmartRebalanceAssetJson>?,
    @SerialName("assets_type") val assetsType: RebalanceAssetsTypeJson?,
    @SerialName("rebalance_check_type") val rebalanceCheckType: RebalanceCheckTypeJson?,
    @SerialName("rebalance_percent") val rebalancePercent: String?,
    @SerialName("rebalance_period") val rebalancePeriod: RebalancePeriodTimeTypeJson?,
    @SerialName("rebalance_period_fa") val rebalancePeriodFa: String?,
    @SerialName("assets_initialize_status") val assetsInitializeStatus: String?,
    @SerialName("assets_transfer_status") val assetsTransferStatus: String?,
    @SerialName("last_rebalance_check") val lastRebalanceCheck: String?,
    @SerialName("next_rebalance_check") val nextRebalanceCheck: String?,
    @SerialName("bot_id") val id: String?,
    @SerialName("active") val activeState: BotActiveStateJson?,
    @SerialName("active_time") val activeTime: String?,
    @SerialName("profit_amount") val profitAmount: String?,
    val amount: String?,
    @SerialName("base_coin_symbol") val baseCoinSymbol: String?,
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("update_at") val updateAt: String?,
    @SerialName("started_at") val startedAt: String?,
    @SerialName("created_at_jalaali") val createdAtJalali: String?,
    @SerialName("update_at_jalaali") val updateAtJalali: String?,
    @SerialName("started_at_jalaali") val startedAtJalali: String?,
) : BotJson, BaseJson<SmartRebalanceBot> {

    // Builds the domain bot from the raw fields. Text fields go through orPlaceholder("-"), except
    // assetsTransferStatus and lastRebalanceCheck, which pass through and may stay null.
    // updateAt takes the same value as updatedAt, so both always match.
    override fun toDomainModel(): BaseDomainModel =
        SmartRebalanceBot(
            id = id.orPlaceholder("-"),
            active = activeState.toBotActiveState(),
            activeTime = activeTime.orPlaceholder("-"),
            profitAmount = profitAmount.orPlaceholder("0").toBigDecimal(),
            amount = amount.orPlaceholder("0").toBigDecimal(),
            baseCoinSymbol = baseCoinSymbol.orPlaceholder("-"),
            quoteCoinSymbol = quoteCoinSymbol.orPlaceholder("-"),
            createdAt = createdAt.orPlaceholder("-"),
            updatedAt = updateAt.orPlaceholder("-"),
            startedAt = startedAt.orPlaceholder("-"),
            createdAtJalali = createdAtJalali.orPlaceholder("-"),
            updatedAtJalali = updateAtJalali.orPlaceholder("-"),
            startedAtJalali = startedAtJalali.orPlaceholder("-"),
            message = message.orPlaceholder("-"),
            quoteCoinFaSymbol = quoteCoinFaSymbol.orPlaceholder("-"),
            quoteCoinDecimal = quoteCoinDecimal.orPlaceholder("-"),
            liveAmount = liveAmount.orPlaceholder("-"),
            lossLimit = lossLimit.orPlaceholder("-"),
            profitLimit = profitLimit.orPlaceholder("-"),
            limitType = limitType.toBotLimitType(),
            assets = assets.toDomainModelList(),
            assetsType = when (assetsType) {
                // The when is used as an expression over a nullable enum, so it must be
                // exhaustive. A constant added to RebalanceAssetsTypeJson will fail to compile
                // until it gets a branch here.
                RebalanceAssetsTypeJson.USER_ASSETS -> RebalanceAssetsType.USER_ASSETS
                RebalanceAssetsTypeJson.MARKET -> RebalanceAssetsType.MARKET
                // An explicit NO_SET and a missing or null value collapse to the same domain
                // NO_SET, so the domain field is never null. Code downstream cannot tell an unset
                // choice from an absent one.
                RebalanceAssetsTypeJson.NO_SET, null -> RebalanceAssetsType.NO_SET
            },
            rebalanceCheckType = when (rebalanceCheckType) {
                // The mapping is name-for-name, and no branch checks rebalancePercent or
                // rebalancePeriod. A PERCENT bot may therefore carry a "-" percent if the server
                // sends null.
                RebalanceCheckTypeJson.PERCENT -> RebalanceCheckType.PERCENT
                RebalanceCheckTypeJson.TIME -> RebalanceCheckType.TIME
                // As with the assets type, both NO_SET and null become RebalanceCheckType.NO_SET.
                RebalanceCheckTypeJson.NO_SET, null -> RebalanceCheckType.NO_SET
            },
            rebalancePercent = rebalancePercent.orPlaceholder("-"),
            rebalancePeriod = when (rebalancePeriod) {
                // Each of the eight named periods maps to the domain constant of the same name.
                // For example, FOUR_HOURS becomes RebalancePeriodTimeType.FOUR_HOURS.
                // rebalancePeriodFa is copied separately from its own key rather than derived from
                // this value, so the two can disagree if the server sends mismatched data.
                RebalancePeriodTimeTypeJson.ONE_HOUR -> RebalancePeriodTimeType.ONE_HOUR
                RebalancePeriodTimeTypeJson.FOUR_HOURS -> RebalancePeriodTimeType.FOUR_HOURS
                RebalancePeriodTimeTypeJson.EIGHT_HOURS -> RebalancePeriodTimeType.EIGHT_HOURS
                RebalancePeriodTimeTypeJson.TWELVE_HOURS -> RebalancePeriodTimeType.TWELVE_HOURS
                RebalancePeriodTimeTypeJson.ONE_DAY -> RebalancePeriodTimeType.ONE_DAY
                RebalancePeriodTimeTypeJson.THREE_DAYS -> RebalancePeriodTimeType.THREE_DAYS
                RebalancePeriodTimeTypeJson.ONE_WEEK -> RebalancePeriodTimeType.ONE_WEEK
                RebalancePeriodTimeTypeJson.TWO_WEEKS -> RebalancePeriodTimeType.TWO_WEEKS
                // A null or NO_SET period yields RebalancePeriodTimeType.NO_SET. This is the same
                // collapse used for the assets type and check type above.
                RebalancePeriodTimeTypeJson.NO_SET, null -> RebalancePeriodTimeType.NO_SET
            },
            rebalancePeriodFa = rebalancePeriodFa.orPlaceholder("-"),
            assetsInitializeStatus = assetsInitializeStatus.orPlaceholder("-"),
            assetsTransferStatus = assetsTransferStatus,
            lastRebalanceCheck = lastRebalanceCheck,
            nextRebalanceCheck = nextRebalanceCheck.orPlaceholder("-"),
            updateAt = updateAt.orPlaceholder("-"),
        )

}
