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
 * Requests a conversion of the base amount into the quote coin and writes the result into
 * quoteAmount. It returns without a request when there is no screen state or no baseAmount.
 */
fun BuyAndSellScreenViewModel.handleConvertFromBase(
    action: BuyAndSellScreenUiActions,
    convertUseCase: ConvertUseCase
) {

    val currentState = uiState.value as BuyAndSellScreenUiModel?
    val baseAmount = currentState?.baseAmount ?: return

    // Cancels any conversion still running, so an older response cannot overwrite the quote amount
    // computed from newer input.
    eachPriceJob?.cancel()

    val type = if (currentState.isBuy)
        OTCOrderType.Buy
    else
        OTCOrderType.Sell

    // The order side follows the screen's buy/sell toggle as it was when this call started.
    val orderType = OTCOrderType.toApiValue(type)
    // A missing coin symbol is sent as "-" rather than null.
    val destinationCoin =
        orPlaceholder(currentState.quoteCoin?.symbol, "-")
    val sourceCoin =
        orPlaceholder(currentState.baseCoin?.symbol, "-")
    // An empty or zero amount is converted as a single unit
    val sourceAmount =
        if (baseAmount.isNotEmpty() && baseAmount.parseBigDecimal(7, false) != BigDecimal.ZERO)
            // A non-empty amount is sent as typed, not as the parsed BigDecimal.
            orPlaceholder(baseAmount, "-")
        else
            "1"

    // The job is stored so the next call on either side can cancel it.
    eachPriceJob = launchOperation(
        flow = convertUseCase.convert(
            orderType,
            sourceCoin,
            destinationCoin,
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
                // The request used "1" for an empty or zero amount, so its output is a unit price.
                // Clearing quoteAmount keeps that price from showing as the amount to receive.
                // Otherwise the value from onConvertResult stays.
                copy(
                    isConvertLoading = false,
                    quoteAmount = if (currentState.baseAmount.isEmpty() ||
                        currentState.baseAmount.parseBigDecimal(7, false) == BigDecimal.ZERO
                    )
                        ""
                    else this.quoteAmount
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
                // A result is dropped if the user switched between buy and sell after this request
                // was captured. A mismatched result would belong to the other side.
                if (value == null || isBuy != currentState.isBuy) {
                    copy(
                        quoteAmount = ""
                    )
                } else {
                    // A valid result turns off the loading, conversion, direction-change and
                    // auto-quote-freeze flags together.
                    copy(
                        quoteAmount = value.output,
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
