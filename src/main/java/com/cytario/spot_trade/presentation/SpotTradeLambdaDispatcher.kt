/*
 * Turns one untyped callback argument into either a view model action or a new screen state,
 * chosen by a fixed integer index given at construction. Indices 0 to 10 cast the argument to a
 * Float, String or Boolean, wrap it in a SpotTradeUiAction, pass it to handleAction and return
 * Unit. Index 11 and above read a DataResult or error list and return a StickyState or LooseState.
 * That state is built by copying the view model's current SpotTradeUiModel. The index must match
 * the argument type the caller passes, since every branch casts without checking.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.pro.ProTradeCategory
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.pro.markets.domain.entity.MarketOrderType
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.core.InputType
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.spot_trade.core.buildDepthOrders
import com.cytario.util.common.ext.ConversionUtil
import java.math.RoundingMode
import kotlinx.collections.immutable.toPersistentList

/**
 * Shared callback for SpotTradeViewModel: [index] selects whether it forwards a UI
 * action to the view model or maps a data result to a new screen state.
 */
public class SpotTradeLambdaDispatcher(
  public val viewModel: SpotTradeViewModel,
  public val index: Int,
) : (Any?) -> Any? {
  /**
   * Returns Unit for action indices and a state object for result indices. If the current uiModel
   * is null, the ?.copy calls yield null, so the returned state wraps null.
   */
  public override operator fun invoke(it: Any?): Any? {
    return when (index) {
      0 -> {
        // A null or non-Float argument makes this cast throw; the other action branches behave the
        // same with their String or Boolean casts.
        val action = SpotTradeUiAction.OnSliderValueChanged(it as Float)
        viewModel.handleAction(action)
        Unit
      }
      1 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.Total)
        viewModel.handleAction(action)
        Unit
      }
      2 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.Price)
        viewModel.handleAction(action)
        Unit
      }
      3 -> {
        val action = SpotTradeUiAction.OnStopFocusChanged(it as Boolean)
        viewModel.handleAction(action)
        Unit
      }
      4 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.StopPrice)
        viewModel.handleAction(action)
        Unit
      }
      5 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.LimitPrice)
        viewModel.handleAction(action)
        Unit
      }
      6 -> {
        val action = SpotTradeUiAction.OnAmountFocusChanged(it as Boolean)
        viewModel.handleAction(action)
        Unit
      }
      7 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.Amount)
        viewModel.handleAction(action)
        Unit
      }
      // Sends the same action as index 6; likewise 9 matches 1 and 10 matches 4, so different
      // callers can share one action.
      8 -> {
        val action = SpotTradeUiAction.OnAmountFocusChanged(it as Boolean)
        viewModel.handleAction(action)
        Unit
      }
      9 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.Total)
        viewModel.handleAction(action)
        Unit
      }
      10 -> {
        val action = SpotTradeUiAction.OnValueChanged(it as String, InputType.StopPrice)
        viewModel.handleAction(action)
        Unit
      }
      11 -> {
        val result = it as DataResult.Success<*>
        val data = result.data as MarketDetails?
        val types = data?.orderTypes
        // The market order types map one to one onto same-named trade categories. A null market or
        // null type list leaves categoryTypes null.
        val categoryTypes = if (data == null || types == null) null else
          types.map { type ->
            when (type) {
              MarketOrderType.Limit -> SpotTradeCategoryType.Limit
              MarketOrderType.Market -> SpotTradeCategoryType.Market
              MarketOrderType.StopLimit -> SpotTradeCategoryType.StopLimit
              MarketOrderType.StopMarket -> SpotTradeCategoryType.StopMarket
              MarketOrderType.TrailingStop -> SpotTradeCategoryType.TrailingStop
              MarketOrderType.OCO -> SpotTradeCategoryType.OCO
            }
          }
        // With no categories, or an empty list, the selection falls back to Limit. For example,
        // the types [Market, Limit] select Market, because the first mapped entry wins.
        StickyState.Success((viewModel.currentState().uiModel as SpotTradeUiModel?)?.copy(selectedMarket
            = result.data as MarketDetails?, marketOrderTypes = categoryTypes ?: emptyList(), selectedOrderType
            = categoryTypes?.firstOrNull() ?: SpotTradeCategoryType.Limit))
      }
      12 -> {
        val result = it as DataResult.Success<*>
        val pagination = result.data as Pagination?
        val items = pagination?.results
        // A null or empty result list gives PageState.Empty with a fresh empty list. Any other
        // list gives PageState.Success.
        StickyState.Success((viewModel.currentState().uiModel as SpotTradeUiModel?)?.copy(items
            = items?.toMutableStateList() ?: mutableStateListOf(), pageState = if (items
            == null || items.isEmpty()) PageState.Empty else PageState.Success))
      }
      // A missing MarketInfo gives an empty tradeType and null spotTradeTypes. Each trade type's
      // position in the list becomes its animateIcon value, so the third entry gets 2.
      13 -> {
        val result = it as DataResult.Success<*>
        val model = viewModel.currentState().uiModel as SpotTradeUiModel?
        StickyState.Success((model)?.copy(tradeType = (result.data as
            MarketInfo?)?.title ?: "", spotTradeTypes = ((result.data as
            MarketInfo?)?.tradeTypes)?.mapIndexed(transform = { index, item->
            TradeTypeData(title = item.title, category =
                ProTradeCategory.fromCode(item.code), description =
                item.description, link = item.link, video =
                item.video, image = item.coverImage, animateIcon = index)
            }
            )?.toPersistentList()
            ))
      }
      // Only screenState changes. The error's content is not read.
      14 -> {
        val result = it as DataResult.Error
        StickyState.Success((viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(screenState = ViewState.Failed))
      }
      // Stores the balance, which may be null, and moves the whole screen to Content.
      15 -> {
        val result = it as DataResult.Success<*>
        StickyState.Success((viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(selectedBalance = result.data as
            MarketBalanceDetails?, screenState = ViewState.Content))
      }
      // A balance failure marks only balanceState, so the rest of the screen keeps its current
      // state.
      16 -> {
        val result = it as DataResult.Error
        StickyState.Success((viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(balanceState = ViewState.Failed))
      }
      17 -> {
        val result = it as DataResult.Success<*>
        // A missing order book gives two empty lists. Each price is then null and the highest
        // price becomes an empty string.
        val listings = (result.data as MarketOrderBooks?)?.asks?.toMutableStateList() ?: mutableStateListOf()
        val buyOrders = (result.data as MarketOrderBooks?)?.bids?.toMutableStateList() ?: mutableStateListOf()
        // The bid price used on the buy side is the highest bid that has a price.
        // Bids with a null price are skipped before parsing.
        val maxBuy = buyOrders.filter(predicate = { it.price != null
            }).maxOfOrNull(selector = {
            ConversionUtil.parseBigDecimal(it.price, 7, false).setScale(viewModel.getAmountScale(),
            RoundingMode.DOWN)
            })?.toPlainString()
        // Asks are not filtered for null prices the way bids are. The sell side takes the smallest
        // ask price.
        val minSell = listings.minOfOrNull(selector = {
            ConversionUtil.parseBigDecimal(it.price, 7, false).setScale(viewModel.getAmountScale(),
            RoundingMode.DOWN)
            })?.toPlainString()
        // The depth lists are tagged with the selected market id. Buy uses the best bid and any
        // other side uses the best ask. highestPrice is copied from getCurrentModel's
        // limitOrderUiModel rather than from the model read here.
        val model = viewModel.currentState().uiModel as SpotTradeUiModel?
        StickyState.Success((model)?.copy(listingOrders
            = listings.buildDepthOrders(id = viewModel.getCurrentModel().selectedMarket?.id), buyOrders = buyOrders.buildDepthOrders(id
            = viewModel.getCurrentModel().selectedMarket?.id), balanceState = ViewState.Content,
            limitOrderUiModel = viewModel.getCurrentModel().limitOrderUiModel.copy(highestPrice = if
            (viewModel.getCurrentModel().tradeSide == SpotTradeSide.Buy) maxBuy ?:
            "" else minSell ?: ""))
            )
      }
      // Shows the error message as an error toast. It also puts the order box and market price
      // back to Content so they leave any pending state.
      18 -> {
        val result = it as DataResult.Error
        LooseState.ShowMessage(message = result.message, toastType
            = ToastType.Error(),
            data = (viewModel.currentState().uiModel as SpotTradeUiModel?)?.copy(
            boxViewState = ViewState.Content, marketPriceState =
            ViewState.Content))
      }
      // Only the first element's first reason is read. If the first element is not a Bit24Error,
      // or that reason is not a String, the cast throws.
      19 -> {
        val result = it as List<*>?
        val message = (result?.firstOrNull() as Bit24Error?)?.reasons?.firstOrNull() as String?
        if (message != null) LooseState.ShowMessage(isOrderFinished = true, message = message,
            toastType = ToastType.Error(), data = (viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(boxViewState = ViewState.Content,
            marketPriceState = ViewState.Content)) else
            StickyState.Success((viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(boxViewState = ViewState.Content,
            marketPriceState = ViewState.Content))
      }
      else -> {
        // Every other index, including negative ones, lands here and must be given a
        // DataResult.Error. It sets pageState to an error.
        val result = it as DataResult.Error
        StickyState.Success((viewModel.currentState().uiModel as
            SpotTradeUiModel?)?.copy(pageState = PageState.Error()))
      }
    }
  }
}
