/*
 * Keeps the bots list's selected bot type and turns list actions into a state change or a one-off
 * navigation.
 */
package com.cytario.bot.presentation.list

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts in a success state with SPOT_GRID, so the screen has a model before any action arrives.
 */
@HiltViewModel
class BotsListViewModel @Inject constructor(

) :
    BaseViewModel<BotsListUiModel, UiState<BotsListUiModel>, BotsListUiAction>(
        StickyState.Success(
            BotsListUiModel(
                selectedBotType = BotType.SPOT_GRID
            )
        )
    ) {

    override fun handleAction(action: BotsListUiAction) {
        when (action) {
            is BotsListUiAction.ChangeSelectedBotType -> {
                // If uiModel() returns null, the copy is skipped and null goes to changeUiModel.
                changeUiModel(uiModel()?.copy(selectedBotType = action.type))
            }

            BotsListUiAction.OnLoginClick -> {
                // Sent as a loose state, read by the screen through looseStateFlow, to open the
                // mobile login route.
                send(
                    LooseState.Navigation(
                        route = NavRoutes.AuthenticationNav.Mobile,
                        popUpTo = NavRoutes.AuthenticationNav.Mobile
                    )
                )
            }
        }
    }

}
