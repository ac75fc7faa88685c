/*
 * Keeps one market-details request at a time in marketJob and stores its result in the ui model's
 * marketDetails. Only success updates the ui model here, since no error or loading handler is
 * passed.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import android.content.Context
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.services.lite.otc.domain.usecase.GetMarketDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Loads the limits of the current pair and order side (minimum and maximum amounts, whether the
 * market trades). It does nothing while there is no ui model.
 */
internal fun BuyAndSellScreenViewModel.getMarketDetails(
    action: BuyAndSellScreenUiActions.GetMarketDetails,
    context: Context,
    getMarketDetailsUseCase: GetMarketDetailsUseCase,
) {
    // This return comes before the cancel, so with no ui model any earlier request keeps running.
    val uiModel = currentState().uiModel ?: return
    marketJob?.cancel()
    // The arguments go as base symbol, quote symbol, then order-type code, each falling back to
    // "-". This order differs from the convert call. The loading indicator shows only for a retry
    // from the button.
    marketJob = collectFlow(
        getMarketDetailsUseCase(
            uiModel.selectedBaseCoin?.getSymbol().orPlaceholder("-"),
            uiModel.selectedQuoteCoin?.symbol.orPlaceholder("-"),
            (if (uiModel.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell).toCode().orPlaceholder("-")
        ),
        action = action,
        showLoading = action.retryButtonAction,
        onSuccess = { result -> setUiModel(currentState().uiModel?.copy(marketDetails = result.data as MarketDetails?)) }
    )
}
