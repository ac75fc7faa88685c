package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * Starts in a success state with a default model, so the dialog renders without waiting on any
 * load.
 */
@HiltViewModel
internal class CoinRiskWarningDialogViewModel @Inject constructor() : BaseViewModel<CoinRiskWarningDialogUiModel, UiState<CoinRiskWarningDialogUiModel>, CoinRiskWarningDialogUiActions>(
    initialState = StickyState.Success(CoinRiskWarningDialogUiModel()),
) {
    override fun handleAction(action: UiAction) {
        // The cast throws for any action that is not a CoinRiskWarningDialogUiActions.
        when (action as CoinRiskWarningDialogUiActions) {
            // Returns true to the previous screen so the caller knows the warning was
            // acknowledged.
            CoinRiskWarningDialogUiActions.Understood -> emitLooseState(LooseState.NavigateResultBack(true, typeOf<Boolean>()))
        }
    }
}
