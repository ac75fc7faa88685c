/*
 * Maps the result of each step in creating a spot grid bot onto the screen's UI model, with one
 * branch per caseIndex fixed at construction. Most branches read the view model's current uiModel,
 * copy it with one section changed and return it wrapped in StickyState.Success or
 * StickyState.Loading. When no model exists yet they return null, except cases 7 and 8, which
 * return the unchanged uiState(); the caller decides what to do with the return. Cases 0, 4 and 10
 * act on the view model directly and return Unit. The payload must match the case, because each
 * branch casts p1 before using it.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * A function object, so one instance can be passed wherever an (Any?) -> Any? callback is
 * expected; caseIndex picks which result the instance handles and never changes.
 */
class SpotGridResultHandler(
    private val viewModel: CreateSpotGridBotsViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The casts check only the outer class at run time, since generic arguments are erased. A
     * payload of the wrong class throws ClassCastException here, while a Success holding the wrong
     * data type fails only later, where its data is cast or used.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {

            // p1 is cast only to check its class; the market details themselves are not read in
            // this branch.
            0 -> {
                p1 as DataResult.Success<MarketDetails?>
                // The work runs in a coroutine on viewModelScope, so this branch returns Unit
                // before handleMarketDetailsSuccess finishes, and the job is cancelled along with
                // the view model.
                this.viewModel.viewModelScope.launch {
                    handleMarketDetailsSuccess(viewModel)
                }
                Unit
            }

            1 -> {
                val list = p1 as List<DataResult<Any?>>
                // buildSpotGridErrorModel merges the whole list of results into one UI model,
                // which becomes the new sticky success state.
                val resultCombined = buildSpotGridErrorModel(viewModel, list)
                StickyState.Success(resultCombined)
            }

            2 -> {
                val result = p1 as DataResult.Success<*>
                val currentState = viewModel.uiState().uiModel
                if (currentState != null) {

                    // Only the create button is set back to Content; the result's data is not
                    // read.
                    val updatedState = currentState.copy(
                        generalStates = currentState.generalStates.copy(
                            createButtonViewState = ViewState.Content
                        )
                    )
                    StickyState.Success(updatedState)
                } else null
            }

            3 -> {
                val result = p1 as DataResult.Success<*>
                val uiModel = viewModel.uiState().uiModel

                if (uiModel != null) {
                    // A null result, a null strategy list or an empty list all give false. The
                    // updated model is wrapped in Loading rather than Success.
                    uiModel.copy(
                        generalStates = uiModel.generalStates.copy(
                            hasActiveRunningGridBot = (result.data as RatingActiveStrategyList?)?.strategies?.any {
                                // BotType code of a grid bot
                                it.strategyType == 1
                            } ?: false
                        )
                    ).let { StickyState.Loading(it) }
                } else null
            }

            4 -> {
                val result = p1 as DataResult.Success<MinInvestmentAmount?>
                val response = result.data
                // When no minimum comes back, nothing is changed, including
                // investmentMinAmountLoading.
                if (response != null) {
                    val currentState = viewModel.uiState().uiModel
                    if (currentState != null) {
                        val investmentAmountStr =
                            currentState.investmentAndAmountLimits.investmentAmount
                        val investmentAmount: BigDecimal =
                            ConversionUtil.parseBigDecimal(investmentAmountStr, 7, false)


                        val minInvestmentAmount = response.amount

                        // toPlainString keeps the minimum out of exponent notation, so 1E+3 is
                        // shown as 1000.
                        val limits = currentState.investmentAndAmountLimits.copy(
                            minInvestmentAmountText = minInvestmentAmount.toPlainString(),
                            investmentMinAmountLoading = false

                        )
                        val errorHandling = currentState.errorHandling

                        val error = when {
                            // compareTo ignores scale, so a parsed "0.00" counts as zero and
                            // clears the error.
                            investmentAmount.compareTo(BigDecimal.ZERO) == 0 -> {
                                null
                            }

                            // Example: with a minimum of 10, an entered 5 gives this error, naming
                            // 10 and the market's base coin, while an entered 15 reaches the final
                            // else and clears any earlier error.
                            investmentAmount != BigDecimal.ZERO &&
                                    investmentAmount.isLessThan(minInvestmentAmount) -> InfoType.Error(
                                UiText.StringResource(
                                    R.string.min_investment_error,
                                    minInvestmentAmount.toPlainString(),
                                    currentState.marketInformation.baseCoinCode
                                )
                            )

                            investmentAmount == BigDecimal.ZERO || investmentAmount.isLessThan(minInvestmentAmount) -> {
                                currentState.errorHandling.investmentAmountError
                            }

                            else -> {
                                null
                            }
                        }

                        // This branch writes the state itself through setState and returns Unit,
                        // unlike the branches that hand a new state back to the caller.
                        viewModel.setState(
                            currentState.copy(
                                investmentAndAmountLimits = limits,
                                errorHandling = errorHandling.copy(investmentAmountError = error)
                            )

                        )
                    }
                }
                Unit
            }

            5 -> {
                val result = p1 as DataResult.Success<ProfitableBotDetails?>
                val currentState = viewModel.uiState().uiModel

                if (currentState != null) {
                    // generalStates is copied unchanged and only profitableBotDetails is replaced,
                    // so null data clears it. The model is returned as Loading.
                    currentState.copy(
                        generalStates = currentState.generalStates.copy(

                        ),
                        profitableBotDetails = result.data
                    ).let { StickyState.Loading(it) }
                } else null
            }

            6 -> {
                val result = p1 as DataResult.Error
                val currentState = viewModel.uiState().uiModel

                if (currentState != null) {
                    // Only the assets section is marked Failed; the error itself is not read, and
                    // any earlier balance is kept.
                    StickyState.Success(
                        viewModel.uiState().uiModel?.copy(
                            userAssets = currentState.userAssets.copy(
                                assetsViewState = ViewState.Failed
                            )
                        )
                    )
                } else null
            }

            7 -> {
                val result = p1 as DataResult.Success<*>
                val currentState = viewModel.uiState().uiModel

                // A null data or asset leaves userBalance null while the section still shows as
                // Content. With no model yet, the current uiState() is returned as is instead of
                // null.
                if (currentState != null) {
                    val success = result.data as AssetDetails?
                    currentState.copy(
                        userAssets = currentState.userAssets.copy(
                            userBalance = success?.asset?.availableValue,
                            assetsViewState = ViewState.Content
                        )
                    ).let { StickyState.Success(it) }
                } else viewModel.uiState()
            }

            8 -> {
                val result = p1 as DataResult.Success<MarketDetails?>
                val currentState = viewModel.uiState().uiModel

                if (currentState != null) {
                    // result.data replaces the market details, so null data clears the ones loaded
                    // before.
                    currentState.copy(
                        marketInformation = currentState.marketInformation.copy(
                            marketDetails = result.data
                        )
                    ).let { StickyState.Success(it) }
                } else viewModel.uiState()
            }

            9 -> {
                val list = p1 as List<DataResult<Any?>>
                val resultCombined = buildSpotGridErrorModel(viewModel, list)
                StickyState.Success(resultCombined)
            }

            10 -> {
                val result = p1 as DataResult.Success<*>
                val message = R.string.bots_spot_grid_created_successfully.toString()
                // The success message is shown first, then the form is reset through
                // ResetToInitState; the result's data is not read.
                viewModel.showLooseState(
                    LooseState.ShowMessage(
                        isError = false, message = message
                    )
                )
                viewModel.sendAction(CreateSpotGridBotUiAction.ResetToInitState)
                Unit
            }

            else -> {
                // Any caseIndex above 10, or a negative one, lands here and only sets the create
                // button back to Content.
                val result = p1 as DataResult.Success<*>
                val currentState = viewModel.uiState().uiModel

                if (currentState != null) {

                    val updatedState = currentState.copy(
                        generalStates = currentState.generalStates.copy(
                            createButtonViewState = ViewState.Content
                        )
                    )
                    StickyState.Success(updatedState)
                } else null
            }
        }
    }
}
