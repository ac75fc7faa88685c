/*
 * Fetches the minimum investment for a martingale bot on the selected market, given the levels
 * count and factor, and keeps one request in flight at a time. A loading flag is raised while it
 * runs and cleared on success or error; the result lands in minInvestmentAmount, which
 * handleCreateCopyBot checks the entered amount against.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.messageText
import com.cytario.core.ui.component.InfoType
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.util.common.ext.orPlaceholder

fun CreateMartingaleViewModel.handleGetMinInvestmentAmountApiCall(
    step: String,
    ratio: String,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Cancelling the previous job means that after quick successive edits only the latest request
    // updates the model.
    if (job.isActive) job.cancel()

    // A missing market or coin symbol is sent as "-".
    val baseCoinSymbol =
        currentState().uiModel?.marketDetails?.market?.baseCoin?.symbol.orPlaceholder("-")
    val quoteCoinSymbol =
        currentState().uiModel?.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-")

    job = collectFlow(
        getMinInvestmentAmountUseCase(
            GetMinInvestmentAmountRequest.Martingale(
                baseCoin = baseCoinSymbol,
                quoteCoin = quoteCoinSymbol,
                levelsCount = step,
                factor = ratio
            )
        ),
        showLoading = false,
        onLoading = { updateModel { it?.copy(loadingInvestmentAmount = true) } },
        onError = { error ->
            updateModel { it?.copy(loadingInvestmentAmount = false, investmentAmountInfoType = InfoType.Error(messageText(error.message))) }
        },
        onSuccess = { result ->
            val minAmount = (result.data as MinInvestmentAmount?)?.minAmount?.toPlainString()
            updateModel { it?.copy(minInvestmentAmount = minAmount, loadingInvestmentAmount = false) }
        },
    )
}
