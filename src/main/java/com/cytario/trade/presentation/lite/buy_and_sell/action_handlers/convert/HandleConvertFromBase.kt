package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.convert

import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.services.lite.otc.domain.usecase.ConvertUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.orPlaceholder

/**
 * Converts the base amount and writes the result into quoteAmount, cut to the quote coin's
 * decimal places; then the slider follows the new amounts and the input is checked again.
 */
fun BuyAndSellScreenViewModel.handleConvertFromBase(
    action: BuyAndSellScreenUiActions,
    convertUseCase: ConvertUseCase
) {
    val currentState = currentState().uiModel ?: return
    // Shares convertJob with the other side's handler, so a new request cancels a pending one.
    convertJob?.cancel()
    convertJob = collectFlow(
        convertUseCase.convert(
            (if (currentState.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell).toCode().orPlaceholder("-"),
            currentState.selectedBaseCoin?.getSymbol().orPlaceholder("-"),
            currentState.selectedQuoteCoin?.symbol.orPlaceholder("-"),
            currentState.baseAmount
        ),
        action = action,
        showLoading = false,
        onSuccess = { result ->
            currentState().uiModel?.let { model ->
                // A result for a side or amount the user has since changed is dropped.
                if (model.isBuy() == currentState.isBuy() && model.baseAmount == currentState.baseAmount) {
                    setUiModel(
                        model.copy(
                            quoteAmount = (result.data as ConvertResult?)?.value.formatDecimal(ConversionUtil.parseIntSafe(model.selectedQuoteCoin?.decimalPlace)),
                            quoteAmountError = null
                        )
                    )
                    sendAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                }
            }
        }
    )
}
