/*
 * Turns bank account screen actions into state updates, starting from a sticky success state that
 * holds the default ui model. Selecting a tab copies the current model with the new index, and
 * going back emits a loose pop-up state.
 */
package com.cytario.bankCard.presentation.bank_account

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BankAccountScreenViewModel @Inject constructor() :
    BaseViewModel<BankAccountScreenUiModel, UiState<BankAccountScreenUiModel>, BankAccountScreenUiActions>(
        StickyState.Success(BankAccountScreenUiModel())
    ) {

    override fun handleAction(action: BankAccountScreenUiActions) {
        when (action) {
            is BankAccountScreenUiActions.OnSelectedTab -> {
                // Falls back to a default model when the current state carries none, so the
                // selection still applies.
                val currentModel = currentState().uiModel ?: BankAccountScreenUiModel()
                val newModel = currentModel.copy(
                    selectedTabIndex = action.index,
                )
                updateUiModel(newModel)
            }
            BankAccountScreenUiActions.OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }
        }
    }

}
