package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.validation.runValidation
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Quote-side counterpart of the base input check. It uses the market's quote limits and has no
 * restricted-side early return.
 */
fun BuyAndSellScreenViewModel.handleCheckForQuoteAmountInputError(
    context: Context,
    analyticsRepository: AnalyticsRepositoryImpl,
    onSuccess: () -> Unit
) {
    viewModelScope.launch {

        val currentState = uiState.value as BuyAndSellScreenUiModel? ?: return@launch
        val currentAsset = currentState.assetDetails ?: return@launch
        val currentMarket = currentState.marketDetails ?: return@launch

        // An empty or invalid quoteAmount is parsed the same way as the limits, so the min and max
        // rules compare like with like.
        val tempTradeAmount =
            currentState.quoteAmount.parseBigDecimal(7, false)

        val orderMinAmount = currentMarket.quoteMinAmount.parseBigDecimal(7, false)

        val orderMaxAmount = currentMarket.quoteMaxAmount.parseBigDecimal(7, false)

        // The same asset's availableValue is used as the balance on this side as on the base side.
        val balance = currentAsset.asset?.availableValue.parseBigDecimal(7, false)

        // Rule order matches the base check: empty, minimum, maximum, then balance only when
        // enabled and non-zero.
        runValidation {

            addRule(
                rule = null_or_empty_error_rule(
                    errorMessage = currentState.quoteAmountError,
                    tradeSide = currentState.side
                ),
                action = updateUiActionForOtc(
                    analyticsRepository,
                    context,
                    currentState,
                    this@handleCheckForQuoteAmountInputError,
                    RestTerm.amount
                )
            )

            addRule(
                rule = min_tradeAmount_rule(
                    tempTradeAmount = tempTradeAmount,
                    orderMinAmount = orderMinAmount
                ),
                action = updateUiActionForOtc(
                    analyticsRepository,
                    context,
                    currentState,
                    this@handleCheckForQuoteAmountInputError,
                    RestTerm.amount
                )
            )

            addRule(
                rule = max_tradeAmount_rule(
                    tempTradeAmount = tempTradeAmount,
                    orderMaxAmount = orderMaxAmount
                ),
                action = updateUiActionForOtc(
                    analyticsRepository,
                    context,
                    currentState,
                    this@handleCheckForQuoteAmountInputError,
                    RestTerm.amount
                )
            )

            // The balance rule applies only to a known balance with the balance check enabled
            addRuleIf(
                condition = balance != BigDecimal.ZERO && currentState.isBalanceCheckEnabled,
                rule = max_tradeAmount_rule(
                    tempTradeAmount = tempTradeAmount,
                    orderMaxAmount = balance
                ),
                action = updateUiActionForOtc(
                    analyticsRepository,
                    context,
                    currentState,
                    this@handleCheckForQuoteAmountInputError,
                    RestTerm.balance
                )
            )

            // Runs onSuccess, clears quoteAmountError and empties baseAmount, so the base side is
            // recomputed from the quote input.
            onFailure = {
                buySellScreenState {
                    onSuccess()
                    copy(
                        quoteAmountError = null,
                        baseAmount = ""
                    )
                }
            }
        }
    }
}
