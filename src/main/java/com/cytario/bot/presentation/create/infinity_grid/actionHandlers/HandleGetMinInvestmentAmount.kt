package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.ConversionUtil

/**
 * Requests the minimum investment and total return estimate for the current inputs, then opens the
 * total gain dialog with the result.
 */
fun CreateInfinityGridViewModel.handleGetMinInvestmentAmount(
    minAmountLimit: String,
    eachGridProfit: String,
    entryPrice: String,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Only the latest estimate request is kept. A running request is cancelled so an older
    // response cannot overwrite a newer one.
    if (parentJob.isActive) {
        parentJob.cancel()
    }
    uiState().uiModel?.apply {
        // The new job replaces parentJob so the next call can cancel it in turn.
        parentJob = launchJob(
            getMinInvestmentAmountUseCase.invoke(
                GetMinInvestmentAmountRequest.InfinityGrid(
                    botSymbol = marketInformation.tetherSymbol,
                    quoteCurrency = marketInformation.quoteCurrency,
                    refProfitValue = ConversionUtil.parseBigDecimal(eachGridProfit).toPlainString(),
                    minAmountLimitValue = ConversionUtil.parseBigDecimal(minAmountLimit).toPlainString(),
                    activationPriceAmount = entryPrice
                )
            ),
            action = null,
            onError = { error ->
                uiState().uiModel?.let {
                    // Failures are shown as a general info message, and the loading flag is not
                    // reset here.
                    emit(
                        StickyState.Success(
                            it.copy(
                                infoHandling = it.infoHandling.copy(
                                    infoMessage = InfoType.Error(
                                        error.message
                                    )
                                )
                            )
                        )
                    )
                }
            },
            onPreRequest = {
                uiState().uiModel?.apply {
                    emit(
                        StickyState.Success(
                            copy(
                                generalStates = generalStates.copy(

                                    isMinInvestmentAndTotalReturnLoading = true
                                )
                            )
                        )
                    )
                }
            },
            onPostRequest = { result ->
                uiState().uiModel?.apply {
                    // The loading flag is cleared in its own emission before the dialog opens. The
                    // state is reread afterwards so the second copy builds on the first.
                    emit(
                        StickyState.Success(
                            copy(
                                generalStates = generalStates.copy(

                                    isMinInvestmentAndTotalReturnLoading = false
                                )

                            )
                        )
                    )
                }
                uiState().uiModel?.apply {
                    // Display strings are pre-formatted with fixed decimal places per field, for
                    // example 5 for investment and USD profit, 0 for percents and 9 for the amount
                    // to buy. Unit suffixes are appended here.
                    emit(
                        StickyState.Success(
                            copy(
                                dialogHandling = dialogHandling.copy(
                                    totalGainDialog = DialogState.Open
                                ),
                                estimates = estimates.copy(
                                    estimatedTotalReturnModel = TotalReturnModel(
                                        symbol = result.symbol,
                                        tetherSymbol = result.tetherSymbol,
                                        minAmountLimit = result.minAmountLimit.formatDecimalPlain(8),
                                        eachGridProfitPercent = result.eachGridProfitPercent.formatDecimalPlain(
                                            0
                                        ),
                                        investmentMinAmount = "${
                                            result.investmentMinAmount.formatDecimalPlain(
                                                5
                                            )
                                        } ${result.quoteCurrency}",
                                        totalProfitPercent = "${
                                            result.totalProfitPercent.formatDecimalPlain(
                                                0
                                            )
                                        }%",
                                        quoteCurrency = result.quoteCurrency,
                                        totalAmountProfitUsd = "${
                                            result.totalAmountProfitUsd.formatDecimalPlain(
                                                5
                                            )
                                        } $",
                                        totalAmountProfitCoin = "${result.totalAmountProfitCoin.formatDecimalPlain()} ${result.tetherSymbol}",
                                        eachGridProfitAmount = "${result.eachGridProfitAmount.formatDecimalPlain()} ${result.quoteCurrency}",
                                        gainGridsAmount = result.gainGridsAmount,
                                        totalInvestmentAmount = result.totalInvestmentAmount,
                                        estimatedAmountToBuy = result.estimatedAmountToBuy.formatDecimalPlain(
                                            9
                                        )
                                    )
                                )
                            )
                        )
                    )
                }


            }
        )
    }

}
