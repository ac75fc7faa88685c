package com.cytario.bot.presentation.ranking_details

import com.cytario.bot.presentation.ranking_details.models.ProfitableBotDurationType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableDetailsDurationType
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts as a success state holding an empty model, so the sheet renders before any bot is chosen.
 * Monthly is the default duration.
 */
@HiltViewModel
class RankingDetailsSheetViewModel @Inject constructor(
    private val profitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
) : BaseViewModel<RankingDetailsSheetUiModel, UiState<RankingDetailsSheetUiModel>, RankingDetailsSheetUiAction>(
    initialState = StickyState.Success(
        uiModel = RankingDetailsSheetUiModel(
            selectedDuration = ProfitableBotDurationType.MONTHLY,
            isLoading = false,
            botId = null,
            botType = null,
            profitableBotItem = null,
            botDetails = null,
            error = null,
            retryAction = null,
        )
    )
) {
    override fun handleAction(action: RankingDetailsSheetUiAction) {
        when (action) {
            is RankingDetailsSheetUiAction.GetProfitableBotDetails -> {
                // The id and type are stored before the request so a later duration switch can
                // rebuild this action from the model.
                setUiModel(
                    currentState().uiModel?.copy(
                        botId = action.profitableBotId,
                        botType = action.botType
                    )
                )

                // The duration is read from the current model at call time, so a switch must
                // update the model before sending this action.
                requestData(
                    getFlowResult = when (action.botType) {
                        BotType.SMART_REBALANCE -> profitableBotDetailsUseCase.getSmartRebalanceProfitableBotDetails(
                            botId = action.profitableBotId,
                            durationType = currentDetailsDuration(),
                        )

                        BotType.INFINITY_GRID -> profitableBotDetailsUseCase.getInfinityGridProfitableBotDetails(
                            botId = action.profitableBotId,
                            durationType = currentDetailsDuration(),
                        )

                        BotType.MARTINGALE -> profitableBotDetailsUseCase.getMartingaleProfitableBotDetails(
                            botId = action.profitableBotId,
                            durationType = currentDetailsDuration(),
                        )

                        BotType.SPOT_GRID -> profitableBotDetailsUseCase.getSpotGridProfitableBotDetails(
                            botId = action.profitableBotId,
                            durationType = currentDetailsDuration(),
                        )
                    },
                    retryAction = action,
                    // Loading and error states are only shown while switching the duration
                    errorState = if (action.isChangeDuration) {
                        ({ error, _ -> createErrorState(error, action) })
                    } else null,
                    loadingState = if (action.isChangeDuration) {
                        ({ createSuccessState() })
                    } else null,
                    successState = { data, _ ->
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(isLoading = false, botDetails = data)
                        )
                    },
                )
            }

            is RankingDetailsSheetUiAction.ChangeSelectedDurationSwitcher -> {
                setUiModel(
                    currentState().uiModel?.copy(
                        selectedDuration = action.selectedDuration
                    )
                )

                // If no bot id or type has been stored yet, the switch only updates the selection
                // and no request is sent.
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

            is RankingDetailsSheetUiAction.OnCopyProfitableBot -> TODO()
        }
    }

    /**
     * Only MONTHLY maps to MONTHLY. Every other selection is requested as WEEKLY. The result is
     * null only when the model is null.
     */
    private fun currentDetailsDuration(): ProfitableDetailsDurationType? {
        return currentState().uiModel?.selectedDuration?.let { duration ->
            when (duration) {
                ProfitableBotDurationType.MONTHLY -> ProfitableDetailsDurationType.MONTHLY
                else -> ProfitableDetailsDurationType.WEEKLY
            }
        }
    }

    /**
     * Keeps the existing model with loading cleared, so the sheet shows the error beside the last
     * shown details. The action is kept for retry.
     */
    fun createErrorState(
        error: DataResult.Error,
        retryAction: RankingDetailsSheetUiAction,
    ): StickyState.Error<RankingDetailsSheetUiModel> {
        return StickyState.Error(
            uiModel = currentState().uiModel?.copy(isLoading = false),
            message = error.message,
            errors = error.errors,
            retryAction = retryAction
        )
    }

    /**
     * Used as the loading state. It stays a success state with isLoading set, so the current
     * details remain visible during the reload.
     */
    fun createSuccessState(): StickyState.Success<RankingDetailsSheetUiModel> {
        return StickyState.Success(uiModel = currentState().uiModel?.copy(isLoading = true))
    }
}
