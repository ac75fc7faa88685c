package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error

import android.content.Context
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import ir.myter.bit24.R

/**
 * Checks the quoteAmount against the rules of the order, in order: empty, the market's minimum, the
 * market's maximum, then the available balance (only a known, non-zero balance). The first rule
 * broken is shown on the field and logged; with none broken, [onSuccess] runs.
 */
fun BuyAndSellScreenViewModel.handleCheckForQuoteAmountInputError(
    context: Context,
    analyticsRepository: AnalyticsRepositoryImpl,
    onSuccess: () -> Unit
) {
    val currentState = currentState().uiModel ?: return
    val amount = currentState.quoteAmount.parseBigDecimal()
    val market = currentState.marketDetails
    val minAmount = market?.minValuePerPosition?.takeIf { it.isNotBlank() }?.parseBigDecimal()
    val maxAmount = market?.maxValuePerPosition?.takeIf { it.isNotBlank() }?.parseBigDecimal()
    val balance = currentState.assetDetails?.asset?.availableValue.parseBigDecimal()
    val label = currentState.selectedQuoteCoin?.faName.orPlaceholder("-")
    val error = when {
        amount.signum() <= 0 -> context.getString(R.string.enterAmount)
        minAmount != null && amount < minAmount -> context.getString(if (currentState.selectedQuoteCoin?.symbol == "IRT") R.string.minimumPurchaseAmount else R.string.minimumPurchaseValue, "${market?.minValuePerPosition.orEmpty().formatWithGrouping()} $label")
        maxAmount != null && maxAmount.signum() > 0 && amount > maxAmount -> context.getString(if (currentState.selectedQuoteCoin?.symbol == "IRT") R.string.maximumPurchaseAmount else R.string.maximumPurchaseValue, "${market?.maxValuePerPosition.orEmpty().formatWithGrouping()} $label")
        // Only a non-zero balance, as the first rules had it (this check had dropped that, so a
        // zero balance showed this error and never reached the zero-balance dialog).
        currentState.assetDetails != null && balance.signum() != 0 && amount > balance -> context.getString(R.string.balanceInsufficient, label)
        else -> null
    }
    if (error == null) {
        setUiModel(currentState.copy(quoteAmountError = null))
        onSuccess()
    } else {
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                errorType = error,
                marketSymbol = currentState.selectedQuoteCoin?.symbol.orPlaceholder("-"),
                cryptoSymbol = currentState.selectedBaseCoin?.getSymbol().orPlaceholder("-")
            )
        )
        setUiModel(currentState.copy(quoteAmountError = error))
        // Only an insufficient balance points the user at the deposit button.
        if (currentState.assetDetails != null && balance.signum() != 0 && amount > balance) sendAction(BuyAndSellScreenUiActions.AnimateDepositButton)
    }
}
