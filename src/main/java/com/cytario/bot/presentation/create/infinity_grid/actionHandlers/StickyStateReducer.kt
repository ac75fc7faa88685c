/*
 * Turns one result into the next sticky state of the create infinity grid screen. The caseId fixed
 * at construction chooses the branch that every invoke runs. Most branches read the current
 * uiModel through viewModel.stickyState(), copy it with one nested group changed, and wrap the
 * copy in StickyState.Success or StickyState.Loading. The incoming value is cast without a check
 * to the type its branch expects, so a caseId paired with a result of another type throws
 * ClassCastException. With no uiModel, most branches return null, case 11 returns the current
 * sticky state and the last branch wraps a null model.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.bot.presentation.create.infinity_grid.MarketInformation
import com.cytario.bot.presentation.create.infinity_grid.UserAssets

/**
 * Maps a result to the next sticky state of the create infinity grid screen; [caseId] selects the mapping.
 */
class StickyStateReducer(val viewModel: CreateInfinityGridViewModel, val caseId: Int) : (Any?) -> Any? {
    /**
     * The return type is Any? because a branch may give back a StickyState, null, or Unit from
     * case 8, which changes no state.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // The list of strings goes to buildSpotGridErrorUiModel, and the model it builds
            // becomes the Success data.
            0 -> return StickyState.Success(
                data = buildSpotGridErrorUiModel(
                    viewModel,
                    p1 as List<String>
                )
            )
            1 -> {
                // The cast only requires a successful result, and its data is never read. The
                // create button goes back to Content.
                p1 as DataResult.Success<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val generalStates = infinityGridBotUiModel.generalStates
                return StickyState.Success(
                    data = infinityGridBotUiModel.copy(
                        generalStates = generalStates.copy(createButtonViewState = ViewState.Content)
                    )
                )
            }
            // This branch maps its list the same way case 0 does.
            2 -> return StickyState.Success(
                data = buildSpotGridErrorUiModel(
                    viewModel,
                    p1 as List<String>
                )
            )
            3 -> {
                // This branch matches case 1: any success puts the create button back to Content.
                p1 as DataResult.Success<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val generalStates = infinityGridBotUiModel.generalStates
                return StickyState.Success(data = infinityGridBotUiModel.copy(generalStates = generalStates.copy(
                    createButtonViewState = ViewState.Content)))
            }
            4 -> {
                // ratingIsEnable becomes true only when the data holds a RatingActiveStrategyList
                // with at least one strategy of type 2. A null list, null strategies or no match
                // give false, because the chain is compared with == true.
                val dataResult = p1 as DataResult.Success<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val generalStates = infinityGridBotUiModel.generalStates
                // The state stays Loading here, not Success.
                return StickyState.Loading(data = infinityGridBotUiModel.copy(
                    generalStates = generalStates.copy(ratingIsEnable =
                        (dataResult.data as RatingActiveStrategyList?)
                            ?.strategies
                            ?.any { it.type == 2 }== true)
                ))
            }
            5 -> {
                // On failure the minimum amount is cleared to "" and the amount limit is turned
                // off.
                p1 as DataResult.Error<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val investmentAndAmountLimits = infinityGridBotUiModel.investmentAndAmountLimits
                return StickyState.Success(
                    data = infinityGridBotUiModel.copy(investmentAndAmountLimits = investmentAndAmountLimits.copy(
                        investmentMinAmount = "", amountLimitEnable = false
                    )))
            }
            6 -> {
                // A list result of any contents, even an empty one, resets the limits exactly as
                // case 5 does.
                p1 as List<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val investmentAndAmountLimits = infinityGridBotUiModel.investmentAndAmountLimits
                return StickyState.Success(data = infinityGridBotUiModel.copy(
                    investmentAndAmountLimits = investmentAndAmountLimits.copy(
                        investmentMinAmount = "", amountLimitEnable = false
                    )))
            }
            7 -> {
                // A null result or a null minAmount gives "". toPlainString avoids exponent
                // notation, so a BigDecimal of 1E+1 is shown as "10". The amount limit stays off
                // in this branch too.
                val dataResult = p1 as DataResult.Success<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val investmentAndAmountLimits = infinityGridBotUiModel.investmentAndAmountLimits
                return StickyState.Success(
                    data = infinityGridBotUiModel.copy(
                        investmentAndAmountLimits = investmentAndAmountLimits.copy(
                            investmentMinAmount =
                                (dataResult.data as MinInvestmentAmount?)
                                    ?.minAmount
                                    ?.toPlainString()
                                    ?: "", amountLimitEnable = false)
                    ))
            }
            8 -> {
                // This branch reads the base and quote coin symbols and dispatches LoadCoinInfo
                // with them. Missing details or a missing symbol are sent as "".
                val profitableBotDetails = (p1 as DataResult.Success<*>).data as ProfitableBotDetails?
                viewModel.sendAction(
                    CreateInfinityGridBotUiAction.LoadCoinInfo(
                        profitableBotDetails?.baseCoinSymbol ?: "", profitableBotDetails?.quoteCoinSymbol ?: ""
                    )
                )
                // Returning Unit rather than a StickyState means this branch leaves the screen
                // state untouched.
                return Unit
            }
            9 -> {
                val dataResult = p1 as DataResult.Success<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                // The details are stored even when null, and the screen stays Loading.
                return StickyState.Loading(data = infinityGridBotUiModel.copy(
                    profitableBotDetails = dataResult.data as ProfitableBotDetails?))
            }
            10 -> {
                // A failed asset load marks the assets section Failed and keeps the previous
                // availableValue.
                p1 as DataResult.Error<*>
                val infinityGridBotUiModel = viewModel.stickyState().uiModel ?: return null
                val userAssets = infinityGridBotUiModel.userAssets
                return StickyState.Success(data = infinityGridBotUiModel.copy(
                    userAssets = userAssets.copy(assetsViewState = ViewState.Failed)))
            }
            11 -> {
                val success = p1 as DataResult.Success<*>
                // Unlike the other branches, a missing uiModel returns the current sticky state
                // instead of null.
                val uiModel = viewModel.stickyState().uiModel ?: return viewModel.stickyState()
                return StickyState.Success(
                    data = uiModel.copy(
                        userAssets = UserAssets(
                            availableValue = (success.data as AssetDetails?)?.asset?.availableValue, assetsViewState = ViewState.Content
                        )))
            }
            else -> {
                // A null uiModel makes the Success state carry null data. Null market details
                // still produce a MarketInformation, built from null.
                val dataResult = p1 as DataResult.Success<*>
                val marketDetails = dataResult.data as MarketDetails?
                return StickyState.Success(data = viewModel.stickyState().uiModel?.copy(
                    marketInformation = if (marketDetails != null) {
                        MarketInformation(marketDetails)
                    } else {
                        MarketInformation(null)
                    }
                ))
            }
        }
    }
}
