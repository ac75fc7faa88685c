/*
 * Fetches the minimum investment for the grid's lowest price, per-grid profit and entry price, and
 * stores it in the form together with a loading flag. Each call cancels the previous request
 * first, so only the newest inputs can write a result. The start callback sets the flag, and
 * either success or error clears it. The stored minimum is the value the create handler compares
 * the investment amount against.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.ConversionUtil

/**
 * Requests the minimum investment for the current inputs and keeps it in the form.
 */
fun CreateInfinityGridViewModel.handleGetMinInvestmentAmount(
    minAmountLimit: String,
    eachGridProfit: String,
    entryPrice: String,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Cancelling before starting stops an older, slower response from overwriting the minimum for
    // newer inputs.
    if (job.isActive) {
        job.cancel()
    }
    // Profit and lowest price are normalised through BigDecimal to plain strings, while the entry
    // price is passed through unchanged; with no ui model, no request starts and the earlier job
    // stays cancelled.
    uiState.value.uiModel?.apply {
        // The new job replaces job so the next call can cancel it in turn.
        job = executeFlow(
            getMinInvestmentAmountUseCase.invoke(
                GetMinInvestmentAmountRequest.InfinityGrid(
                    baseCoin = marketInformation.tetherSymbol,
                    quoteCoin = marketInformation.quoteCurrency,
                    percent = ConversionUtil.parseBigDecimal(eachGridProfit).toPlainString(),
                    lowestPrice = ConversionUtil.parseBigDecimal(minAmountLimit).toPlainString(),
                    entryPrice = entryPrice
                )
            ),
            action = null,
            showLoading = false,
            doOnError = { error, _ ->
                uiState.value.uiModel?.let {
                    // Failures are shown as a message, and the loading flag is reset.
                    setState(StickyState.Success(it.copy(investmentAndAmountLimits = it.investmentAndAmountLimits.copy(investmentMinAmountLoading = false))))
                }
                setState(LooseState.ShowMessage(isError = true, message = error.message))
            },
            doOnStartLoading = {
                uiState.value.uiModel?.apply {
                    // The flag is set on the latest model rather than the one captured above, so
                    // edits made in the meantime are kept.
                    setState(StickyState.Success(copy(investmentAndAmountLimits = investmentAndAmountLimits.copy(investmentMinAmountLoading = true))))
                }
            },
            doOnSuccess = { result, _ ->
                uiState.value.uiModel?.apply {
                    // The least the grid runs with, from its lowest price up to the entry price.
                    setState(
                        StickyState.Success(
                            copy(
                                investmentAndAmountLimits = investmentAndAmountLimits.copy(
                                    investmentMinAmount = (result as MinInvestmentAmount).minAmount.toPlainString(),
                                    investmentMinAmountLoading = false
                                )
                            )
                        )
                    )
                }
            }
        )
    }
}
