/*
 * Applies the result of a logged-in check to the spot-grid bot screen. A coroutine on the view
 * model's scope passes handleSticky a patch on Dispatchers.Default. The patch copies the current
 * ui model with the login flag and the profitable bot id taken from the action.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.user.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun handleCheckUserLoggedIn(
    viewmodel: CreateSpotGridBotsViewModel,
    response: DataResult.Success<UserInfo?>,
    action: CreateSpotGridBotUiAction.CheckUserLoggedIn
) {
    viewmodel.viewModelScope.launch {
        // The patch yields null when there is no ui model yet. isUserLoggedIn becomes true only
        // when the user info is present and its isLoggedIn is true, so null data counts as logged
        // out.
        viewmodel.handleSticky(
            context = Dispatchers.Default, patchState = { success: DataResult.Success<UserInfo?> ->

                // Updates the login state on the current ui model; other fields keep their values
                viewmodel.uiState.uiModel?.let { model ->
                    StickyState.Success(
                        model.copy(
                            generalStates = model.generalStates.copy(
                                isUserLoggedIn = success.data?.isLoggedIn == true,
                                profitableBotId = action.profitableBotId
                            )
                        )
                    )
                }
            }
        )
    }

}
