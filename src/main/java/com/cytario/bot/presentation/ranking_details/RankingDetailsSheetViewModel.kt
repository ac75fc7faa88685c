/*
 * Loads and holds one ranked bot's details for the details sheet. A load action stores the bot id
 * and type, then collects the use-case flow for that type with the selected duration. It writes
 * the result into that type's own slot. Switching the duration stores the new value first and then
 * re-sends the load action with isChangeDuration set. That keeps the shown details and turns on
 * the loading and error states. The state starts as a success with a monthly duration and no bot.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.bot.presentation.ranking_details.models.ProfitableBotDurationType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableDetailsDurationType
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankingDetailsSheetViewModel @Inject constructor(
    private val profitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
) : BaseViewModel<RankingDetailsSheetUiModel, UiState<RankingDetailsSheetUiModel>, RankingDetailsSheetUiAction>(
    initialState = StickyState.Success(
        RankingDetailsSheetUiModel(
            duration = ProfitableBotDurationType.MONTHLY,
            durationLoading = false,
            botId = null,
            botType = null,
            spotGridProfitableDetails = null,
            infinityGridProfitableDetails = null,
            martingaleProfitableDetails = null,
            smartRebalanceProfitableDetails = null,
        )
    )
) {
    /**
     * Handles the three sheet actions; only the load action starts a request.
     */
    override fun handleAction(action: RankingDetailsSheetUiAction) {
        when (action) {
            is RankingDetailsSheetUiAction.GetProfitableBotDetails -> {
                setUiModel(
                    currentState().uiModel?.copy(
                        botId = action.profitableBotId,
                        botType = action.botType
                    )?.let {
                        // A fresh load (not a duration switch) clears all four slots, so the sheet
                        // shows nothing until the new bot arrives. A duration switch keeps the old
                        // details on screen.
                        if (action.isChangeDuration) it else it.copy(
                            spotGridProfitableDetails = null,
                            infinityGridProfitableDetails = null,
                            martingaleProfitableDetails = null,
                            smartRebalanceProfitableDetails = null,
                        )
                    }
                )

                // Each request reads currentDetailsDuration at the moment the action runs, so a
                // duration switch must be stored before this runs.
                collectFlow(
                    when (action.botType) {
                        BotType.SMART_REBALANCE -> profitableBotDetailsUseCase.getSmartRebalanceProfitableBotDetails(
                            botId = action.profitableBotId,
                            type = currentDetailsDuration(),
                        )

                        BotType.INFINITY_GRID -> profitableBotDetailsUseCase.getInfinityGridProfitableBotDetails(
                            botId = action.profitableBotId,
                            type = currentDetailsDuration(),
                        )

                        BotType.MARTINGALE -> profitableBotDetailsUseCase.getMartingaleProfitableBotDetails(
                            botId = action.profitableBotId,
                            type = currentDetailsDuration(),
                        )

                        BotType.SPOT_GRID -> profitableBotDetailsUseCase.getSpotGridProfitableBotDetails(
                            botId = action.profitableBotId,
                            type = currentDetailsDuration(),
                        )
                    },
                    action = action,
                    showLoading = false,
                    // Loading and error states are only shown while switching the duration
                    onLoading = { if (action.isChangeDuration) setState(createSuccessState()) },
                    onError = { error -> if (action.isChangeDuration) setState(createErrorState(error, action)) },
                    onSuccess = { result ->
                        val details = result.data as ProfitableBotDetails<*>?
                        // Each bot type's details go to its own slot.
                        setState(StickyState.Success(currentState().uiModel?.let {
                            // The slot is chosen by the action's bot type. durationLoading goes
                            // back to false on every success, after onLoading set it true for a
                            // duration switch. A null ui model yields a success with no model.
                            when (action.botType) {
                                BotType.SPOT_GRID -> it.copy(spotGridProfitableDetails = details)
                                BotType.INFINITY_GRID -> it.copy(infinityGridProfitableDetails = details)
                                BotType.MARTINGALE -> it.copy(martingaleProfitableDetails = details)
                                BotType.SMART_REBALANCE -> it.copy(smartRebalanceProfitableDetails = details)
                            }.copy(durationLoading = false)
                        }))
                    },
                )
            }

            is RankingDetailsSheetUiAction.ChangeSelectedDurationSwitcher -> {
                // The new duration is stored before the reload so that currentDetailsDuration
                // picks it up.
                setUiModel(
                    currentState().uiModel?.copy(
                        duration = action.selectedDuration
                    )
                )

                // If no bot id or type is stored yet, `return` leaves handleAction and no reload
                // is sent.
                currentState().uiModel?.let { uiModel ->
                    sendAction(
                        RankingDetailsSheetUiAction.GetProfitableBotDetails(
                            profitableBotId = uiModel.botId ?: return,
                            botType = uiModel.botType ?: return,
                            isChangeDuration = true
                        )
                    )
                }
            }

            // The copy itself is the ranking screen's: it opens the create form of the bot's type.
            is RankingDetailsSheetUiAction.OnCopyProfitableBot -> Unit
        }
    }

    /**
     * Maps the sheet's duration to the request's: MONTHLY stays MONTHLY and every other value
     * becomes WEEKLY. A null ui model gives null.
     */
    private fun currentDetailsDuration(): ProfitableDetailsDurationType? {
        return currentState().uiModel?.duration?.let { duration ->
            when (duration) {
                ProfitableBotDurationType.MONTHLY -> ProfitableDetailsDurationType.MONTHLY
                else -> ProfitableDetailsDurationType.WEEKLY
            }
        }
    }

    /**
     * Builds the error state shown when a duration switch fails. It keeps the current model with
     * durationLoading off, and retrying re-sends the failed action.
     */
    fun createErrorState(
        error: DataResult.Error,
        retryAction: RankingDetailsSheetUiAction,
    ): StickyState.Error<RankingDetailsSheetUiModel> {
        // The reasons of all returned errors are flattened into one list; no errors gives null.
        return StickyState.Error(
            uiModel = currentState().uiModel?.copy(durationLoading = false),
            message = error.message,
            errors = error.errors?.flatMap { it.reasons },
            retryAction = retryAction
        )
    }

    fun createSuccessState(): StickyState.Success<RankingDetailsSheetUiModel> {
        // Keeps the current model but sets durationLoading, which onSuccess or createErrorState
        // turns off again.
        return StickyState.Success(uiModel = currentState().uiModel?.copy(durationLoading = true))
    }
}
