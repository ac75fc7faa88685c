/*
 * Turns screen callback arguments into view-model work, with one instance per callback and
 * `selector` fixing which branch of `invoke` runs. Selectors 0 through 19 cast the argument, send
 * one or more `MarginTradeUiAction`s, or register disposal hooks. Selectors from 20 up, and the
 * fallback, take a `DataResult` and return a new `StickyState` or `LooseState`. Those states are
 * built by copying either `viewModel.state().uiModel` or `viewModel.currentModel`. A wrong
 * argument type for the given selector throws `ClassCastException`.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.pro.ProTradeCategory
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.presentation.model.LimitOrderUiModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.InputType
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.toFormattedNumber
import java.math.RoundingMode
import kotlinx.collections.immutable.toPersistentList

/**
 * Pooled lambdas for non-composable callbacks in MarginTradeScreen.
 */
class MarginTradeActionHandler(
    val viewModel: MarginTradeViewModel,
    val selector: Int
) : (Any?) -> Any? {
    /**
     * The generic casts in the list, `Bit24Error` and `DataResult.Success<…>` branches are
     * unchecked, so the element or data type is only verified when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (selector) {
        0 -> {
            val data = p1 as CryptoWithdrawDepositArg
            viewModel.sendAction(MarginTradeUiAction.OnNetworkSelected(data.networks, data.selectedNetwork))
            Unit
        }
        1 -> {
            viewModel.sendAction(MarginTradeUiAction.OnSliderValueChanged(p1 as Float))
            Unit
        }
        2 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            Unit
        }
        3 -> {
            // The list is spread into the vararg, so an empty list calls `sendActions` with no
            // actions.
            val actions = p1 as List<MarginTradeUiAction>
            viewModel.sendActions(*actions.toTypedArray())
            Unit
        }
        4 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Price))
            Unit
        }
        5 -> {
            viewModel.sendAction(MarginTradeUiAction.OnChangeOrderBookDisplayType(p1 as SpotOrderBookDisplayType))
            Unit
        }
        6 -> {
            // This branch and the next return the result of `onStopOrDispose` or `onDispose`
            // rather than `Unit`. `LifecycleStartStopEffect` and `DisposableEffect` require that
            // result as the value of their effect block.
            val lifeCycleScope = p1 as LifecycleStartStopEffectScope
            lifeCycleScope.onStopOrDispose { viewModel.onStopOrDisposeEffect() }
        }
        7 -> {
            val disposableScope = p1 as DisposableEffectScope
            disposableScope.onDispose { viewModel.onDisposeEffect() }
        }
        8 -> {
            viewModel.sendAction(MarginTradeUiAction.ChangeMarketFavoriteStatus(p1 as Boolean))
            Unit
        }
        9 -> {
            val riskLevel = p1 as String
            viewModel.sendAction(MarginTradeUiAction.ShowLiquidityRiskDialog(liquidityRiskLevelDesc = riskLevel))
            Unit
        }
        10 -> {
            // Only a `false` argument sends `CheckLimitsError(false)`, and `true` does nothing.
            // Selector 18 does the same.
            if (!(p1 as Boolean)) viewModel.sendAction(MarginTradeUiAction.CheckLimitsError(false))
            Unit
        }
        11 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
            Unit
        }
        12 -> {
            viewModel.sendAction(MarginTradeUiAction.OnSliderValueChanged(p1 as Float))
            Unit
        }
        13 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            Unit
        }
        14 -> {
            val actions = p1 as List<MarginTradeUiAction>
            viewModel.sendActions(*actions.toTypedArray())
            Unit
        }
        15 -> {
            val side = p1 as TextSwitcherSide
            // `Left` maps to `Sell` and `Right` maps to `Buy`, so a switch on its left side sells.
            viewModel.sendAction(
                MarginTradeUiAction.OnChangeTradeSide(
                    when (side) {
                        TextSwitcherSide.Left -> SpotTradeSide.Sell
                        TextSwitcherSide.Right -> SpotTradeSide.Buy
                    }
                )
            )
            Unit
        }
        16 -> {
            val side = p1 as TextSwitcherSide
            viewModel.sendAction(
                MarginTradeUiAction.OnChangeTradeSide(
                    when (side) {
                        TextSwitcherSide.Left -> SpotTradeSide.Sell
                        TextSwitcherSide.Right -> SpotTradeSide.Buy
                    }
                )
            )
            Unit
        }
        17 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Price))
            Unit
        }
        18 -> {
            val enabled = p1 as Boolean
            if (!enabled) viewModel.sendAction(MarginTradeUiAction.CheckLimitsError(false))
            Unit
        }
        19 -> {
            viewModel.sendAction(MarginTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
            Unit
        }
        20 -> {
            // The bare cast only checks the argument type. If `uiModel` is null, `model` is null
            // and the result is `StickyState.Success(null)`.
            p1 as DataResult.Error
            val model = viewModel.state().uiModel
                ?.copy(viewState = ViewState.Failed)
            StickyState.Success(model)
        }
        21 -> {
            val networkError = p1 as DataResult.Error
            // "-1003" marks the missing-permission error; its message is not shown in that case
            val hasPermissionError = networkError.code == "-1003"
            // Asset details are requested whatever the error code. For example, code "-1003" gives
            // `hasPermission = false` with a null string, and code "500" gives `hasPermission =
            // true` with that error's message.
            viewModel.sendAction(MarginTradeUiAction.GetMarginAssetDetails)
            val model = viewModel.currentModel.copy(
                hasPermission = !hasPermissionError,
                permissionString = if (hasPermissionError) null else networkError.message,
            )
            StickyState.Success(model)
        }
        22 -> {
            // A null list leaves `currentModel` unchanged and, since `message` is then null,
            // yields `StickyState.Success`.
            val errorMap = p1 as List<Bit24Error>?
            var model = viewModel.currentModel
            errorMap?.forEach { error ->
                val field = error.key
                val reason = error.reasons.firstOrNull().orPlaceholder("-")
                // Only the keys "amount" and "price" set field errors, and other keys are ignored.
                // If two errors share a key, the later one replaces the earlier message.
                if (field == "amount") {
                    model = model.copy(limitOrderUiModel = model.limitOrderUiModel.copy(amountErrorMessage = ProFieldInfoType.ErrorWithDynamicMessage(reason)))
                }
                if (field == "price") {
                    model = model.copy(limitOrderUiModel = model.limitOrderUiModel.copy(priceErrorMessage = ProFieldInfoType.ErrorWithDynamicMessage(reason)))
                }
            }
            // The message is the first error's first reason, without the placeholder. For example,
            // `[amount: [], price: ["too low"]]` gives a null message, so no message is shown even
            // though the field errors are set.
            val message = errorMap?.map { it.reasons.firstOrNull() }?.firstOrNull()
            if (message != null) {
                LooseState.ShowMessage(message = message, stickyState = model)
            } else {
                StickyState.Success(model)
            }
        }
        23 -> {
            val success = p1 as DataResult.Success<AssetDetails>
            // The parsed available value is truncated, not rounded, to `amountScale`. For example,
            // with a scale of 2, 1.239 becomes 1.23, and that text is then formatted back into the
            // asset.
            val assetValue = ConversionUtil.parseBigDecimal(success.data?.asset?.availableValue, 7, false)
                .setScale(viewModel.amountScale, RoundingMode.DOWN)
            // `selectedRegularBonus` and the content view state are set together with the asset. A
            // null `uiModel` yields `StickyState.Success(null)`.
            val model = viewModel.state().uiModel?.copy(
                assetDetail = success.data?.copy(
                    asset = success.data?.asset?.withAvailableValue(assetValue.toPlainString().toFormattedNumber("-"))
                ),
                selectedRegularBonus = success.data?.activeCandidateBonus,
                viewState = ViewState.Content,
            )
            StickyState.Success(model)
        }
        24 -> {
            val success = p1 as DataResult.Success<MarketDetails>
            val marketDetails = success.data?.market
            // `defaultLeverage` holds the whole copied model. Its leverage comes from the default
            // that matches `currentModel.tradeSide`: the long-order default for `Buy` and the
            // short-order default for `Sell`.
            val defaultLeverage = viewModel.state().uiModel
                ?.copy(
                    marketDetails = success.data,
                    selectedLeverage = when (viewModel.currentModel.tradeSide) {
                        SpotTradeSide.Buy -> ConversionUtil.parseBigDecimal(marketDetails?.defaultLongOrdersLeverage, 7, false)
                        SpotTradeSide.Sell -> ConversionUtil.parseBigDecimal(marketDetails?.defaultShortOrdersLeverage, 7, false)
                    }
                )
            StickyState.Success(defaultLeverage)
        }
        25 -> {
            val details = p1 as DataResult.Success<MarketInfo>
            // With no data, `tradeTypes` becomes null and `baseAmountScale` falls back to an empty
            // string. Otherwise each trade type keeps its list position as `index`, so the first
            // entry gets 0.
            val model = viewModel.state().uiModel?.copy(
                baseAmountScale = details.data?.baseAmountScale ?: "",
                tradeTypes = details.data?.tradeTypes?.mapIndexed { index, tradeInfo ->
                    TradeTypeData(
                        title = tradeInfo.title,
                        type = ProTradeCategory.fromCode(tradeInfo.type),
                        btnImageUrl = tradeInfo.btnImageUrl,
                        isMaintenance = tradeInfo.isMaintenance,
                        enTitle = tradeInfo.enTitle,
                        tutorialUrl = tradeInfo.tutorialUrl,
                        index = index
                    )
                }?.toPersistentList()
            )
            StickyState.Success(model)
        }
        26 -> {
            p1 as DataResult.Error
            // Only the order-history view state is marked failed, and the rest of `currentModel`
            // is kept.
            StickyState.Success(viewModel.currentModel.copy(orderHistoryViewState = ViewState.Failed))
        }
        27 -> {
            val openOrdersResult = p1 as DataResult.Success<Pagination<LimitOrderUiModel>>
            val openOrders = openOrdersResult.data?.results
            StickyState.Success(
                viewModel.currentModel.copy(
                    orderHistoryViewState = if (openOrders.isNullOrEmpty().not()) ViewState.Content else ViewState.Empty,
                    orderHistory = openOrders.orEmpty()
                )
            )
        }
        28 -> {
            p1 as DataResult.Error
            // The open-orders view state (`orderViewState`) is separate from the history state set
            // by selector 26.
            StickyState.Success(viewModel.currentModel.copy(orderViewState = ViewState.Failed))
        }
        else -> {
            // Every selector not matched above, including values past 28, ends here and treats the
            // argument as a page of open orders.
            val openOrdersResult = p1 as DataResult.Success<Pagination<LimitOrderUiModel>>
            val openOrders = openOrdersResult.data?.results
            StickyState.Success(
                viewModel.currentModel.copy(
                    openOrders = openOrders.orEmpty(),
                    orderViewState = if (openOrders.isNullOrEmpty().not()) ViewState.Content else ViewState.Empty
                )
            )
        }
    }
}
