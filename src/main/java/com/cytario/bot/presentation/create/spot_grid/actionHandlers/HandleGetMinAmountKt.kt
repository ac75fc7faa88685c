/*
 * Fetches the minimum investment for the current lowest price, grid count and entry price, and
 * writes it into the form. Any request still running is cancelled, and the new job is stored in
 * viewModelJob, so only the latest inputs can update the model. On success, the returned minimum
 * fills both the investment amount and the lower bound that the create checks compare against.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.util.common.ext.ConversionUtil

internal fun CreateSpotGridBotsViewModel.handleGetMinAmount(
    minAmountLimit: String,
    gridCount: String,
    entryPrice: String?,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Cancelling first keeps an earlier, slower reply from overwriting the result of these newer
    // inputs.
    if (viewModelJob.isActive)
        viewModelJob.cancel()

    val referenceCoin = uiState.value.uiModel?.marketInformation?.referenceCoinCode.orEmpty()
    val quoteCoin = uiState.value.uiModel?.marketInformation?.quoteCoinCode.orEmpty()
    // The lowest price is parsed with 7 as the second argument and sent as plain digits. The grid
    // count is sent as the text of its parsed integer.
    val minAmount = ConversionUtil.parseBigDecimal(minAmountLimit, 7).toPlainString()
    val gridCountText = "" + ConversionUtil.parseIntSafe(gridCount)
    viewModelJob = executeFlow(
        executeBlockFlow = getMinInvestmentAmountUseCase(
        GetMinInvestmentAmountRequest.SpotGrid(
            baseCoin = referenceCoin,
            quoteCoin = quoteCoin,
            levelsCount = gridCountText,
            lowestPrice = minAmount,
            entryPrice = entryPrice
        )
    ),
        action = CreateSpotGridBotUiAction.CreateSpotGridBot,
        showLoading = false,
        doOnSuccess = { minAmount, _ ->
            (minAmount as? MinInvestmentAmount)?.let { minAmount ->
                    updateUiModel(
                    uiState.value.uiModel?.let {
                        // The minimum replaces whatever investment the user typed, so the field
                        // resets to the lowest allowed amount.
                        it.copy(
                            investmentAndAmountLimits = it.investmentAndAmountLimits.copy(
                                investmentAmount = minAmount.minAmount.toPlainString(),
                                investmentMinAmount = minAmount.minAmount.toPlainString()
                            )
                        )
                    }
                )

            }
        }
    )
}
