/*
 * Holds the dialog's state, which starts as a sticky success with a default model and is not
 * changed here. It turns the single Understood action into a result sent back through navigation.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
internal class CoinRiskWarningDialogViewModel @Inject constructor() : BaseViewModel<CoinRiskWarningDialogUiModel, UiState<CoinRiskWarningDialogUiModel>, CoinRiskWarningDialogUiActions>(
    initialState = StickyState.Success(CoinRiskWarningDialogUiModel()),
) {
    override fun handleAction(action: CoinRiskWarningDialogUiActions) {
        when (action) {
            // Emits true, tagged with its Boolean type, as a one-off loose state asking to
            // navigate back with that result.
            CoinRiskWarningDialogUiActions.Understood -> emitLooseState(LooseState.NavigateResultBack<Boolean>(true, typeOf<Boolean>()))
        }
    }
}
