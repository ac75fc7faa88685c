package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.ConversionUtil

/**
 * Asks the server for the minimum investment for the given lower price, grid count and entry
 * price, then prefills the investment field with it.
 */
internal fun CreateSpotGridBotsViewModel.handleGetMinAmount(
    minAmountLimit: String,
    gridCount: String,
    entryPrice: String?,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Cancels any earlier request still running, so an older response cannot overwrite the result
    // for the latest inputs.
    if (viewModelJob.isActive)
        viewModelJob.cancel()

    val referenceCoin = uiState.uiModel?.marketInformation?.referenceCoinCode.orEmpty()
    val quoteCoin = uiState.uiModel?.marketInformation?.quoteCoinCode.orEmpty()
    // The input is normalized through the same scale-7 parsing used for validation, so the server
    // receives the same number the form checks.
    val minAmount = ConversionUtil.parseBigDecimal(minAmountLimit, scale = 7).toPlainString()
    val gridCountText = "" + ConversionUtil.parseIntSafe(gridCount)
    viewModelJob = getMinInvestmentAmountUseCase.getMinInvestmentAmount(
        GetMinInvestmentAmountRequest.SpotGrid(
            referenceCoin,
            quoteCoin,
            gridCountText,
            minAmount,
            entryPrice
        )
    ).collect(
        action = CreateSpotGridBotUiAction.CreateSpotGridBot,
        updateState = ::handleGetMinAmountStateSuccess,
        disableInternetConnectionPage =  ::handleCreateScreenErrorState
        , handleResult = { response, isStateHandled ->
            response.handleResult(
                isStateHandled = isStateHandled,
                onSuccess = {
                    updateUiModel(
                        uiState.uiModel?.let {
                            // The investment amount and its minimum are both set to the server's
                            // minimum. This prefills the field with the smallest amount that
                            // passes the minimum-investment check.
                            it.copy(
                                investmentAndAmountLimits = it.investmentAndAmountLimits.copy(
                                    investmentAmount = itemOrNull?.minCurrencyAmount.orEmpty(),
                                    investmentMinAmount = itemOrNull?.minCurrencyAmount.orEmpty()
                                )
                            )
                        }
                    )

                }
            )
        }
    )
}
