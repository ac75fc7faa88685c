/*
 * Applies one of twelve reactions to a market detail screen event, chosen by opCaseIndex, and uses
 * viewModelRef as the context. Indices 0 to 10 cast viewModelRef to MarketDetailViewModel. Most of
 * them read the current uiModel from getState() and return StickyState.Success holding a modified
 * copy, while the others send actions or manage socket subscriptions. Any other index treats
 * viewModelRef as a MarketDetailUiAction and wraps an error into a LooseState message carrying
 * that action. State is read at the moment of each call, so every result reflects the view model's
 * state at that time.
 */
package com.cytario.market_detail.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.pro.markets.domain.entity.MarketTradesList
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.isNotEmptyList

/**
 * Lambda bodies of the market detail screen that need a captured value, selected by [opCaseIndex].
 */
class MarketDetailStateReducer(
    val viewModelRef: Any?,
    val opCaseIndex: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The cast applied to viewModelRef depends on the branch, so a reducer built with an index
        // in 0 to 10 must hold a view model, and any other index must hold an action.
        when (opCaseIndex) {
            0 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Success<*>

                // After the initial load succeeds, three follow-up requests are queued before
                // socket events are subscribed to.
                viewModelRef.sendActions(
                    MarketDetailUiAction.GetMarketTrades,
                    MarketDetailUiAction.GetMarketOrderBookData,
                    MarketDetailUiAction.GetCoinReminder,
                )
                viewModelRef.subscribeToSocketEvents()
                return Unit
            }
            1 -> {
                viewModelRef as MarketDetailViewModel
                // A null payload gives empty buy and sell lists instead of null.
                val orderBooks = (p1 as DataResult.Success<*>).data as MarketOrderBooks?
                val buyOrders = orderBooks?.buyOrderList.orEmpty()
                val sellOrders = orderBooks?.sellOrderList.orEmpty()
                // Despite its name, this holds the selected market, not a number; both lists take
                // their precision from its baseCoinDecimal string, so "8" gives 8 while a missing
                // market or non-numeric text gives null.
                val baseCoinDecimalTo =
                    viewModelRef.getState().uiModel
                        ?.selectedMarket

                val uiModel = viewModelRef.getState().uiModel
                // When uiModel is null, the copy is skipped and StickyState.Success(null) is
                // returned; the same holds for every copy below.
                return StickyState.Success(
                    uiModel?.copy(
                        viewState = ViewState.Content,
                        buyOrders = buyOrders.toMutableStateList().normalizeOrders(
                            precision = baseCoinDecimalTo
                                ?.baseCoinDecimal
                                ?.toIntOrNull(),
                        ),
                        sellOrders = sellOrders.toMutableStateList().normalizeOrders(
                            precision = baseCoinDecimalTo
                                ?.baseCoinDecimal
                                ?.toIntOrNull(),
                        )
                    )
                )
            }
            2 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Success<*>

                val uiModel = viewModelRef.getState().uiModel

                val selectedMarket = viewModelRef.getState().uiModel
                    ?.selectedMarket
                // A successful favorite call sets isFavorite to true, and case 3 mirrors this with
                // false; a null selectedMarket stays null.
                return StickyState.Success(
                    uiModel?.copy(selectedMarket = selectedMarket?.copy(isFavorite = true))
                )
            }
            3 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Success<*>

                val uiModel = viewModelRef.getState().uiModel

                val selectedMarket = viewModelRef.getState().uiModel
                    ?.selectedMarket
                return StickyState.Success(
                    uiModel?.copy(selectedMarket = selectedMarket?.copy(isFavorite = false))
                )
            }
            4 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Error

                val uiModel = viewModelRef.getState().uiModel

                // Only the trades section is marked failed, and the rest of the screen keeps its
                // state.
                return StickyState.Success(
                    uiModel?.copy(
                        marketTradesViewState = ViewState.Failed,
                    )
                )
            }
            5 -> {
                viewModelRef as MarketDetailViewModel
                // For prices "10", "9", "9" the flags come out true, false, false, because the
                // last trade has nothing to compare with and 9 is not less than 9. Null trades
                // give an empty list.
                p1 as DataResult.Success<MarketTradesList?>
                // Each trade is marked as a price rise when the following (older) trade had a lower price.
                val marketTrades = (p1.data as MarketTradesList?)?.trades?.let { tradesList ->
                    tradesList.mapIndexed { index, marketTradeItem ->
                        marketTradeItem.copy(
                            isGreen = if (index < tradesList.lastIndex)
                                ConversionUtil.parseBigDecimal(tradesList[index + 1].price, 7, false)
                                    .isLessThan(ConversionUtil.parseBigDecimal(marketTradeItem.price, 7, false))
                            else false
                        )
                    }
                }

                val uiModel = viewModelRef.getState().uiModel

                return StickyState.Success(
                    uiModel?.copy(
                        marketTradesViewState = ViewState.Content,
                        marketTrades = marketTrades.orEmpty()
                    )
                )
            }
            6 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Success<RemindersList?>
                // Reminder groups are flattened into one list, which is null when the payload or
                // its list is null; hasAlert follows isNotEmptyList on that result.
                val reminders = (p1.data as RemindersList?)?.remindersList?.flatMap { reminder ->
                    reminder.reminders.orEmpty()
                }

                val uiModel = viewModelRef.getState().uiModel

                return StickyState.Success(
                    uiModel?.copy(
                        hasAlert = reminders.isNotEmptyList(),
                        reminderViewState = ViewState.Content
                    )
                )
            }
            7 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Success<MarketDetails?>
                // All event subscriptions are dropped before the new market replaces
                // selectedMarket; null data clears it.
                viewModelRef.unsubscribeFromAllEvents()

                val uiModel = viewModelRef.getState().uiModel

                return StickyState.Success(
                    uiModel?.copy(selectedMarket = (p1.data as MarketDetails?)?.market)
                )
            }
            8 -> {
                viewModelRef as MarketDetailViewModel
                p1 as DataResult.Error

                val uiModel = viewModelRef.getState().uiModel

                // Unlike case 4, a failure here marks the whole screen as failed.
                return StickyState.Success(
                    uiModel?.copy(viewState = ViewState.Failed)
                )
            }
            9 -> {
                viewModelRef as MarketDetailViewModel
                // Returns the dispose handle, so the view model unsubscribes from all events when
                // the effect leaves composition.
                return (p1 as DisposableEffectScope).onDispose {
                    viewModelRef.unsubscribeFromAllEvents()
                }
            }
            10 -> {
                viewModelRef as MarketDetailViewModel
                p1 as ProOrderBookDisplayType
                // The chosen display type is forwarded as an action rather than written into state
                // here.
                viewModelRef.sendAction(
                    action = MarketDetailUiAction.OnChangedOrderBookDisplayType(p1)
                )
                return Unit
            }
            else -> {
                // The captured action rides along with the error toast; a null message becomes an
                // empty string.
                val action = viewModelRef as MarketDetailUiAction
                p1 as DataResult.Error

                return LooseState.ShowMessage<MarketDetailUiModel>(
                    isError = true,
                    message = p1.message.orEmpty(),
                    action = action,
                    toastType = ToastType.Error()
                )
            }
        }
    }
}
