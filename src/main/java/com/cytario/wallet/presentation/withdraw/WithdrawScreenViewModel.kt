/*
 * Keeps which withdraw side is selected and handles the screen's actions. The screen starts on the
 * right side and switches to the left at creation when the navigation route asks for it. Side
 * changes copy the current model with the new side, and going back emits a pop.
 */
package com.cytario.wallet.presentation.withdraw

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class WithdrawScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WithdrawScreenUiModel, UiState<WithdrawScreenUiModel>, WithdrawScreenUiActions>(
    initialState = StickyState.Success(initialData())
) {

    /**
     * Starting on the left goes through the same ChangeSide action as a tap, so the side is set in
     * only one place.
     */
    init {
        savedStateHandle.toRoute<NavRoutes.Wallet.WithdrawScreenRoute>().also {
            if (it.startLeft) {
                sendAction(
                    WithdrawScreenUiActions.ChangeSide(TextSwitcherSide.Left)
                )
            }
        }
    }

    private companion object {
        fun initialData() =
            WithdrawScreenUiModel(
                selectedSide = TextSwitcherSide.Right
            )
    }

    override fun handleAction(action: WithdrawScreenUiActions) {
        when (action) {
            is WithdrawScreenUiActions.ChangeSide -> {
                // If the sticky state has no model, the update is given null instead of a new
                // model.
                updateModel(
                    uiModel = if (currentStickyState().uiModel != null) {
                        currentStickyState().uiModel!!.copy(
                            selectedSide = action.side,
                        )
                    } else null,
                )
            }

            WithdrawScreenUiActions.GoBack -> {
                setLooseState(
                    state = LooseState.PopUp(false)
                )
            }
        }
    }
}
