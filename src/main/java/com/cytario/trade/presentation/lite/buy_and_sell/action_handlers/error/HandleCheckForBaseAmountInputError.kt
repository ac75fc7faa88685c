package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.validation.runValidation
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Checks the typed base amount against the market's base limits and the available balance. It runs
 * in viewModelScope and does nothing if the state, asset details or market details are missing.
 */
fun BuyAndSellScreenViewModel.handleCheckForBaseAmountInputError(
    context: Context,
    analyticsRepository: AnalyticsRepositoryImpl,
    onSuccess: () -> Unit
) {
    viewModelScope.launch {

        val currentState = uiState.value as BuyAndSellScreenUiModel? ?: return@launch
        val currentAsset = currentState.assetDetails ?: return@launch
        val currentMarket = currentState.marketDetails ?: return@launch

        // On the left side, when the quote is restricted, no base check runs at all.
        if (currentState.side == TextSwitcherSide.Left &&
            currentState.isQuoteRestricted
        ) return@launch

        // All amounts are parsed with the same arguments, so the comparisons below use values read
        // the same way.
        val tempTradeAmount =
            currentState.baseAmount.parseBigDecimal(7, false)

        val orderMinAmount = currentMarket.baseMinAmount.parseBigDecimal(7, false)

        val orderMaxAmount = currentMarket.baseMaxAmount.parseBigDecimal(7, false)

        // A null asset or availableValue goes straight into parseBigDecimal. The balance rule
        // below is skipped only when the parsed balance equals ZERO.
        val balance =
            currentAsset.asset?.availableValue.parseBigDecimal(7, false)

        // Rules are added in order: empty input, market minimum, market maximum, then balance.
        // Each failing rule triggers its own updateUiActionForOtc with RestTerm.amount or
        // RestTerm.balance.
        runValidation {

            addRule(
                rule = null_or_empty_error_rule(
                    errorMessage = currentState.baseAmountError,
                    tradeSide = currentState.side
                ),
                action = updateUiActionForOtc(
                    analyticsRepository,
                    context,
                    currentState,
                    this@handleCheckForBaseAmountInputError,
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
                    this@handleCheckForBaseAmountInputError,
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
                    this@handleCheckForBaseAmountInputError,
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
                    this@handleCheckForBaseAmountInputError,
                    RestTerm.balance
                )
            )

            // This branch runs onSuccess, then clears baseAmountError and empties quoteAmount. The
            // opposite field is emptied so it can be recomputed from the base amount.
            onFailure = {
                buySellScreenState {
                    onSuccess()
                    copy(
                        baseAmountError = null,
                        quoteAmount = ""
                    )
                }
            }
        }
    }
}
