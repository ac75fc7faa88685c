/*
 * Turns an integer error code from the OTC buy/sell screen into an amount error on that screen.
 * invoke dispatches on errorKind to one of eight handlers, seven matched codes plus a fallback.
 * Each handler builds a UiText string resource and resolves it with context for a WEEvent.OTCError
 * log entry that carries the coin and base-coin symbols, each defaulting to "-". It then copies
 * the view model's current uiState with that error on sellAmountInfo or buyAmountInfo and passes
 * the copy to setState. Names, symbols and limits come from uiModel, while the state being updated
 * comes from viewModel.uiState, so the two can differ.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error

import android.content.Context
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.core.domain.UiText
import com.cytario.core.domain.resolveUiText
import com.cytario.core.ui.component.InfoType
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Logs an OTC amount error to analytics and shows it on the sell or buy amount field,
 * depending on [errorKind].
 */
class OtcErrorHandler(
    private val uiModel: BuyAndSellScreenUiModel,
    private val analyticsRepository: AnalyticsRepository,
    private val context: Context,
    private val viewModel: BuyAndSellScreenViewModel,
    private val errorKind: Int
) : () -> Unit {

    /**
     * Takes the same values as the primary constructor, with analyticsRepository, context and
     * uiModel in a different order, and forwards them unchanged.
     */
    constructor(
        analyticsRepository: AnalyticsRepository,
        context: Context,
        uiModel: BuyAndSellScreenUiModel,
        viewModel: BuyAndSellScreenViewModel,
        errorKind: Int
    ) : this(uiModel, analyticsRepository, context, viewModel, errorKind)

    /**
     * Each constant is distinct, so at most one named branch matches. Any other value, such as 7
     * or a negative number, reaches the else branch.
     */
    override operator fun invoke() {
        when (errorKind) {
            EMPTY_SELL_AMOUNT -> {
                handleEmptySellAmount()
            }

            INSUFFICIENT_BALANCE -> {
                handleInsufficientBalance()
            }

            AMOUNT_LOWER_THAN_MIN -> {
                handleAmountLowerThanMin()
            }

            AMOUNT_MORE_THAN_MAX -> {
                handleAmountMoreThanMax()
            }

            EMPTY_AMOUNT -> {
                handleEmptyAmount()
            }

            AMOUNT_BUY_LOWER_THAN_MIN -> {
                handleBuyAmountLowerThanMin()
            }

            AMOUNT_BUY_MORE_THAN_MAX -> {
                handleBuyAmountMoreThanMax()
            }
            else -> {
                // The fallback shows the buy-side insufficient-balance error, which is not tied to
                // any constant in the companion object.
                handleBuyInsufficientBalance()
            }

        }
    }
    /**
     * Sell-side counterpart of handleBuyInsufficientBalance: the message argument is baseCoin's
     * faName and the error lands on sellAmountInfo.
     */
    private fun handleInsufficientBalance(){
        val uiText = UiText.StringResource(
            id = R.string.balanceInsufficient,
            args = orPlaceholder(uiModel.baseCoin?.faName, "-")
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        // If uiState.value is null, the safe call skips copy and null is what setState receives.
        val updatedModel = viewModel.uiState.value?.copy(
            sellAmountInfo = InfoType.Error(uiText),
        )
        viewModel.setState(
            updatedModel
        )
        // This is sent after setState and whether or not the state was null; only the two
        // insufficient-balance handlers send it.
        viewModel.sendAction(BuyAndSellScreenUiActions.AnimateDepositButton)
    }

    /**
     * The message argument is coin's faName rather than baseCoin's, and the error goes to
     * buyAmountInfo.
     */
    private fun handleBuyInsufficientBalance() {
        val uiText = UiText.StringResource(
            id = R.string.balanceInsufficient,
            args = orPlaceholder(uiModel.coin?.faName, "-")
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            buyAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
        viewModel.sendAction(BuyAndSellScreenUiActions.AnimateDepositButton)
    }

    private fun handleAmountLowerThanMin() {
        // Sell limits use baseCoin's symbol as the unit. For example, with minSellAmount and
        // baseCoin both null, the argument becomes "- -".
        val formattedMinValue = "${
            orPlaceholder(uiModel.marketDetails.minSellAmount?.formatWithGrouping(), "-")
        } ${orPlaceholder(uiModel.baseCoin?.symbol, "-")}"
        val uiText = UiText.StringResource(
            id = R.string.minimumSellAmount_,
            args = formattedMinValue
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            sellAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    /**
     * Built the same way as handleAmountLowerThanMin, but it reads maxSellAmount and uses the
     * maximumSellAmount resource.
     */
    private fun handleAmountMoreThanMax() {
        val formattedMaxValue = "${
            orPlaceholder(uiModel.marketDetails.maxSellAmount?.formatWithGrouping(), "-")
        } ${orPlaceholder(uiModel.baseCoin?.symbol, "-")}"
        val uiText = UiText.StringResource(
            id = R.string.maximumSellAmount,
            args = formattedMaxValue
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            sellAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    /**
     * Same message as handleEmptyAmount; the two differ only in the field they mark, here
     * sellAmountInfo.
     */
    private fun handleEmptySellAmount() {
        val uiText = UiText.StringResource(
            R.string.enterAmount
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            sellAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    /**
     * Buy-side empty amount: the enterAmount message goes on buyAmountInfo.
     */
    private fun handleEmptyAmount() {
        val uiText = UiText.StringResource(
            R.string.enterAmount
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            buyAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    private fun handleBuyAmountMoreThanMax() {
        // Buy limits use coin's faName as the unit, not a symbol, unlike the sell-limit handlers.
        val formattedMaxValue = "${
            orPlaceholder(uiModel.marketDetails.maxBuyAmount?.formatWithGrouping(), "-")
        } ${orPlaceholder(uiModel.coin?.faName, "-")}"
        val uiText = UiText.StringResource(
            id = if (uiModel.coin?.symbol == "IRT") R.string.maximumPurchaseAmount else R.string.maximumPurchaseValue,
            args = formattedMaxValue
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            buyAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    /**
     * Mirrors handleBuyAmountMoreThanMax with minBuyAmount and the minimum resources; the same
     * "IRT" check picks between the Amount and Value strings.
     */
    private fun handleBuyAmountLowerThanMin() {
        val formattedMinValue = "${
            orPlaceholder(uiModel.marketDetails.minBuyAmount?.formatWithGrouping(), "-")
        } ${orPlaceholder(uiModel.coin?.faName, "-")}"
        val uiText = UiText.StringResource(
            id = if (uiModel.coin?.symbol == "IRT") R.string.minimumPurchaseAmount else R.string.minimumPurchaseValue,
            args = formattedMinValue
        )
        analyticsRepository.logEvent(
            WEEvent.OTCError(
                message = uiText.resolveUiText(context),
                coinSymbol = orPlaceholder(uiModel.coin?.symbol, "-"),
                baseCoinSymbol = orPlaceholder(uiModel.baseCoin?.symbol, "-")
            )
        )
        val updatedModel = viewModel.uiState.value?.copy(
            buyAmountInfo = InfoType.Error(uiText)
        )
        viewModel.setState(updatedModel)
    }

    /**
     * Codes run from 0 to 6 but are declared out of numeric order. Callers must pass one of these
     * values to get a specific handler, since anything else falls through to the buy
     * insufficient-balance case.
     */
    companion object {
        const val EMPTY_SELL_AMOUNT = 0
        const val INSUFFICIENT_BALANCE = 3
        const val AMOUNT_LOWER_THAN_MIN = 1
        const val AMOUNT_MORE_THAN_MAX = 2
        const val EMPTY_AMOUNT = 4
        const val AMOUNT_BUY_MORE_THAN_MAX = 6
        const val AMOUNT_BUY_LOWER_THAN_MIN = 5
    }
}
