/*
 * Turns a copied profitable bot's stored settings into an editable create-form state. It reads the
 * copied bot's smart-rebalance detail from the current UI model and maps its assets, quote market,
 * rebalance condition, percent and period chips, and profit/loss limits onto the form. Missing
 * values fall back to defaults. It then clears profitableBotDetails in one state update, so the
 * form is no longer tied to the copied bot.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.pro.markets.domain.entity.MarketCoin
import com.cytario.pro.markets.domain.entity.MarketCoinType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.util.common.ext.replaceZeroWith

internal fun CreateSmartReBalanceViewModel.handleChangeStateFromCopyToCreate() {

    val p = uiState.uiModel ?: return
    // Without a copied bot there is nothing to convert, so the form is left untouched.
    val pastData = p.profitableBotDetails ?: return
    // bd is null when the detail is not a smart-rebalance one; every field below then takes its
    // default.
    val bd = (pastData.botDetail as? SmartRebalanceProfitableDetails)
    val states = p.generalStates
    // Each asset becomes a crypto market row that keeps its logo and percent; a missing symbol
    // shows as "---", a missing marketId becomes "", and a null bd yields an empty list.
    val marketItems = bd?.profitableBotAssets?.map { asset ->
        MarketListItem(
            MarketCoin(
                coinType = MarketCoinType.Crypto,
                faName = "",
                logo = asset.logo,
                name = asset.symbol ?: "---",
                symbol = asset.symbol ?: "---"
            ),
            null,
            null,
            null,
            asset.marketId?.toString() ?: "",
            null,
            null,
            null,
            null,
            null,
            asset.percent
        )
    }?.toMutableList() ?: mutableListOf()
    // Any quote symbol other than the Toman label, including null, selects the Tether market.
    val marketType = if (bd?.quoteCoinSymbol != MarketType.TomanMarketType.toLabel())
        MarketType.TetherMarketType else MarketType.TomanMarketType
    // Only the second entry of RebalanceCheckType.allValues selects the time condition; anything
    // else, or a null bd, selects percent.
    val conditionType = if (bd?.rebalanceCheckType == RebalanceCheckType.allValues[1]) ReBalancingConditionType.TIME
    else ReBalancingConditionType.PERCENT
    val percent =  RebalancePercentChangeType.allValues.firstOrNull { it.value == (bd?.rebalancePercent ?: "") } ?: RebalancePercentChangeType.OneP
    val timeType = bd?.rebalancePeriod ?: RebalancePeriodTimeType.ONE_HOUR
    // If bd is null, null != NOT_SET holds, so the limit is enabled and the type falls back to
    // PRICE.
    val type = if (bd?.limitType!= BotLimitType.NOT_SET) bd?.limitType else null
    val enable = bd?.limitType != BotLimitType.NOT_SET
    val inv = p.investmentAndAmountLimits.copy(
        lossLimitValueString = (bd?.lossLimit ?: "").replaceZeroWith(""),
        profitLimitValueString = (bd?.profitLimit ?: "").replaceZeroWith(""),
        profitAndLossLimitEnable = enable,
        profitAndLossLimitType = type ?: BotLimitType.PRICE,
        finalProfitAmount = ""
    )
    // Setting profitableBotDetails to null means a second call stops at the early return above.
    val newP = p.copy(
        generalStates = states,
        selectedQuoteCoin = marketType,
        addedMarkets = marketItems,
        investmentAndAmountLimits = inv,
        activePercentChips =percent,
        selectedReBalanceCondition = conditionType,
        activeTimeChips = timeType,
        profitableBotDetails = null
    )
    updateUiState(newP)
}
