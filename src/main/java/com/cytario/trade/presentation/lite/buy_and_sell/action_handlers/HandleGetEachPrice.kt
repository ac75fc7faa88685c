/*
 * Only one each-price request runs at a time, because each call cancels eachPriceJob and replaces
 * it. A failure clears pairText and returns the button to Content. A success that carries no value
 * also leaves pairText empty.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import com.cytario.core.ui.component.ViewState
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.services.lite.otc.domain.usecase.ConvertUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder

/**
 * Prices one unit of the base coin in the quote coin and stores the result as the pair's
 * each-price (pairText).
 */
internal fun BuyAndSellScreenViewModel.getEachPrice(
    action: BuyAndSellScreenUiActions.GetEachPrice,
    convertUseCase: ConvertUseCase,
) {
    // With no ui model nothing is sent, and because this return comes before the cancel, any
    // earlier request keeps running.
    val uiModel = currentState().uiModel ?: return
    eachPriceJob?.cancel()
    // A missing symbol or order code becomes "-" rather than null, so the request is still made.
    // The amount "1" prices a single unit: a result value of 52000 shows as pairText 52000.
    eachPriceJob = collectFlow(
        convertUseCase.convert(
            (if (uiModel.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell).toCode().orPlaceholder("-"),
            uiModel.selectedBaseCoin?.getSymbol().orPlaceholder("-"),
            uiModel.selectedQuoteCoin?.symbol.orPlaceholder("-"),
            "1"
        ),
        action = action,
        showLoading = action.retryButtonAction,
        onError = { setUiModel(currentState().uiModel?.copy(pairText = "", buttonState = ViewState.Content)) },
        onSuccess = { result -> setUiModel(currentState().uiModel?.copy(pairText = (result.data as ConvertResult?)?.value.orEmpty())) }
    )
}
