/*
 * Validates the amount entered for copying a ranked martingale bot, then builds a creation request
 * from the user's amount and stop-loss choice plus the copied bot's settings, and sends it. Check
 * results are posted to the screen before anything is sent, and a failed check stops there. The
 * request callbacks share one mutable holder: onSuccess flags the held model to open the success
 * dialog, onComplete returns the held model, and server field errors go through
 * applyErrorsToUiModel.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.usecase.martingale.CreateMartingaleBotUseCase
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimalSafe
import com.cytario.util.common.ext.parseIntSafe
import ir.myter.bit24.R
import kotlin.jvm.internal.Ref
import java.math.BigDecimal

fun CreateMartingaleViewModel.handleCreateCopyBot(
    action: CreateMartingaleUiAction.CreateCopyBot,
    createMartingaleBotUseCase: CreateMartingaleBotUseCase
) {
    // Does nothing when there is no content model or no selected profitable bot to copy.
    getContentUiModel<CreateMartingaleUiModel>()?.let { uiState ->
        val profitableBotDetails = uiState.profitableBotDetails ?: return@let

        val investmentAmount = uiState.investmentAmount
        // A null minimum counts as zero, so any non-negative amount passes the minimum check.
        val minInvestmentAmount = (uiState.minInvestmentAmount?.parseBigDecimalSafe() ?: BigDecimal.ZERO)
        val userBalance = uiState.userBalance.parseBigDecimalSafe()
        var isValid = true
        var newUiModel = getContentUiModel<CreateMartingaleUiModel>()

        // The checks run in order and each failing one overwrites infoAmountState, so the last
        // failing check decides the message; for example, minimum 150 and amount "100" gives 150 >
        // 100 and an error naming 150 and the quote coin code.
        if (minInvestmentAmount > investmentAmount.parseIntSafe().toBigDecimal()) {
            newUiModel = newUiModel?.copy(
                infoAmountState = InfoType.Error(
                    UiText.StringResource(
                        R.string.min_investment_error,
                        minInvestmentAmount.toPlainString(),
                        uiState.quoteCoinCode
                    )
                )
            )
            isValid = false
        }

        // The amount is parsed as a decimal here, and the error shows the balance with digit
        // grouping.
        if (investmentAmount.parseBigDecimalSafe() > userBalance) {
            newUiModel = newUiModel?.copy(
                infoAmountState = InfoType.Error(
                    UiText.StringResource(
                        R.string.bots_max_investment_amount_error,
                        userBalance.toPlainString()?.formatWithGrouping()
                    )
                )
            )

            isValid = false
        }

        if (userBalance < investmentAmount.parseIntSafe().toBigDecimal()) {
            newUiModel = newUiModel?.copy(
                infoAmountState = InfoType.Error(
                    UiText.StringResource(
                        R.string.bots_max_investment_amount_error
                    )
                )
            )
            isValid = false
        }

        // The model is posted whether or not a check failed, so errors appear at once; when all
        // checks pass it is posted unchanged.
        updateState(StickyState.Success(newUiModel))

        if (!isValid) return

        // Martingale settings come from the copied bot's descriptor; when it is null, each value
        // below falls back to its placeholder, empty or null default.
        val descriptor = profitableBotDetails.descriptor as MartingaleProfitableDetails?
        val baseCoinSymbol = profitableBotDetails.baseCoinSymbol
        val quoteCoinSymbol = profitableBotDetails.quoteCoinSymbol
        val profitPercent = descriptor?.profitPercent.orPlaceholder()
        val lossPercent = descriptor?.lossPercent.orPlaceholder()

        val entryPrice = descriptor?.entryPrice

        // A blank stop-loss entry is sent as null, and the stop type comes from the selector only
        // when the optional stop loss is switched on, otherwise NOT_SET.
        val stopLoss =
            uiState.optionalStopLoss.takeIf { it.isNonBlankText() }
        val stopLossType =
            if (uiState.optionalStopLossEnabled) uiState.selectedStopLossType.kind else BotLimitType.NOT_SET.kind
        // An entry price equal to zero in value, such as "0.00", marks the copy NOT_ENTERED;
        // BigDecimal compareTo ignores scale, so "0.00" and 0 compare equal.
        val isEntryPriceFilled =
            if (descriptor?.entryPrice.parseBigDecimalSafe().compareTo(BigDecimal.ZERO) == 0) EntryPriceFilled.NOT_ENTERED else EntryPriceFilled.ENTERED
        val isEntryPriceFilledKind = isEntryPriceFilled.kind

        val profitableBotId = uiState.profitableBotId?.toLongOrNull()

        val setOfTakeProfit = descriptor?.levelsCount
        val purchaseFactor = descriptor?.purchaseFactor.orPlaceholder()
        val iterationCount = descriptor?.iterationCount.orEmpty()

        // Holds the validated model so the request callbacks can update it
        val tempNewUiModel = Ref.ObjectRef<CreateMartingaleUiModel?>().apply { element = newUiModel }

        // The base symbol goes in pair and the quote symbol in coin.
        val createMartingaleBotRequest = CreateMartingaleBotRequest(
            amount = investmentAmount,
            pair = baseCoinSymbol,
            entryPrice = entryPrice,
            isReplicate = isEntryPriceFilledKind,
            setOfTakeProfit = setOfTakeProfit,
            stopType = stopLossType,
            stopPercent = stopLoss,
            lossPercent = lossPercent,
            profitPercent = profitPercent,
            purchaseFactor = purchaseFactor,
            coin = quoteCoinSymbol,
            profitableBotId = profitableBotId,
            iterationCount = iterationCount
        )
        // Content stays on screen while the request loads; an exception's message is shown under
        // the amount field, and when no form content exists the error mapping falls back to the
        // callback's own model.
        handleRequest(
            request = createMartingaleBotUseCase.createMartingaleBot(
                createMartingaleBotRequest
            ),
            removeContentOnLoading = false,
            onSuccess = {
                tempNewUiModel.element =
                    tempNewUiModel.element?.copy(
                        shouldOpenSuccessfullyCreatedDialog = true
                    )
            },
            reLoadAction = action,
            onComplete = {
                tempNewUiModel.element ?: this
            },
            onException = {
                copy(infoAmountState = InfoType.Error(messageText(it.message.orPlaceholder())))
            },
            onError = { errors ->
                applyErrorsToUiModel(errors) ?: this
            }
        )
    }
}
