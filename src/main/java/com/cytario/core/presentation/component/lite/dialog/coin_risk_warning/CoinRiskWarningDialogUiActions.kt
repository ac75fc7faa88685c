/*
 * Defines the only action this dialog emits: acknowledging the warning.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CoinRiskWarningDialogUiActions : UiAction {
    data object Understood: CoinRiskWarningDialogUiActions
}
