package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.convert

import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.ConvertUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal

/**
 * Mirror of handleConvertFromBase. It converts the quote amount and writes the result into
 * baseAmount.
 */
fun BuyAndSellScreenViewModel.handleConvertFromQuote(
    action: BuyAndSellScreenUiActions,
    convertUseCase: ConvertUseCase
) {

    val currentState = uiState.value as BuyAndSellScreenUiModel?
    val quoteAmount = currentState?.quoteAmount ?: return

    // Shares eachPriceJob with the base-side handler, so a quote-side request also cancels a
    // pending base-side one.
    eachPriceJob?.cancel()

    val type = if (currentState.isBuy)
        OTCOrderType.Buy
    else
        OTCOrderType.Sell

    val orderType = OTCOrderType.toApiValue(type)
    val destinationCoin =
        orPlaceholder(currentState.quoteCoin?.symbol, "-")
    // Both symbols fall back to "-" when the coin is not set.
    val sourceCoin = orPlaceholder(currentState.baseCoin?.symbol, "-")
    // An empty or zero amount is converted as a single unit
    val sourceAmount =
        if (quoteAmount.isNotEmpty() && quoteAmount.parseBigDecimal(7, false) != BigDecimal.ZERO)
            orPlaceholder(quoteAmount, "-")
        else
            "1"

    // The coin arguments are passed in the reverse order from handleConvertFromBase, so the quote
    // amount is the one being converted.
    eachPriceJob = launchOperation(
        flow = convertUseCase.convert(
            orderType,
            destinationCoin,
            sourceCoin,
            sourceAmount
        ),
        onStateUpdate = {
            buySellScreenState {
                copy(
                    isConvertLoading = true,
                    isConversionEnabled = true
                )
            }
        },
        action = action,
        showLoading = false,
        onSuccess = {
            buySellScreenState {
                // An empty or zero quote amount was sent as "1". The resulting unit price is
                // cleared from baseAmount instead of being shown as an amount.
                copy(
                    isConvertLoading = false,
                    baseAmount = if (currentState.quoteAmount.isEmpty() ||
                        currentState.quoteAmount.parseBigDecimal(7, false) == BigDecimal.ZERO
                    )
                        ""
                    else this.baseAmount
                )
            }
        },
        onError = {
            buySellScreenState {
                copy(
                    isConvertLoading = false
                )
            }
        },
        onFinally = {
            buySellScreenState {
                copy(
                    isConvertLoading = false,
                )
            }
        },
        onConvertResult = { value ->
            buySellScreenState {
                // A result for a side the user has since left clears baseAmount instead of filling
                // it.
                if (value == null || isBuy != currentState.isBuy) {
                    copy(
                        baseAmount = ""
                    )
                } else {
                    copy(
                        baseAmount = value.output,
                        isConversionEnabled = false,
                        isConvertLoading = false,
                        isDirectionChanged = false,
                        isAutoQuoteFreezeEnabled = false
                    )
                }
            }
        }
    )
}
