/*
 * Holds the dialog's state, which is just the button's view state, defaulting to
 * ViewState.Content.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class CoinRiskWarningDialogUiModel(
    val buttonViewState: ViewState = ViewState.Content
): UiModel
