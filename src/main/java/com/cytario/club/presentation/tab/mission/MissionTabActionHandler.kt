/*
 * Maps a fixed integer selector to one mission-tab operation, so a single handler type can stand
 * in for many different no-argument callbacks. Selectors 0 to 15 send a UI action to the view
 * model and return Unit. Selectors 16 to 27 build a copy of the current UI model with one state
 * changed and return it wrapped in StickyState.Success, without sending it anywhere. Any other
 * selector pushes a model with the welcome pack and timed missions cleared through updateUiModel.
 * Each branch reads the state at call time, so the result reflects the model as it is when
 * invoked.
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

// Sends a view-model action or builds a state update, chosen by [selector].
class MissionTabActionHandler(val viewModel: MissionTabViewModel, val selector: Int) :
    Function0<Any?> {
    /**
     * Only the state-building branches return a value of their own. Every send branch and the
     * update branch fall through to the final Unit.
     */
    override fun invoke(): Any? {
        when(selector) {
            0 -> viewModel.sendAction(MissionTabUiActions.OnRefresh)
            // Several selectors share an action. Selectors 1, 2 and 13 to 15 all dismiss the
            // dialog, and 5 and 10 both trigger login.
            1 -> viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
            2 -> viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
            3 -> viewModel.sendAction(MissionTabUiActions.OnLoadCategories)
            4 -> viewModel.sendAction(MissionTabUiActions.OnLoadDoneMissions)
            5 -> viewModel.sendAction(MissionTabUiActions.OnLoginClicked)
            6 -> viewModel.sendAction(MissionTabUiActions.OnLoadWelcomePack)
            7 -> viewModel.sendAction(MissionTabUiActions.OnLoadDailyMissions)
            8 -> viewModel.sendAction(MissionTabUiActions.OnLoadTimedMissions)
            9 -> viewModel.sendAction(MissionTabUiActions.OnRetryGetCategoryMissions)
            10 -> viewModel.sendAction(MissionTabUiActions.OnLoginClicked)
            11 -> viewModel.sendAction(MissionTabUiActions.OnObtainMagicBoxScore)
            12 -> viewModel.sendAction(MissionTabUiActions.OnRetryMagicBoxesState)
            13 -> viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
            14 -> viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
            15 -> viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
            // If getOrNull() gives null, the safe call skips the copy, and the result is a Success
            // holding null rather than a failure.
            16 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    missionCategoryViewState = ViewState.Content,
                ),
            )
            // For example, selector 17 returns Success of the current model with
            // welcomePackViewState set to Loading and every other field left as it was.
            17 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    welcomePackViewState = ViewState.Loading,
                ),
            )
            18 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    dailyMissionsViewState = ViewState.Loading,
                ),
            )
            19 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    claimSocialMediaScoreState = ViewState.Loading,
                ),
            )
            20 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    timedMissionsViewState = ViewState.Loading,
                ),
            )
            21 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    claimSocialMediaScoreState = ViewState.Content,
                ),
            )
            22 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    followSocialMediaState = ViewState.Loading,
                ),
            )
            23 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    followSocialMediaState = ViewState.Content,
                ),
            )
            24 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.copy(
                    selectedCategory = null,
                ),
            )
            // Reads the state twice: first to copy the magic box section with an Empty view state,
            // then to place that section into a fresh model copy. A null model or a null section
            // makes the wrapped value null.
            25 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.magicBoxSectionState?.copy(
                    viewState = ViewState.Empty,
                )?.let { state ->
                    viewModel.uiState().getOrNull()?.copy(magicBoxSectionState = state)
                },
            )
            // Gives exactly the same result as selector 25.
            26 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.magicBoxSectionState?.copy(
                    viewState = ViewState.Empty,
                )?.let { state ->
                    viewModel.uiState().getOrNull()?.copy(magicBoxSectionState = state)
                },
            )
            // Rebuilds three levels in turn: the step gets scoreStatus Consumable, the section
            // gets that step, and the model gets that section. A null at any level makes the
            // wrapped value null.
            27 -> return StickyState.Success(
                viewModel.uiState().getOrNull()?.magicBoxSectionState?.step?.copy(
                    scoreStatus = ScoreStatus.Consumable,
                )?.let { step ->
                    viewModel.uiState().getOrNull()?.magicBoxSectionState?.copy(step = step)
                }?.let { state ->
                    viewModel.uiState().getOrNull()?.copy(magicBoxSectionState = state)
                },
            )
            else -> viewModel.updateUiModel(
                viewModel.uiState().getOrNull()?.copy(
                    welcomePack = null,
                    timedMissions = null,
                ),
            )
        }
        // Reached only by branches that do not return early, that is, the selector 0 to 15 sends
        // and the else update.
        return Unit
    }
}
